/*
 * Binds ModifyPhoneActivity's views from its layout and sends taps on the check-code text and the
 * back button to onViewClicked, which tells them apart by view id. The one-argument constructor
 * searches the window's decor view. unbind nulls the fields and listeners, and it may run only
 * once.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.ys.logisticsdriverszt.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View checkCodeView;

  private View backView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckCode = null;
    target.tvStatu = null;
    target.etCode = null;

    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // tvCheckCode is both a field and a click source, so one lookup fills the field and registers
    // the listener. DebouncingOnClickListener drops rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.tvCheckCode, "field 'tvCheckCode' and method 'onViewClicked'");
    target.tvCheckCode = Utils.castView(view, R.id.tvCheckCode, "field 'tvCheckCode'", TextView.class);
    checkCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatu = Utils.findRequiredViewAsType(source, R.id.tvStatu, "field 'tvStatu'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", VerifyCodeEditText.class);
    // The back button id comes from the com.m7.imkfsdk R class, not the app's own. The button gets
    // only a listener and no field.
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
