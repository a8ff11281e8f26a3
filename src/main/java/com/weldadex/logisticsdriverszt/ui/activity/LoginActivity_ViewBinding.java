/*
 * Connects LoginActivity's view fields and click handlers to its layout and undoes the connection
 * on unbind. Each required view is looked up in source. Ten are stored in activity fields, and six
 * clickable ones get debouncing listeners that forward to the matching activity method. The
 * clickable views are also held here, so unbind can remove their listeners after clearing the
 * activity's fields. A missing or wrongly typed view makes construction throw.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.ys.logisticsdriverszt.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held so unbind can detach the listener from the check-code view even after target.tvCheckCode
   * is nulled.
   */
  private View tvCheckCodeView;

  private View tvLoginToggleView;

  /**
   * The login, one-key login, register and forgot-password views have no activity field, so this
   * reference and the next three are the only ones kept for removing their listeners.
   */
  private View tvLoginView;

  private View tvOneKeyLoginView;

  private View tvRegistNewView;

  private View tvForgetPwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
    target.livUsername = Utils.findRequiredViewAsType(source, R.id.livUsername, "field 'livUsername'", LoginInputView.class);
    target.livPwd = Utils.findRequiredViewAsType(source, R.id.livPwd, "field 'livPwd'", LoginInputView.class);
    target.livSms = Utils.findRequiredViewAsType(source, R.id.livSms, "field 'livSms'", LoginInputView.class);
    target.llSms = Utils.findRequiredViewAsType(source, R.id.llSms, "field 'llSms'", RelativeLayout.class);
    // tvCheckCode and tvLoginToggle each need a field and a handler, so the view is found once,
    // cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tvCheckCode, "field 'tvCheckCode' and method 'onCheckCodeClick'");
    target.tvCheckCode = Utils.castView(view, R.id.tvCheckCode, "field 'tvCheckCode'", TextView.class);
    tvCheckCodeView = view;
    // Debouncing ignores clicks until the previous one has been released on the main thread, so a
    // rapid double tap sends a single onCheckCodeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckCodeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginToggle, "field 'tvLoginToggle' and method 'onLoginToggleClick'");
    target.tvLoginToggle = Utils.castView(view, R.id.tvLoginToggle, "field 'tvLoginToggle'", TextView.class);
    tvLoginToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginToggleClick(v);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.tvSecretRight = Utils.findRequiredViewAsType(source, R.id.tvSecretRight, "field 'tvSecretRight'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    // Only the click is bound for tvLogin, but the lookup is still required, so a layout without
    // it fails here.
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onLoginClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOneKeyLogin, "method 'onOneKeyLoginClick'");
    tvOneKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOneKeyLoginClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegistNew, "method 'onRegistNewClick'");
    tvRegistNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegistNewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onForgetPwdClick'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgetPwdClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated call throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcome = null;
    target.livUsername = null;
    target.livPwd = null;
    target.livSms = null;
    target.llSms = null;
    target.tvCheckCode = null;
    target.tvLoginToggle = null;
    target.tvAgreement = null;
    target.tvSecretRight = null;
    target.cbAgreement = null;

    // Listeners are detached after the fields are cleared, then each stored view reference is
    // dropped.
    tvCheckCodeView.setOnClickListener(null);
    tvCheckCodeView = null;
    tvLoginToggleView.setOnClickListener(null);
    tvLoginToggleView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvOneKeyLoginView.setOnClickListener(null);
    tvOneKeyLoginView = null;
    tvRegistNewView.setOnClickListener(null);
    tvRegistNewView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
