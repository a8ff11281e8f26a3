/*
 * Binds the activity's view fields and click handlers from a root view, and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as that root. The sign and
 * back buttons both forward clicks to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which drops clicks that follow too quickly. Both button views are
 * kept so unbind can remove their listeners.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.bankselect.R;

public class HaierBillSignActivity_ViewBinding implements Unbinder {
  private HaierBillSignActivity target;

  private View signButtonView;

  private View backButtonView;

  @UiThread
  public HaierBillSignActivity_ViewBinding(HaierBillSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaierBillSignActivity_ViewBinding(final HaierBillSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so binding fails at once rather than leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    // tvSign is looked up once as a plain View so the same object takes the click listener and is
    // then cast for the field.
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.tvSign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, com.ys.logisticsdriverszt.R.id.tvSign, "field 'tvSign'", TextView.class);
    signButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.webViewSign = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.webViewSign, "field 'webViewSign'", WebView.class);
    // The back button gets only a listener and no field, matching its use only in onViewClicked.
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    backButtonView = view;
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
    HaierBillSignActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cbAgreement = null;
    target.tvSign = null;
    target.flContent = null;
    target.webViewSign = null;

    // Removing the listeners drops their reference to the activity held through target.
    signButtonView.setOnClickListener(null);
    signButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
