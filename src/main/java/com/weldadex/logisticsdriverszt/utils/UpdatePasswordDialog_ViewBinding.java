/*
 * Finds the dialog's five views in its window, stores them in the dialog's fields and routes
 * clicks on the cancel and confirm views to onViewClicked. It keeps its own references to the two
 * clickable views so unbind can detach their listeners. After unbind clears the fields, a second
 * call throws.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.ys.logisticsdriverszt.R;

public class UpdatePasswordDialog_ViewBinding implements Unbinder {
    private UpdatePasswordDialog target;

    private View ivNegativeView;
    private View tvPositiveView;

    @UiThread
    public UpdatePasswordDialog_ViewBinding(UpdatePasswordDialog target) {
        // Uses the dialog's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePasswordDialog_ViewBinding(final UpdatePasswordDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or is not a
        // LoginInputView, so a layout without a field fails at bind time.
        target.etOldPsd = Utils.findRequiredViewAsType(source, R.id.etOldPsd, "field 'etOldPsd'",
                LoginInputView.class);
        target.etNewPsd = Utils.findRequiredViewAsType(source, R.id.etNewPsd, "field 'etNewPsd'",
                LoginInputView.class);
        target.etNewPsd2 = Utils.findRequiredViewAsType(source, R.id.etNewPsd2, "field 'etNewPsd2'",
                LoginInputView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivNegative, "field 'ivNegative' and method 'onViewClicked'");
        target.ivNegative = Utils.castView(view, R.id.ivNegative, "field 'ivNegative'", ImageView.class);
        ivNegativeView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so a double tap cannot start two password submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPositive, "field 'tvPositive' and method 'onViewClicked'");
        target.tvPositive = Utils.castView(view, R.id.tvPositive, "field 'tvPositive'", TextView.class);
        tvPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePasswordDialog target = this.target;
        if (target == null) {
            // Clearing target first makes a second unbind fail here instead of detaching listeners
            // from views that have already been released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etOldPsd = null;
        target.etNewPsd = null;
        target.etNewPsd2 = null;
        target.ivNegative = null;
        target.tvPositive = null;

        // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
        // longer keep it reachable.
        ivNegativeView.setOnClickListener(null);
        ivNegativeView = null;
        tvPositiveView.setOnClickListener(null);
        tvPositiveView = null;
    }
}
