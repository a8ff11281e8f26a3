/*
 * Connects WaybillDetailActivity's view fields to views in its layout by id and routes taps on
 * five of them to the activity's handlers, then reverses both in unbind. The constructor resolves
 * every view under the given root, by default the window's decor view, and a missing id or a view
 * of the wrong class makes the lookup throw. The five clickable views are also kept in private
 * fields, since unbind must remove their listeners; two of them, tvTransAgreement and tvLocation,
 * have no matching activity field. unbind works once and nulls target to mark the bindings as
 * cleared.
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

import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class WaybillDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private WaybillDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from llWeightPaperDetail.
   */
  private View weightPaperDetailView;

  /**
   * Same role for tvNavi's listener.
   */
  private View naviView;

  /**
   * Same role for tvSingleSign's listener.
   */
  private View singleSignView;

  /**
   * Held only for its listener: tvTransAgreement is not stored on the activity.
   */
  private View agreementView;

  /**
   * Held only for its listener: tvLocation is not stored on the activity.
   */
  private View locationView;

  @UiThread
  public WaybillDetailActivity_ViewBinding(WaybillDetailActivity target) {
    // Looks views up in the whole window, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillDetailActivity_ViewBinding(final WaybillDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so its listener can be attached after the field is cast.
    View view;
    // Each lookup throws if the id is absent from source or the view is not the named class; the
    // quoted text names the field in that error.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tvSendName, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tvSendPhone, "field 'tvSendPhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tvSendAddress, "field 'tvSendAddress'", TextView.class);
    target.tvRecName = Utils.findRequiredViewAsType(source, R.id.tvRecName, "field 'tvRecName'", TextView.class);
    target.tvRecPhone = Utils.findRequiredViewAsType(source, R.id.tvRecPhone, "field 'tvRecPhone'", TextView.class);
    target.tvRecAddress = Utils.findRequiredViewAsType(source, R.id.tvRecAddress, "field 'tvRecAddress'", TextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tvPlateNum, "field 'tvPlateNum'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    target.tvRationalDamage = Utils.findRequiredViewAsType(source, R.id.tvRationalDamage, "field 'tvRationalDamage'", TextView.class);
    target.tvRealCargo = Utils.findRequiredViewAsType(source, R.id.tvRealCargo, "field 'tvRealCargo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAcceptResult = Utils.findRequiredViewAsType(source, R.id.tvAcceptResult, "field 'tvAcceptResult'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvSettleNum = Utils.findRequiredViewAsType(source, R.id.tvSettleNum, "field 'tvSettleNum'", TextView.class);
    target.tvFirstPayment = Utils.findRequiredViewAsType(source, R.id.tvFirstPayment, "field 'tvFirstPayment'", TextView.class);
    target.tvArrivePayment = Utils.findRequiredViewAsType(source, R.id.tvArrivePayment, "field 'tvArrivePayment'", TextView.class);
    target.tvReceiptPayment = Utils.findRequiredViewAsType(source, R.id.tvReceiptPayment, "field 'tvReceiptPayment'", TextView.class);
    target.tvFirstPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvFirstPaymentStatus, "field 'tvFirstPaymentStatus'", TextView.class);
    target.tvArrivePaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvArrivePaymentStatus, "field 'tvArrivePaymentStatus'", TextView.class);
    target.tvReceiptPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvReceiptPaymentStatus, "field 'tvReceiptPaymentStatus'", TextView.class);
    // The layout must declare these as EmptyRecyclerView, or the typed lookup fails.
    target.rcViewLoading = Utils.findRequiredViewAsType(source, R.id.rcViewLoading, "field 'rcViewLoading'", EmptyRecyclerView.class);
    target.rcViewUnload = Utils.findRequiredViewAsType(source, R.id.rcViewUnload, "field 'rcViewUnload'", EmptyRecyclerView.class);
    target.tvRationalCargoTitle = Utils.findRequiredViewAsType(source, R.id.tvRationalCargoTitle, "field 'tvRationalCargoTitle'", TextView.class);
    // rlTransAgreement and rlLocation are plain fields; the clickable tvTransAgreement and
    // tvLocation are bound separately near the end.
    target.rlTransAgreement = Utils.findRequiredViewAsType(source, R.id.rlTransAgreement, "field 'rlTransAgreement'", RelativeLayout.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
    target.rlYs = Utils.findRequiredViewAsType(source, R.id.rlYs, "field 'rlYs'", RelativeLayout.class);
    target.rlLD = Utils.findRequiredViewAsType(source, R.id.rlLD, "field 'rlLD'", RelativeLayout.class);
    target.rlDZ_oil = Utils.findRequiredViewAsType(source, R.id.rlDZ_oil, "field 'rlDZ_oil'", RelativeLayout.class);
    target.tvInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.tvInsuranceTitle, "field 'tvInsuranceTitle'", TextView.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tvInsurance, "field 'tvInsurance'", TextView.class);
    target.tvRealPayDriver = Utils.findRequiredViewAsType(source, R.id.tvRealPayDriver, "field 'tvRealPayDriver'", TextView.class);
    target.tvRealOilPay = Utils.findRequiredViewAsType(source, R.id.tvRealOilPay, "field 'tvRealOilPay'", TextView.class);
    target.tvRealGasPay = Utils.findRequiredViewAsType(source, R.id.tvRealGasPay, "field 'tvRealGasPay'", TextView.class);
    // inLoad and inUpload are bound as RelativeLayout, so the views behind those ids must be
    // RelativeLayout or a subclass.
    target.inLoad = Utils.findRequiredViewAsType(source, R.id.inLoad, "field 'inLoad'", RelativeLayout.class);
    target.inUpload = Utils.findRequiredViewAsType(source, R.id.inUpload, "field 'inUpload'", RelativeLayout.class);
    // Clickable views are found once, untyped, so the same instance serves both the LinearLayout
    // field and the listener; the text names field and method so either use shows up in an error.
    view = Utils.findRequiredView(source, R.id.llWeightPaperDetail, "field 'llWeightPaperDetail' and method 'onWeightPaperDetailClick'");
    target.llWeightPaperDetail = Utils.castView(view, R.id.llWeightPaperDetail, "field 'llWeightPaperDetail'", LinearLayout.class);
    // Stored for unbind, which detaches the listener again.
    weightPaperDetailView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives the tapped view.
        target.onWeightPaperDetailClick(v);
      }
    });
    // Field lookups resume after the click wiring; their order does not matter, since each stands
    // alone.
    target.tvLodingPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvLodingPriceTitle, "field 'tvLodingPriceTitle'", TextView.class);
    target.tvLodingPrice = Utils.findRequiredViewAsType(source, R.id.tvLodingPrice, "field 'tvLodingPrice'", TextView.class);
    target.tvUploadPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvUploadPriceTitle, "field 'tvUploadPriceTitle'", TextView.class);
    target.tvUploadPrice = Utils.findRequiredViewAsType(source, R.id.tvUploadPrice, "field 'tvUploadPrice'", TextView.class);
    target.tvAccountPeriod = Utils.findRequiredViewAsType(source, R.id.tvAccountPeriod, "field 'tvAccountPeriod'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.rlAllPrice = Utils.findRequiredViewAsType(source, R.id.rlAllPrice, "field 'rlAllPrice'", RelativeLayout.class);
    target.tvRealOilPay2 = Utils.findRequiredViewAsType(source, R.id.tvRealOilPay2, "field 'tvRealOilPay2'", TextView.class);
    target.tvRealGasPay2 = Utils.findRequiredViewAsType(source, R.id.tvRealGasPay2, "field 'tvRealGasPay2'", TextView.class);
    target.tvRealOilPay2Status = Utils.findRequiredViewAsType(source, R.id.tvRealOilPay2Status, "field 'tvRealOilPay2Status'", TextView.class);
    target.tvRealGasPay2Status = Utils.findRequiredViewAsType(source, R.id.tvRealGasPay2Status, "field 'tvRealGasPay2Status'", TextView.class);
    // tvNavi follows the same pattern: one lookup for the TextView field and the click handler.
    view = Utils.findRequiredView(source, R.id.tvNavi, "field 'tvNavi' and method 'onNaviClick'");
    target.tvNavi = Utils.castView(view, R.id.tvNavi, "field 'tvNavi'", TextView.class);
    naviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNaviClick(v);
      }
    });
    target.tvDetentionCharge = Utils.findRequiredViewAsType(source, R.id.tvDetentionCharge, "field 'tvDetentionCharge'", TextView.class);
    target.tvInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tvInsurancePrice, "field 'tvInsurancePrice'", TextView.class);
    target.tvInsurancePrice2 = Utils.findRequiredViewAsType(source, R.id.tvInsurancePrice2, "field 'tvInsurancePrice2'", TextView.class);
    // rlSingleSign is field-only; the click handler belongs to tvSingleSign below.
    target.rlSingleSign = Utils.findRequiredViewAsType(source, R.id.rlSingleSign, "field 'rlSingleSign'", RelativeLayout.class);
    // Unlike the others, this handler takes no view argument, so doClick ignores v.
    view = Utils.findRequiredView(source, R.id.tvSingleSign, "field 'tvSingleSign' and method 'onViewClicked'");
    target.tvSingleSign = Utils.castView(view, R.id.tvSingleSign, "field 'tvSingleSign'", TextView.class);
    singleSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Found only to attach a listener, so there is no cast and no field assignment on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvTransAgreement, "method 'onAgreementClick'");
    agreementView = view;
    // Taps call onAgreementClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreementClick(v);
      }
    });
    // Same listener-only binding as tvTransAgreement.
    view = Utils.findRequiredView(source, R.id.tvLocation, "method 'onLocationClick'");
    locationView = view;
    // Taps call onLocationClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    WaybillDetailActivity target = this.target;
    // A second unbind lands here, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every field stops the activity from referencing views after unbinding; code that
    // reads them later sees null.
    target.tvOrderId = null;
    target.tvTime = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendAddress = null;
    target.tvRecName = null;
    target.tvRecPhone = null;
    target.tvRecAddress = null;
    target.tvPlateNum = null;
    target.tvDriver = null;
    target.tvGoodsName = null;
    target.tvLoading = null;
    target.tvUpload = null;
    target.tvRationalDamage = null;
    target.tvRealCargo = null;
    target.tvPrice = null;
    target.tvAcceptResult = null;
    target.tvRemark = null;
    target.tvSettleNum = null;
    target.tvFirstPayment = null;
    target.tvArrivePayment = null;
    target.tvReceiptPayment = null;
    target.tvFirstPaymentStatus = null;
    target.tvArrivePaymentStatus = null;
    target.tvReceiptPaymentStatus = null;
    target.rcViewLoading = null;
    target.rcViewUnload = null;
    target.tvRationalCargoTitle = null;
    target.rlTransAgreement = null;
    target.rlLocation = null;
    target.rlYs = null;
    target.rlLD = null;
    target.rlDZ_oil = null;
    target.tvInsuranceTitle = null;
    target.tvInsurance = null;
    target.tvRealPayDriver = null;
    target.tvRealOilPay = null;
    target.tvRealGasPay = null;
    target.inLoad = null;
    target.inUpload = null;
    target.llWeightPaperDetail = null;
    target.tvLodingPriceTitle = null;
    target.tvLodingPrice = null;
    target.tvUploadPriceTitle = null;
    target.tvUploadPrice = null;
    target.tvAccountPeriod = null;
    target.tvAllPrice = null;
    target.rlAllPrice = null;
    target.tvRealOilPay2 = null;
    target.tvRealGasPay2 = null;
    target.tvRealOilPay2Status = null;
    target.tvRealGasPay2Status = null;
    target.tvNavi = null;
    target.tvDetentionCharge = null;
    target.tvInsurancePrice = null;
    target.tvInsurancePrice2 = null;
    target.rlSingleSign = null;
    target.tvSingleSign = null;

    // Listeners are removed before the references go, since each one holds the activity as target.
    weightPaperDetailView.setOnClickListener(null);
    weightPaperDetailView = null;
    // Each of the five stored views gets the same two steps: listener removed, then reference
    // dropped.
    naviView.setOnClickListener(null);
    naviView = null;
    singleSignView.setOnClickListener(null);
    singleSignView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    locationView.setOnClickListener(null);
    // After this the binding holds no views and no activity.
    locationView = null;
  }
}
