/*
 * Connects OilPayActivity's six amount and label views to its fields and sends taps on the pay
 * button to the activity's clicks method. The pay button is kept in a field so that unbind can
 * detach its listener. Unbind can run only once.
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

public class OilPayActivity_ViewBinding implements Unbinder {
  private OilPayActivity target;

  /**
   * Kept so unbind can remove the pay button's listener.
   */
  private View viewPay;

  @UiThread
  public OilPayActivity_ViewBinding(OilPayActivity target) {
    // Looks the views up anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilPayActivity_ViewBinding(final OilPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or has the wrong view
    // type.
    target.oilpay_num = Utils.findRequiredViewAsType(source, R.id.oilpay_num, "field 'oilpay_num'", TextView.class);
    target.oilpay_money = Utils.findRequiredViewAsType(source, R.id.oilpay_money, "field 'oilpay_money'", TextView.class);
    target.oilpay_cuntmoney = Utils.findRequiredViewAsType(source, R.id.oilpay_cuntmoney, "field 'oilpay_cuntmoney'", TextView.class);
    target.oilpay_rellmoney = Utils.findRequiredViewAsType(source, R.id.oilpay_rellmoney, "field 'oilpay_rellmoney'", TextView.class);
    target.pay_way = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'pay_way'", TextView.class);
    target.oilpay_summoney = Utils.findRequiredViewAsType(source, R.id.oilpay_summoney, "field 'oilpay_summoney'", TextView.class);
    // The pay button has no activity field; it is only a click source that calls clicks.
    view = Utils.findRequiredView(source, R.id.oilpay_pay, "method 'clicks'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OilPayActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oilpay_num = null;
    target.oilpay_money = null;
    target.oilpay_cuntmoney = null;
    target.oilpay_rellmoney = null;
    target.pay_way = null;
    target.oilpay_summoney = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
