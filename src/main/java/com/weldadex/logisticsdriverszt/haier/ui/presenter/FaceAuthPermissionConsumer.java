/*
 * Handles the camera-permission answer that opens face verification. When it is granted, it shows
 * the presenter's shared wait dialog and requests a verification token for the driver.
 * FaceAuthTokenCallback receives that token and continues into OrderListPresenter.preDetect. When
 * it is refused, the failed face-result screen opens with the camera-permission message. The
 * presenter and login are package-visible fields so the token callback can reach both.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.api.ESignApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.LoginVo;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.app.App;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.util.WaitDialog;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

class FaceAuthPermissionConsumer implements Consumer<Boolean> {
	final OrderListPresenter presenter;
	final LoginVo loginVo;

	FaceAuthPermissionConsumer(OrderListPresenter presenter, LoginVo loginVo) {
		this.presenter = presenter;
		this.loginVo = loginVo;
	}

	@Override
	public void accept(Boolean aBoolean) throws Exception {
		if (aBoolean) {
			//去人脸核身
			if (presenter.waitDialog == null) {
				presenter.waitDialog = new WaitDialog(presenter.activity);
			}
			// The isShow check keeps a second run of this flow from calling show again on a dialog
			// that is already open.
			if (!presenter.waitDialog.isShow()) {
				presenter.waitDialog.setCanceledOnTouchOutside(false);
				presenter.waitDialog.setCancelable(true);
				presenter.waitDialog.showWaiteDialog();
			}
			String realName = "";
			String identityCard = "";
			String driverId = "";
			// With no login or no driver, the request still goes out, with empty name, identity
			// card and driver id.
			if (loginVo != null && loginVo.getDriver() != null) {
				realName = loginVo.getDriver().getRealName();
				identityCard = loginVo.getDriver().getIdentityCard();
				driverId = loginVo.getDriver().getDriverId();
			}
			// Name and identity card are encrypted with AESOperator.encryptECB, while driverId is
			// sent as is. The call runs on an io thread and is unwrapped by LogisStatusFunc, then
			// delivered on the main thread behind a progress dialog that outside touches cannot
			// close.
			RetrofitClient.createService(ESignApi.class)
					.getBizToken(AESOperator.encryptECB(realName), AESOperator.encryptECB(identityCard), driverId)
					.map(new LogisStatusFunc<BizTokenVo>())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<>(new FaceAuthTokenCallback(this), presenter.activity).setCanceledOnTouchOutside(false).showProgress(true));
		} else {
			// Opening the screen for a result lets the activity react in onActivityResult under
			// FACE_RESULT_REQUEST_CODE.
			ARouter.getInstance().build("/logis_app/FaceResultActivity")
					.withBoolean("success", false)
					.withString("result", App.instance.getResources().getString(R.string.login_camera_permission_failed))
					.navigation(presenter.activity, AppConstants.FACE_RESULT_REQUEST_CODE);
		}
	}
}
