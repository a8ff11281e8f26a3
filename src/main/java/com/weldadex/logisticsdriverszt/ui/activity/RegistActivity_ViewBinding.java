/*
 * Connects RegistActivity's annotated fields to views found under a root view, and routes the
 * clicks of four views to the activity's handler methods. Each listener is a ButterKnife
 * DebouncingOnClickListener, which ignores a second click that arrives before the first has been
 * handled. The four clickable views are kept in fields so that unbind can remove their listeners.
 * unbind clears every field and listener set here, and a second call throws.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.ys.logisticsdriverszt.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View viewCheckCode;

  private View viewSmsImg;

  private View viewRegist;

  private View viewToLogin;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.tvCheckCode, "field 'tvCheckCode' and method 'onCheckCodeClick'");
    target.tvCheckCode = Utils.castView(view, R.id.tvCheckCode, "field 'tvCheckCode'", TextView.class);
    // Kept only so that unbind can clear this view's listener once the field has been nulled.
    viewCheckCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckCodeClick(v);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    target.livUsername = Utils.findRequiredViewAsType(source, R.id.livUsername, "field 'livUsername'", LoginInputView.class);
    target.livPwd = Utils.findRequiredViewAsType(source, R.id.livPwd, "field 'livPwd'", LoginInputView.class);
    target.livPwdRepeat = Utils.findRequiredViewAsType(source, R.id.livPwdRepeat, "field 'livPwdRepeat'", LoginInputView.class);
    target.livSms = Utils.findRequiredViewAsType(source, R.id.livSms, "field 'livSms'", LoginInputView.class);


    // Same pattern as the check-code button: the captcha image is both a bound field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tvsms_imgview, "field 'tvsms_imgview' and method 'onCheckCodeClickImg'");
    target.tvsms_imgview= Utils.castView(view, R.id.tvsms_imgview, "field 'tvsms_imgview'", ImageView.class);
    viewSmsImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckCodeClickImg(v);
      }
    });

    target.livSms_img = Utils.findRequiredViewAsType(source, R.id.livSms_img, "field 'livSms_img'", LoginInputView.class);



    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.tvSecretRight = Utils.findRequiredViewAsType(source, R.id.tvSecretRight, "field 'tvSecretRight'", TextView.class);
    // tvRegist and tvToLogin have no activity field; only their listeners are bound, and the views
    // are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tvRegist, "method 'onRegistClick'");
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegistClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToLogin, "method 'onToLoginClick'");
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToLoginClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // Calling unbind twice throws rather than acting as a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a failure later in this method still leaves the binding marked
    // as unbound.
    this.target = null;

    target.tvWelcome = null;
    target.tvCheckCode = null;
    target.cbAgreement = null;
    target.livUsername = null;
    target.livPwd = null;
    target.livPwdRepeat = null;

    target.livSms = null;
    target.tvsms_imgview = null;
    target.livSms_img = null;
    target.tvAgreement = null;
    target.tvSecretRight = null;

    // Removing the listeners drops their anonymous classes' references to the activity.
    viewCheckCode.setOnClickListener(null);
    viewCheckCode = null;
    viewSmsImg.setOnClickListener(null);
    viewSmsImg = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
  }
}
