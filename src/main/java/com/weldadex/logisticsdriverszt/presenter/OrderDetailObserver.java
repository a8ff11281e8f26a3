/*
 * Handles the order-detail reply requested by the presenter's getOrderDetail, which toLoad calls
 * for currentOrder. A contract type 1 waybill that is not signed gets a sign dialog that cannot be
 * cancelled: its confirm button signs through singleSignResult, and its result callback checks
 * through singleCheckResult. In every other case the presenter's currentOrder, not the fetched
 * detail, is routed by its sys source to the view's locationSt, the batch check or the loading
 * screen. Subscriptions join the presenter's disposables.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.app.Dialog;
import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.dialog.SignDialog;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;

class OrderDetailObserver implements SubscriberListener<OrderListDetailVo> {

    final OrderListPresenter presenter;
    /**
     * Waybill id that the dialog callbacks pass to singleSignResult and singleCheckResult.
     */
    final String waybillId;

    OrderDetailObserver(OrderListPresenter presenter, String waybillId) {
        this.presenter = presenter;
        this.waybillId = waybillId;
    }

    @Override
    public void onError(Throwable e) {
        // Errors are ignored once the view is detached; otherwise the server message is preferred
        // over the generic order-detail failure text.
        if (null == presenter.view) {
            return;
        }
        if (e instanceof LogisApiException) {
            LogisApiException logisApiException = (LogisApiException) e;
            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
            if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
                presenter.view.showToast(logisStatusVo.getMsg());
            } else {
                presenter.view.showToast(R.string.order_list_detail_get_failure);
            }
        } else {
            presenter.view.showToast(R.string.order_list_detail_get_failure);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(OrderListDetailVo vo) {
        // A null detail or a null contract type falls to the outer else branch, which routes
        // without asking for a signature.
        if (vo != null && vo.getContractType() != null && 1 == vo.getContractType()) {
            // A null sign flag counts as not signed, as does any value other than 1.
            if (vo.getIsSign() == null || 1 != vo.getIsSign()) {
                SignDialog.SignBuilder builder = new SignDialog.SignBuilder(presenter.activity);
                builder.setTitle(R.string.sign_dialog_title).setMessage(R.string.sign_dialog_content).setLineShow(true).setNegativeShow(true).setTvNegativeShow(true).setResultListener(new SignResultCallback(this)).setNegative(presenter.activity.getResources().getString(R.string.sign_dialog_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositive(presenter.activity.getResources().getString(R.string.sign_dialog_yes), new SignConfirmClickListener(this));
                Dialog dialog = builder.create();
                // Both outside touch and back are disabled, so the dialog stays up until one of
                // its buttons is used.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                // Once signed, sys source 4 goes to the view's locationSt with type 0; every other
                // source, including 6, opens the loading screen with type 0.
                if ("4".equals(presenter.currentOrder.getSysSource())) {
                    presenter.view.locationSt(presenter.currentOrder, 0);
                } else {
                    ARouter.getInstance().build("/logis_app/LoadingActivity")
                            .withParcelable("orderListVo", presenter.currentOrder)
                            .withInt("type", 0).navigation();
                }
            }
        } else {
            if ("4".equals(presenter.currentOrder.getSysSource())) {
                presenter.view.locationSt(presenter.currentOrder, 0);
            } else if ("6".equals(presenter.currentOrder.getSysSource())) {
                presenter.checkZcWaybill(presenter.currentOrder.getWaybillId(), 0, presenter.currentOrder);
            } else {
                ARouter.getInstance().build("/logis_app/LoadingActivity")
                        .withParcelable("orderListVo", presenter.currentOrder)
                        .withInt("type", 0).navigation();
            }
        }
    }
}
