/*
 * Shows a modal two-button error prompt from its own layout; the back key and outside touches
 * cannot close it. Pressing either button dims it while held, fires the caller's listener and then
 * dismisses the dialog. The constructor-only noUpload flag decides which button gets the highlight
 * color and which label the second button shows. The listener fields are read when a click
 * happens, so they can be registered at any time.
 */
package com.baidu.ai.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.baidu.ai.base.R;

public class IDDetectErrorDialog extends Dialog {
    private Button mRescan;
    private View.OnClickListener mRescanListener;
    private Button mUpload;
    private View.OnClickListener mUploadListener;
    /**
     * Opacity of a pressed button; NORMAL_ALPHA_VALUE brings it back to full opacity.
     */
    public static final float FOCUS_ALPHA_VALUE = 0.5f;
    public static final float NORMAL_ALPHA_VALUE = 1.0f;

    /**
     * False unless a constructor with a noUpload argument sets it; used only while building the
     * views in onCreate.
     */
    private boolean noUpload;

    public IDDetectErrorDialog(Context context) {
        super(context, R.style.RimThemeLoadingDialog);
    }

    /**
     * Uses the given theme and leaves noUpload false.
     */
    public IDDetectErrorDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public IDDetectErrorDialog(Context context, boolean noUpload) {
        super(context, R.style.RimThemeLoadingDialog);
        this.noUpload = noUpload;
    }

    public IDDetectErrorDialog(Context context, int themeResId, boolean noUpload) {
        super(context, themeResId);
        this.noUpload = noUpload;
    }

    /**
     * Buttons are found here, so they are null until the dialog's first show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rim_ocr_iddetect_tips_layout);
        setCanceledOnTouchOutside(false);
        // With both set, the user must press one of the two buttons to leave.
        setCancelable(false);
        mRescan = (Button) findViewById(R.id.rim_id_detect_btn_rescan);
        mUpload = (Button) findViewById(R.id.rim_id_detect_btn_upload);
        // The colors swap as a pair: noUpload true gives rescan "#3c76ff" and upload "#222222",
        // and false gives the opposite.
        mRescan.setTextColor(Color.parseColor(noUpload ? "#3c76ff" : "#222222"));
        mUpload.setTextColor(Color.parseColor(noUpload ? "#222222" : "#3c76ff"));
        mUpload.setText(noUpload ? "取消扫描" : "拍照采集");
        // 添加高亮
        mRescan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN and MOVE dim the button; any other action, including UP and CANCEL,
                // restores it. Returning false lets the normal click handling still run.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    mRescan.setAlpha(FOCUS_ALPHA_VALUE);
                } else {
                    mRescan.setAlpha(NORMAL_ALPHA_VALUE);
                }

                return false;
            }
        });

        mUpload.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    mUpload.setAlpha(FOCUS_ALPHA_VALUE);
                } else {
                    mUpload.setAlpha(NORMAL_ALPHA_VALUE);
                }
                return false;
            }
        });

        mRescan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is passed null instead of the view. Dismissal happens whether or
                // not a listener is registered.
                if (mRescanListener != null) {
                    mRescanListener.onClick(null);
                }
                dismiss();
            }
        });

        mUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUploadListener != null) {
                    mUploadListener.onClick(null);
                }
                dismiss();
            }
        });

    }

    /**
     * Null is accepted; the button then just closes the dialog.
     */
    public void setRescanListener(View.OnClickListener rescanListener) {
        this.mRescanListener = rescanListener;
    }

    public void setUploadListener(View.OnClickListener uploadListener) {
        this.mUploadListener = uploadListener;
    }
}
