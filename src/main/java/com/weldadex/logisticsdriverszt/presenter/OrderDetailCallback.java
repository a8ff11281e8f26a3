/*
 * Handles the order-detail response that SignPresenter.getOrderDetail requests and picks the next
 * step: finish with an event, open the loading screen, check the waybill through the presenter, or
 * ask the driver to sign first. One instance holds the presenter, the postUpdate flag, the list
 * bean and the waybill id. The three sign-dialog listeners read these fields back through their
 * callback reference, so this object carries the request context from response to dialog button.
 * Its subscription is registered in the presenter's disposables.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.SignDialog;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class OrderDetailCallback implements SubscriberListener<OrderListDetailVo> {
    final SignPresenter presenter;
    /**
     * In the signed and non-contract branches, and in the dialog's decline button, true makes
     * event 8217 with the bean be posted and the screen finish before sysSource is consulted.
     */
    final boolean postUpdate;
    final OrderListVo.ListBean bean;
    final String waybillId;

    OrderDetailCallback(SignPresenter presenter, boolean postUpdate, OrderListVo.ListBean bean, String waybillId) {
        this.presenter = presenter;
        this.postUpdate = postUpdate;
        this.bean = bean;
        this.waybillId = waybillId;
    }

    @Override
    public void onError(Throwable e) {
        // A late error can arrive after the view is gone, and then nothing is shown.
        if (presenter.view == null) return;
        // A server message carried by LogisApiException is shown as is. Any other failure, or an
        // API error without a message, falls back to the fixed detail-failure string.
        if (e instanceof LogisApiException) {
            LogisStatusVo status = ((LogisApiException) e).getLogisStatusVo();
            if (status != null && status.getMsg() != null) {
                presenter.view.showToast(status.getMsg());
            } else {
                presenter.view.showToast(R.string.order_list_detail_get_failure);
            }
        } else {
            presenter.view.showToast(R.string.order_list_detail_get_failure);
        }
    }

    @Override
    public void onNext(OrderListDetailVo orderDetailVo) {
        // Both Integer fields are null-checked before being compared with 1, because unboxing a
        // null would throw. A null response, or any contract type other than 1, goes to the outer
        // else branch.
        if (orderDetailVo != null && orderDetailVo.getContractType() != null && 1 == orderDetailVo.getContractType()) {
            if (orderDetailVo.getIsSign() != null && 1 == orderDetailVo.getIsSign()) {
                if (postUpdate) {
                    EventBus.getDefault().post(new Message2<>(8217, bean));
                    presenter.activity.finish();
                    return;
                }
                // Unlike the outer else branch, sysSource 6 has no special case here and goes to
                // the loading screen.
                if ("4".equals(bean.getSysSource())) {
                    EventBus.getDefault().post(new Message2<>(8210, bean));
                    presenter.activity.finish();
                } else {
                    // The bean travels as a Parcelable under orderListVo with type 0, and the
                    // current activity finishes after navigating.
                    ARouter.getInstance()
                                 .build("/logis_app/LoadingActivity")
                                 .withParcelable("orderListVo", bean)
                                 .withInt("type", 0)
                                 .navigation();
                    presenter.activity.finish();
                }
            } else {
                //未签署时弹出签署对话框
                SignDialog.SignBuilder builder = new SignDialog.SignBuilder(presenter.activity);
                builder.setTitle(com.m7.imkfsdk.R.string.sign_dialog_title)
                       .setMessage(com.m7.imkfsdk.R.string.sign_dialog_content)
                       .setLineShow(true)
                       .setNegativeShow(true)
                       .setTvNegativeShow(true)
                       .setResultListener(new CheckResultListener(this))
                       .setNegative(presenter.activity.getResources().getString(com.m7.imkfsdk.R.string.sign_dialog_no), new NegativeClickListener(this))
                       .setPositive(presenter.activity.getResources().getString(com.m7.imkfsdk.R.string.sign_dialog_yes), new PositiveClickListener(this));
                // Turning off both cancel routes means back presses and outside touches cannot
                // close the dialog, so the driver has to act on it.
                Dialog signDialog = builder.create();
                signDialog.setCanceledOnTouchOutside(false);
                signDialog.setCancelable(false);
                signDialog.show();
            }
        } else {
            if (postUpdate) {
                EventBus.getDefault().post(new Message2<>(8217, bean));
                presenter.activity.finish();
                return;
            }

            if ("4".equals(bean.getSysSource())) {
                EventBus.getDefault().post(new Message2<>(8210, bean));
                presenter.activity.finish();
            } else if ("6".equals(bean.getSysSource())) {
                // This path does not finish the activity; the outcome reaches the view later
                // through wayBills.
                presenter.checkZcWaybill(bean.getWaybillId(), 0, bean);
            } else {
                ARouter.getInstance()
                             .build("/logis_app/LoadingActivity")
                             .withParcelable("orderListVo", bean)
                             .withInt("type", 0)
                             .navigation();
                presenter.activity.finish();
            }
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is kept in the presenter's shared collection alongside the presenter's
        // own subscriptions.
        presenter.disposables.add(d);
    }
}
