/*
 * Runs a non-cancelable loading dialog in two phases. show sets the in-progress text and spins the
 * foreground image without end. dismissWithDelay swaps in the finished images, scales the
 * foreground in while the background spins, and dismisses after the delay. Both animations are
 * built in onCreate, so show must run before dismissWithDelay. Subclasses change mLoadingViewText
 * before calling the base dismissWithDelay.
 */
package com.baidu.ai.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.ai.base.R;

public class IDDetectLoadingDialogBase extends Dialog {
    private View mLoadingArea;
    private ImageView mLoadingView;
    private ImageView mLoadingViewBg;
    /**
     * Rotates one full turn about the center every 1000 ms, linearly and forever. It is used on
     * the foreground in show and on the background in dismissWithDelay.
     */
    private Animation mLoadingViewAnim;
    /**
     * Grows from size 0 to full size about the center over 300 ms; the decelerate factor of 4
     * front-loads most of the growth.
     */
    private ScaleAnimation mLoadingViewDoneAnim;
    protected TextView mLoadingViewText;

    public IDDetectLoadingDialogBase(Context context) {
        super(context, R.style.RimThemeLoadingDialog);
    }

    public IDDetectLoadingDialogBase(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void callSuperDismiss() {
        super.dismiss();

    }

    /**
     * Example with a delay of 1000: the check pops in during the first 300 ms while the background
     * makes one turn, then the runnable stops both and dismisses. A delay of 0 still posts, so the
     * dismiss runs on a later pass of the UI loop.
     */
    public void dismissWithDelay(long delayMillis) {
        mLoadingView.clearAnimation();
        mLoadingViewBg.setImageResource(R.drawable.rim_idcard_detect_result_done);
        mLoadingView.setImageResource(R.drawable.rim_idcard_detect_result_ok);
        mLoadingView.startAnimation(mLoadingViewDoneAnim);
        mLoadingViewBg.startAnimation(mLoadingViewAnim);//loading背景
        mLoadingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The rotation repeats forever, so it has to be cleared here to stop.
                mLoadingView.clearAnimation();
                mLoadingViewBg.clearAnimation();
                dismiss();
            }
        }, delayMillis);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rim_ocr_iddetect_loading_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mLoadingArea = findViewById(R.id.rim_id_detect_loading_area);
        mLoadingView = (ImageView) findViewById(R.id.rim_id_detect_loading_view);
        mLoadingViewBg = (ImageView) findViewById(R.id.rim_id_detect_loading_view_bg);
        mLoadingViewText = (TextView) findViewById(R.id.rim_id_detect_loading_text);
        mLoadingViewAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        mLoadingViewAnim.setRepeatCount(Animation.INFINITE);
        mLoadingViewAnim.setDuration(1000);
        LinearInterpolator lin = new LinearInterpolator();
        mLoadingViewAnim.setInterpolator(lin);

        mLoadingViewDoneAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        DecelerateInterpolator dit = new DecelerateInterpolator(4.0f);
        mLoadingViewDoneAnim.setInterpolator(dit);
        mLoadingViewDoneAnim.setDuration(300);
    }

    @Override
    public void show() {
        // Calling super.show first makes sure onCreate has run and the views exist before they are
        // used below on the first show.
        super.show();
        mLoadingViewText.setText(R.string.rim_ocr_iddetect_recongnize_ing);

        // Resource 0 clears any finished background left by an earlier dismissWithDelay, so the
        // dialog can be shown again.
        mLoadingViewBg.setImageResource(0);
        mLoadingView.setImageResource(R.drawable.rim_idcard_detect_result_ing);
        mLoadingView.startAnimation(mLoadingViewAnim);

    }

}
