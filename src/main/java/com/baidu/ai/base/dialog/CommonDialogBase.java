/*
 * Base for modal, non-cancelable dialogs that share one frame: a title, a content area the
 * subclass fills, up to two buttons and a close control. onCreate inflates the frame, inserts the
 * view returned by generateContent, applies the button visibility flags and wires the clicks. The
 * visibility flags take effect only if set before the dialog is first created, while the listeners
 * are read at click time. setTitle writes straight to the title view, so it works only after
 * onCreate has looked that view up, which includes calls from inside generateContent.
 */
package com.baidu.ai.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ai.base.R;
import com.baidu.ai.base.util.NoProguard;

public abstract class CommonDialogBase extends Dialog implements NoProguard {

    /**
     * Called on each onCreate after mTitle is found, so subclasses may call setTitle here. The
     * returned view is added with wrap_content width and height.
     */
    protected abstract View generateContent();

    private LinearLayout mContentArea;

    private Button mNegativeBtn;

    private Button mPositiveBtn;

    private View.OnClickListener mNegativeListener;

    private View.OnClickListener mPositiveListener;

    /**
     * By default the positive button is shown and the negative button is hidden.
     */
    private boolean mPositiveBtnVisible = true;

    private boolean mNegativeBtnVisible = false;

    private TextView mTitle;

    public CommonDialogBase(Context context) {
        super(context, R.style.RimThemeLoadingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rim_base_layout_content_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mTitle = (TextView)findViewById(R.id.dialog_title);
        mContentArea = (LinearLayout) findViewById(R.id.dialog_content_area);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clearing the area first means the generated view is the only child in it.
        mContentArea.removeAllViews();
        mContentArea.addView(generateContent(), params);
        mPositiveBtn = (Button) findViewById(R.id.positive_btn);
        mNegativeBtn = (Button) findViewById(R.id.negative_btn);
        if (mPositiveBtnVisible) {
            mPositiveBtn.setVisibility(View.VISIBLE);
        } else {
            mPositiveBtn.setVisibility(View.GONE);
        }

        if (mNegativeBtnVisible) {
            mNegativeBtn.setVisibility(View.VISIBLE);
        } else {
            mNegativeBtn.setVisibility(View.GONE);
        }

        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, the click does not dismiss the dialog and the listener
                // has to close it itself. Without a listener the click only dismisses. The
                // listener receives null.
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(null);
                } else {
                    dismiss();
                }
            }
        });

        mNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeListener != null) {
                    mNegativeListener.onClick(null);
                } else {
                    dismiss();
                }

            }
        });
        // The close control always dismisses and ignores both button listeners.
        findViewById(R.id.dialog_title_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



    }

    /**
     * This only stores the flag. Once onCreate has run, a later call does not change the button.
     */
    public void setNegativeBtnVisibility(boolean visibility) {
        mNegativeBtnVisible = visibility;
    }

    public void setNegativeListener(View.OnClickListener negativeListener) {
        mNegativeListener = negativeListener;
    }

    public void setPositiveBtnVisibility(boolean visibility) {
        mPositiveBtnVisible = visibility;
    }

    public CommonDialogBase(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Throws if called before onCreate, because mTitle is still null then.
     */
    @Override
    public void setTitle(int resId){
        mTitle.setText(resId);
    }

    public void setmPositiveListener(View.OnClickListener mPositiveListener) {
        this.mPositiveListener = mPositiveListener;
    }

    /**
     * Has the same precondition as setTitle(int): the dialog must already be created.
     */
    public void setTitle(String msg){
        mTitle.setText(msg);
    }
}
