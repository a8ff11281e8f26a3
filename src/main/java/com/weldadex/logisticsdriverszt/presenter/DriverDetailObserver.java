/*
 * Handles the driver-detail reply that the presenter requests when a driver has no sign record and
 * an audit status other than 2. A reply with audit status 2 is copied into the cached login data
 * and the sign screen opens. Any other status leads through a permission dialog to the presenter's
 * name and ID entry dialog. Subscriptions go into the presenter's disposables, and errors toast
 * only while the view is attached.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListVo;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

class DriverDetailObserver implements SubscriberListener<DriverDetailVo> {
    final OrderListPresenter presenter;
    final OrderListVo.ListBean bean;

    DriverDetailObserver(OrderListPresenter presenter,
                         OrderListVo.ListBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    public void onCompleted() {

    }

    /**
     * Shows the server's message when the API error carries one, otherwise the generic
     * driver-detail failure text; nothing is shown once the presenter's view is gone.
     */
    public void onError(Throwable e) {
        if (null == presenter.view) {
            return;
        }
        if (e instanceof LogisApiException) {
            LogisApiException logisApiException = (LogisApiException) e;
            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
            if (null != logisStatusVo && logisStatusVo.getMsg() != null) {
                presenter.view.showToast(logisStatusVo.getMsg());
            } else {
                presenter.view.showToast(R.string.driver_auth_driver_detail_get_failure);
            }
        } else {
            presenter.view.showToast(R.string.driver_auth_driver_detail_get_failure);
        }
    }

    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    public void onNext(final DriverDetailVo vo) {
        // Without a cached login or driver there is nothing to update, so the reply is dropped and
        // no screen opens.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (null == loginVo || null == loginVo.getDriver()) {
            return;
        }
        if (vo.getAuditStatus() == 2) {//认证通过
            loginVo.getDriver().setAuditStatus(2);
            // The reply's name, mobile and ID number arrive encrypted and are decrypted one by one
            // before being stored in the cached driver.
            loginVo.getDriver().setRealName(AESOperator.decryptECB(vo.getRealName()));
            loginVo.getDriver().setMobile(AESOperator.decryptECB(vo.getMobile()));
            loginVo.getDriver().setIdentityCard(AESOperator.decryptECB(vo.getIdentityCard()));
            LoginManager.getInstance().updateLoginVo(loginVo);
            // The 8200 event is posted only after updateLoginVo, so the cache already holds the
            // new audit status when the event goes out.
            EventBus.getDefault().post(new Message2<>(8200, null));
            // Pay company type 2 opens the sign screen in branch-office mode; any other type, or a
            // null bean, opens it without.
            if (null != bean && 2 == bean.getPayCompanyType()) {
                presenter.openSignActivity(bean, true);
            } else {
                presenter.openSignActivity(bean, false);
            }
        } else {
            PermissionUtils.showPermissionDialog(presenter.activity, presenter.activity.getResources().getString(R.string.dialog_permission_title), presenter.activity.getResources().getString(R.string.dialog_permission_sign), new DriverSignPermissionCallback(this, vo), null);
        }
    }
}
