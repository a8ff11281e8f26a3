/*
 * Binds ForgetPwd2Activity's two LoginInputView fields and sends debounced taps on tvSave to
 * onSaveClick. Every view is required, so a layout missing livNewPwd, livNewPwdRepeat or tvSave
 * makes construction fail with the quoted description. unbind clears the fields and the tvSave
 * listener, and it may be called only once.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.ys.logisticsdriverszt.R;

public class ForgetPwd2Activity_ViewBinding implements Unbinder {
    private ForgetPwd2Activity target;

    private View viewSave;

    @UiThread
    public ForgetPwd2Activity_ViewBinding(ForgetPwd2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwd2Activity_ViewBinding(final ForgetPwd2Activity target, View source) {
        this.target = target;

        View view;
        target.livNewPwd = Utils.findRequiredViewAsType(source, R.id.livNewPwd, "field 'livNewPwd'", LoginInputView.class);
        target.livNewPwdRepeat = Utils.findRequiredViewAsType(source, R.id.livNewPwdRepeat, "field 'livNewPwdRepeat'", LoginInputView.class);
        // tvSave is looked up but not stored on the activity. Only viewSave keeps it, so that
        // unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwd2Activity target = this.target;
        // target is nulled on the first call, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.livNewPwd = null;
        target.livNewPwdRepeat = null;

        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
