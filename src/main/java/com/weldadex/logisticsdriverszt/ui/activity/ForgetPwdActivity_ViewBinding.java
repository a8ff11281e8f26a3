/*
 * Binds ForgetPwdActivity's livUsername, tvCheckCode and livSms fields and attaches debounced
 * click listeners: tvCheckCode to onCheckCodeClick and tvNext to onNextClick. tvCheckCode is both
 * a field and a click target, so one lookup serves both uses. unbind clears the three fields and
 * both listeners, and a second call throws.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.ys.logisticsdriverszt.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    private View viewCheckCode;

    private View viewNext;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.livUsername = Utils.findRequiredViewAsType(source, R.id.livUsername, "field 'livUsername'", LoginInputView.class);
        // The lookup returns a plain View. castView then checks that it is a TextView before
        // storing it in the field, and the same View is kept in viewCheckCode for unbind.
        view = Utils.findRequiredView(source, R.id.tvCheckCode, "field 'tvCheckCode' and method 'onCheckCodeClick'");
        target.tvCheckCode = Utils.castView(view, R.id.tvCheckCode, "field 'tvCheckCode'", TextView.class);
        viewCheckCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckCodeClick(v);
            }
        });
        target.livSms = Utils.findRequiredViewAsType(source, R.id.livSms, "field 'livSms'", LoginInputView.class);
        view = Utils.findRequiredView(source, R.id.tvNext, "method 'onNextClick'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.livUsername = null;
        target.tvCheckCode = null;
        target.livSms = null;

        // Detaching the listeners drops the anonymous DebouncingOnClickListener instances, which
        // capture target. Without this step the views would still keep the activity reachable.
        viewCheckCode.setOnClickListener(null);
        viewCheckCode = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
