/*
 * Binds the 21 views of GoodSrcDetailActivity by id into its fields and wires the confirm view's
 * click to onRecOrderClick through a debouncing listener. unbind nulls all of those fields,
 * detaches the listener and can run only once per binding.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class GoodSrcDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields; null afterwards marks the bindings as cleared.
   */
  private GoodSrcDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View confirmView;

  @UiThread
  public GoodSrcDetailActivity_ViewBinding(GoodSrcDetailActivity target) {
    // Without an explicit root, views are searched in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSrcDetailActivity_ViewBinding(final GoodSrcDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of the wrong type, and the description string
    // names the field in that error.
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.rlConversionRate = Utils.findRequiredViewAsType(source, R.id.rlConversionRate, "field 'rlConversionRate'", RelativeLayout.class);
    target.tvConversionRate = Utils.findRequiredViewAsType(source, R.id.tvConversionRate, "field 'tvConversionRate'", TextView.class);
    target.rlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.rlGoodsPrice, "field 'rlGoodsPrice'", RelativeLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvCargo = Utils.findRequiredViewAsType(source, R.id.tvCargo, "field 'tvCargo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvLoadPrice = Utils.findRequiredViewAsType(source, R.id.tvLoadPrice, "field 'tvLoadPrice'", TextView.class);
    target.tvUnLoadPrice = Utils.findRequiredViewAsType(source, R.id.tvUnLoadPrice, "field 'tvUnLoadPrice'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tvSendName, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tvSendPhone, "field 'tvSendPhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tvSendAddress, "field 'tvSendAddress'", TextView.class);
    target.tvRecName = Utils.findRequiredViewAsType(source, R.id.tvRecName, "field 'tvRecName'", TextView.class);
    target.tvRecPhone = Utils.findRequiredViewAsType(source, R.id.tvRecPhone, "field 'tvRecPhone'", TextView.class);
    target.tvRecAddress = Utils.findRequiredViewAsType(source, R.id.tvRecAddress, "field 'tvRecAddress'", TextView.class);
    // tvConfirm is looked up once and serves both as the field and as the click source, so its
    // description names both.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onRecOrderClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap calls onRecOrderClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRecOrderClick(clicked);
      }
    });
    target.rlRationalCargo = Utils.findRequiredViewAsType(source, R.id.rlRationalCargo, "field 'rlRationalCargo'", RelativeLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.llLoadPrice = Utils.findRequiredViewAsType(source, R.id.llLoadPrice, "field 'llLoadPrice'", LinearLayout.class);
    target.llUnLoadPrice = Utils.findRequiredViewAsType(source, R.id.llUnLoadPrice, "field 'llUnLoadPrice'", LinearLayout.class);
    target.tvConversionRateTitle = Utils.findRequiredViewAsType(source, R.id.tvConversionRateTitle, "field 'tvConversionRateTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSrcDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodName = null;
    target.rlConversionRate = null;
    target.tvConversionRate = null;
    target.rlGoodsPrice = null;
    target.tvGoodsPrice = null;
    target.tvCargo = null;
    target.tvPrice = null;
    target.tvLoadPrice = null;
    target.tvUnLoadPrice = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendAddress = null;
    target.tvRecName = null;
    target.tvRecPhone = null;
    target.tvRecAddress = null;
    target.tvConfirm = null;
    target.rlRationalCargo = null;
    target.llPrice = null;
    target.llLoadPrice = null;
    target.llUnLoadPrice = null;
    target.tvConversionRateTitle = null;

    // Removing the listener drops its reference to the activity along with the field references
    // above.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
