/*
 * Shows a fixed-width password change dialog with old, new and repeated new password fields that
 * cannot be dismissed by back or outside touch. onCreate inflates the layout, binds the views,
 * sizes the window and restricts what each field accepts. Confirming hands the three raw texts to
 * the listener without checking them and leaves the dialog open. Cancelling closes it and calls
 * AppConstants.exit().
 */
package com.weldadex.logisticsdriverszt.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoChineseFilter;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoSpaceFilter;
import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.winspread.base.app.App;
import com.winspread.base.util.ScreenUtils;
import com.ys.logisticsdriverszt.R;

public class UpdatePasswordDialog extends Dialog {
    private OnResultListener onResultListener;
    /**
     * Kept to read the screen width in setDialog.
     */
    private Context context;
    @BindView(R.id.etOldPsd)
    LoginInputView etOldPsd;
    @BindView(R.id.etNewPsd)
    LoginInputView etNewPsd;
    @BindView(R.id.etNewPsd2)
    LoginInputView etNewPsd2;
    @BindView(R.id.ivNegative)
    ImageView ivNegative;
    @BindView(R.id.tvPositive)
    TextView tvPositive;

    public interface OnResultListener {
        void onResult(String oldpsd, String newpsd, String newpsd2);
    }

    public UpdatePasswordDialog(@NonNull Context context, OnResultListener listener) {
        // This constructor's theme comes from a style resource in the com.m7.imkfsdk package; the
        // other constructor leaves the listener null, so confirming would report nothing.
        super(context, com.m7.imkfsdk.R.style.Dialog);
        this.context = context;
        this.onResultListener = listener;
    }


    public UpdatePasswordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void setDialog() {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Ninety percent of the screen width, for example 972 px on a 1080 px screen; the height
        // follows the content.
        params.width = (int) (screenWidth * 0.9);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        onWindowAttributesChanged(params);
        // With both flags off, only the two buttons can react, so the listener must dismiss the
        // dialog itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the bound views are looked up in the
        // window's content.
        setContentView(R.layout.dialog_update_password);
        ButterKnife.bind(this);
        setDialog();
        // Each field blocks Chinese characters and spaces and takes at most 20 characters.
        etOldPsd.getEditText().setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20)});
        etNewPsd.getEditText().setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20)});
        etNewPsd2.getEditText().setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20)});
    }

    @OnClick({R.id.ivNegative, R.id.tvPositive})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivNegative:
                UpdatePasswordDialog.this.dismiss();
                AppConstants.exit();
                break;
            case R.id.tvPositive:
                // The keyboard is hidden before the callback so any follow-up UI from the listener
                // is not covered.
                ScreenUtils.hideKeyboard(App.instance, tvPositive);
                if (onResultListener != null) {
                    // The texts are passed as typed; comparing the two new passwords and checking
                    // the old one is left to the listener.
                    onResultListener.onResult(etOldPsd.getText().toString(), etNewPsd.getText().toString(), etNewPsd2.getText().toString());
                }
                break;
        }
    }

}
