/*
 * Binds FaceAuthAgreementActivity's title, checkbox and agreement text to views under a root view.
 * Clicks on the back, authenticate and decline views are all sent to onViewClicked(View), which
 * tells them apart by id. The one-argument constructor uses the window's decor view as the root.
 * unbind clears the fields and all three listeners, and it may run only once.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.bankselect.R;

public class FaceAuthAgreementActivity_ViewBinding implements Unbinder {
  private FaceAuthAgreementActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View imgbtnBackView;

  private View tvToAuthView;

  private View tvNoAuthView;

  @UiThread
  public FaceAuthAgreementActivity_ViewBinding(FaceAuthAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceAuthAgreementActivity_ViewBinding(final FaceAuthAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view on so the activity's switch on getId can choose the action.
        // Debouncing drops rapid repeat taps.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.tvToAuth, "method 'onViewClicked'");
    tvToAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.tvNoAuth, "method 'onViewClicked'");
    tvNoAuthView = view;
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
    FaceAuthAgreementActivity target = this.target;
    // A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cbAgreement = null;
    target.tvAgreement = null;

    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    tvToAuthView.setOnClickListener(null);
    tvToAuthView = null;
    tvNoAuthView.setOnClickListener(null);
    tvNoAuthView = null;
  }
}
