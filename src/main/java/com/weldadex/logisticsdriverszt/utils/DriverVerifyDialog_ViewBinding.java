/*
 * ButterKnife binder for DriverVerifyDialog. It looks up the phone label, send button and code
 * field, stores them in the dialog's fields, and routes clicks on the send and confirm views to
 * onViewClicked through debouncing listeners. unbind reverses all of this and may be called only
 * once.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class DriverVerifyDialog_ViewBinding implements Unbinder {
    private DriverVerifyDialog target;

    private View tSendCodeView;
    private View tvPositiveView;

    @UiThread
    public DriverVerifyDialog_ViewBinding(DriverVerifyDialog target) {
        // Lookups start from the window's decor view, so the dialog's setContentView must have run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverVerifyDialog_ViewBinding(final DriverVerifyDialog target, View source) {
        this.target = target;

        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        // The layout id tSendCode backs the field tvSendCode; the description names both for the
        // error thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.tSendCode, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tSendCode, "field 'tvSendCode'", TextView.class);
        tSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        // The confirm view has no field; only its listener and this reference are kept, so unbind
        // can detach it.
        view = Utils.findRequiredView(source, R.id.tvPositive, "method 'onViewClicked'");
        tvPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverVerifyDialog target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvSendCode = null;
        target.etCode = null;

        tSendCodeView.setOnClickListener(null);
        tSendCodeView = null;
        tvPositiveView.setOnClickListener(null);
        tvPositiveView = null;
    }
}
