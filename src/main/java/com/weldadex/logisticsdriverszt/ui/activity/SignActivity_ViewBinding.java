/*
 * Wires SignActivity's checkbox and sign TextView from the layout, and routes taps on the sign
 * view to onSignClick through a debouncing listener. The view is kept so that unbind can detach
 * the listener as well as null the fields. unbind throws if it is called a second time.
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

import com.ys.logisticsdriverszt.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View tvSignView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    View view;
    // The same view serves as both the tvSign field and the click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onSignClick'");
    target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAgreement = null;
    target.tvSign = null;

    // Removing the listener drops its reference to the activity.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
  }
}
