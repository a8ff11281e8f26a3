/*
 * Connects BiddingActivity's annotated view fields and click handlers to the views of its layout
 * and undoes that on unbind. The constructor looks up each view by id and type, assigns it to the
 * activity's field, and sets debounced click listeners that forward to onVehicleClick for
 * tvVehicle and tvVehicleTitle and to onConfirmClick for tvConfirm. The three clickable views are
 * kept in fields so unbind can remove their listeners after nulling the activity's fields. A
 * binding can be undone once; a second unbind throws.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class BiddingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BiddingActivity target;

  /**
   * Each clickable view is kept only so unbind can clear its listener.
   */
  private View vehicleView;

  private View vehicleTitleView;

  private View confirmView;

  @UiThread
  public BiddingActivity_ViewBinding(BiddingActivity target) {
    // With no explicit source, lookups start at the window's decor view, so the activity's content
    // view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingActivity_ViewBinding(final BiddingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException when the id is missing from
    // source or the view has another type, and the quoted text names the field in that message.
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvCargo = Utils.findRequiredViewAsType(source, R.id.tvCargo, "field 'tvCargo'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tvSendName, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tvSendPhone, "field 'tvSendPhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tvSendAddress, "field 'tvSendAddress'", TextView.class);
    target.tvRecName = Utils.findRequiredViewAsType(source, R.id.tvRecName, "field 'tvRecName'", TextView.class);
    target.tvRecPhone = Utils.findRequiredViewAsType(source, R.id.tvRecPhone, "field 'tvRecPhone'", TextView.class);
    target.tvRecAddress = Utils.findRequiredViewAsType(source, R.id.tvRecAddress, "field 'tvRecAddress'", TextView.class);
    // tvVehicle is both a field and a click source, so it is found once, cast for the field, and
    // kept in vehicleView for unbinding.
    view = Utils.findRequiredView(source, R.id.tvVehicle, "field 'tvVehicle' and method 'onVehicleClick'");
    target.tvVehicle = Utils.castView(view, R.id.tvVehicle, "field 'tvVehicle'", TextView.class);
    vehicleView = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a fast double tap normally opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVehicleClick(clicked);
      }
    });
    target.tvCargoTitle = Utils.findRequiredViewAsType(source, R.id.tvCargoTitle, "field 'tvCargoTitle'", TextView.class);
    target.tvFirstPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tvFirstPaymentTitle, "field 'tvFirstPaymentTitle'", TextView.class);
    target.etFirstPayment = Utils.findRequiredViewAsType(source, R.id.etFirstPayment, "field 'etFirstPayment'", EditText.class);
    target.tvArrivePaymentTitle = Utils.findRequiredViewAsType(source, R.id.tvArrivePaymentTitle, "field 'tvArrivePaymentTitle'", TextView.class);
    target.etArrivePayment = Utils.findRequiredViewAsType(source, R.id.etArrivePayment, "field 'etArrivePayment'", EditText.class);
    target.tvReceiptPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiptPaymentTitle, "field 'tvReceiptPaymentTitle'", TextView.class);
    target.etReceiptPayment = Utils.findRequiredViewAsType(source, R.id.etReceiptPayment, "field 'etReceiptPayment'", EditText.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvPriceUnit, "field 'tvPriceUnit'", TextView.class);
    target.tvFirstPaymentUnit = Utils.findRequiredViewAsType(source, R.id.tvFirstPaymentUnit, "field 'tvFirstPaymentUnit'", TextView.class);
    target.tvArrivePaymentUnit = Utils.findRequiredViewAsType(source, R.id.tvArrivePaymentUnit, "field 'tvArrivePaymentUnit'", TextView.class);
    target.tvReceiptPaymentUnit = Utils.findRequiredViewAsType(source, R.id.tvReceiptPaymentUnit, "field 'tvReceiptPaymentUnit'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.llFirstPayment = Utils.findRequiredViewAsType(source, R.id.llFirstPayment, "field 'llFirstPayment'", LinearLayout.class);
    target.llArrivePayment = Utils.findRequiredViewAsType(source, R.id.llArrivePayment, "field 'llArrivePayment'", LinearLayout.class);
    target.llReceiptPayment = Utils.findRequiredViewAsType(source, R.id.llReceiptPayment, "field 'llReceiptPayment'", LinearLayout.class);
    // tvVehicleTitle has no field; it is bound only so that tapping it runs the same handler as
    // tvVehicle.
    view = Utils.findRequiredView(source, R.id.tvVehicleTitle, "method 'onVehicleClick'");
    vehicleTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVehicleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onConfirmClick'");
    confirmView = view;
    // Confirm taps pass through the same debouncing, which keeps rapid repeated taps from each
    // starting a bid.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingActivity target = this.target;
    // Calling unbind a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.tvGoodName = null;
    target.tvCargo = null;
    target.tvPriceTitle = null;
    target.etPrice = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendAddress = null;
    target.tvRecName = null;
    target.tvRecPhone = null;
    target.tvRecAddress = null;
    target.tvVehicle = null;
    target.tvCargoTitle = null;
    target.tvFirstPaymentTitle = null;
    target.etFirstPayment = null;
    target.tvArrivePaymentTitle = null;
    target.etArrivePayment = null;
    target.tvReceiptPaymentTitle = null;
    target.etReceiptPayment = null;
    target.tvPriceUnit = null;
    target.tvFirstPaymentUnit = null;
    target.tvArrivePaymentUnit = null;
    target.tvReceiptPaymentUnit = null;
    target.llPrice = null;
    target.llFirstPayment = null;
    target.llArrivePayment = null;
    target.llReceiptPayment = null;

    // Each listener captures target, so removing them keeps the views from holding the activity.
    vehicleView.setOnClickListener(null);
    vehicleView = null;
    vehicleTitleView.setOnClickListener(null);
    vehicleTitleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
