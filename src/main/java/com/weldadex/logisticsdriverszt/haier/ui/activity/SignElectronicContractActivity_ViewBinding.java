/*
 * Binds SignElectronicContractActivity's title and checkbox fields from its layout and routes back
 * and sign clicks to onViewClicked. The two clickable views are kept so that unbind can remove
 * their listeners. flContent has no binding, so the activity reaches that container only by id
 * when adding the PDF fragment.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.bankselect.R;

public class SignElectronicContractActivity_ViewBinding implements Unbinder {
    private SignElectronicContractActivity target;

    private View backView;

    private View signView;

    @UiThread
    public SignElectronicContractActivity_ViewBinding(SignElectronicContractActivity target) {
        // The decor view is the root, so any view in the activity layout can be looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignElectronicContractActivity_ViewBinding(final SignElectronicContractActivity target,
                                                      View source) {
        this.target = target;

        View view;
        // Required lookups throw if a view is missing or has the wrong type, so a layout mismatch
        // fails at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
        backView = view;
        // Debounced, so a rapid second click is dropped and one double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.tvSign, "method 'onViewClicked'");
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignElectronicContractActivity target = this.target;
        // Only one unbind is allowed; because target is cleared first, a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners leaves this binding holding no references to the
        // activity's views.
        target.tvTitle = null;
        target.cbAgreement = null;

        backView.setOnClickListener(null);
        backView = null;
        signView.setOnClickListener(null);
        signView = null;
    }
}
