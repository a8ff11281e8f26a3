/*
 * Binds RecOrderActivity's views and click handlers to a layout tree, and undoes the binding. The
 * constructor finds each id under source, casts it and stores it in the activity's fields. It also
 * attaches debouncing listeners that send taps on tvVehicle and tvVehicleTitle to onVehicleClick,
 * and taps on rlHandCar and tvConfirm to onConfirmClick. The four clicked views are kept here so
 * unbind can detach their listeners after nulling the activity's fields.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.ys.logisticsdriverszt.R;

public class RecOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to reject a second call.
   */
  private RecOrderActivity target;

  private View vehicleView;

  private View handCarView;

  private View vehicleTitleView;

  private View confirmView;

  @UiThread
  public RecOrderActivity_ViewBinding(RecOrderActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecOrderActivity_ViewBinding(final RecOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that drops an id fails here at bind time.
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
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
    // tvVehicle is both a field and a click source, so it is found once, cast, and kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tvVehicle, "field 'tvVehicle' and method 'onVehicleClick'");
    target.tvVehicle = Utils.castView(view, R.id.tvVehicle, "field 'tvVehicle'", TextView.class);
    vehicleView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleClick(p0);
      }
    });
    target.tvCargoTitle = Utils.findRequiredViewAsType(source, R.id.tvCargoTitle, "field 'tvCargoTitle'", TextView.class);
    target.tvAccountPeriod = Utils.findRequiredViewAsType(source, R.id.tvAccountPeriod, "field 'tvAccountPeriod'", TextView.class);
    target.rlAuto = Utils.findRequiredViewAsType(source, R.id.rlAuto, "field 'rlAuto'", RelativeLayout.class);
    target.sbAuto = Utils.findRequiredViewAsType(source, R.id.sbAuto, "field 'sbAuto'", SwitchButton.class);
    target.tvHandCarNum = Utils.findRequiredViewAsType(source, R.id.tvHandCarNum, "field 'tvHandCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlHandCar, "field 'rlHandCar' and method 'onConfirmClick'");
    target.rlHandCar = Utils.castView(view, R.id.rlHandCar, "field 'rlHandCar'", RelativeLayout.class);
    handCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
    // tvVehicleTitle only triggers the method and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tvVehicleTitle, "method 'onVehicleClick'");
    vehicleTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodName = null;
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
    target.tvVehicle = null;
    target.tvCargoTitle = null;
    target.tvAccountPeriod = null;
    target.rlAuto = null;
    target.sbAuto = null;
    target.tvHandCarNum = null;
    target.rlHandCar = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // classes.
    vehicleView.setOnClickListener(null);
    vehicleView = null;
    handCarView.setOnClickListener(null);
    handCarView = null;
    vehicleTitleView.setOnClickListener(null);
    vehicleTitleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
