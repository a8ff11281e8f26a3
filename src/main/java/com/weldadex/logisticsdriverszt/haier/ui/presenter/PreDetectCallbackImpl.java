/*
 * Receives the SDK's preparation result from OrderListPresenter.preDetect and carries the token
 * and login forward for the final submit. Code 1000 starts detection through DetectFinishCallback.
 * Any other code closes the wait dialog and opens the failed result screen with an empty message.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.megvii.meglive_sdk.listener.PreCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.LoginVo;

class PreDetectCallbackImpl implements PreCallback {
	/**
	 * These fields are read by the DetectFinishCallback created with this instance, which needs
	 * the same token and login for submitFaceVerify.
	 */
	final OrderListPresenter presenter;
	final BizTokenVo bizTokenVo;
	final LoginVo loginVo;

	PreDetectCallbackImpl(OrderListPresenter presenter, BizTokenVo bizTokenVo, LoginVo loginVo) {
		this.presenter = presenter;
		this.bizTokenVo = bizTokenVo;
		this.loginVo = loginVo;
	}

	@Override
	public void onPreStart() {
		//可添加过渡动画
	}

	@Override
	public void onPreFinish(String resultData, int errorCode, String errorMsg) {
		if (errorCode == 1000) {
			// The vertical detection type is set to 0 right before detection starts, on the
			// manager stored by preDetect.
			presenter.megLiveManager.setVerticalDetectionType(0);
			presenter.megLiveManager.startDetect(new DetectFinishCallback(this));
		} else {
			if (presenter.waitDialog != null) {
				presenter.waitDialog.cancelWaiteDialog();
			}
			ARouter.getInstance().build("/logis_app/FaceResultActivity")
					.withBoolean("success", false)
					.withString("result", "")
					.navigation(presenter.activity, AppConstants.FACE_RESULT_REQUEST_CODE);
		}
	}
}
