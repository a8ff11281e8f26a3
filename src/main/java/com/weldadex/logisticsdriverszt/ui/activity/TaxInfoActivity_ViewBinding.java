/*
 * Connects TaxInfoActivity's five text fields to their layout views and sends taps on the back
 * button to onViewClicked through a debouncing listener. When only the activity is given, lookups
 * search its decor view, and binding fails if a required view is missing or of the wrong type.
 * unbind clears the fields, detaches the back listener and throws IllegalStateException on a
 * second call.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class TaxInfoActivity_ViewBinding implements Unbinder {
  private TaxInfoActivity target;

  private View backButtonView;

  @UiThread
  public TaxInfoActivity_ViewBinding(TaxInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxInfoActivity_ViewBinding(final TaxInfoActivity target, View source) {
    this.target = target;

    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tvCreditCode, "field 'tvCreditCode'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvSupervisor = Utils.findRequiredViewAsType(source, R.id.tvSupervisor, "field 'tvSupervisor'", TextView.class);
    target.tvTaxPersonnel = Utils.findRequiredViewAsType(source, R.id.tvTaxPersonnel, "field 'tvTaxPersonnel'", TextView.class);
    target.tvTaxTel = Utils.findRequiredViewAsType(source, R.id.tvTaxTel, "field 'tvTaxTel'", TextView.class);
    View view;
    // The back button's id is read from the R class of the com.m7.imkfsdk package, not the app's
    // own. The button has no field, so only the view is kept for unbinding.
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditCode = null;
    target.tvUnit = null;
    target.tvSupervisor = null;
    target.tvTaxPersonnel = null;
    target.tvTaxTel = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
