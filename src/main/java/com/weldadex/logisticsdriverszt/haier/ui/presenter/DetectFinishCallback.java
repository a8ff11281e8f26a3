/*
 * Receives the outcome of the face detection that PreDetectCallbackImpl started. Code 1000 submits
 * the SDK's result to the server through the presenter. Any other code closes the shared wait
 * dialog and opens the failed face-result screen for a result.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.winspread.base.app.App;
import com.ys.logisticsdriverszt.R;

class DetectFinishCallback implements DetectCallback {
	final PreDetectCallbackImpl callback;

	DetectFinishCallback(PreDetectCallbackImpl callback) {
		this.callback = callback;
	}

	@Override
	public void onDetectFinish(String serverCode, int errorCode, String errorMsg, String resultObj) {
		// Only code 1000 continues, and resultObj goes on unchanged with the token and login
		// captured when pre-detection began.
		if (errorCode == 1000) {
			callback.presenter.submitFaceVerify(callback.bizTokenVo, callback.loginVo, resultObj);
		} else {
			if (callback.presenter.waitDialog != null) {
				callback.presenter.waitDialog.cancelWaiteDialog();
			}
			// Codes other than 1000 and 6000 reach the result screen with an empty message; 6000
			// gets the auth_interrupt text.
			String msg = "";
			if (errorCode == 6000) {
				msg = App.instance.getResources().getString(R.string.auth_interrupt);   //用户操作中断
			}
			ARouter.getInstance().build("/logis_app/FaceResultActivity")
					.withBoolean("success", false)
					.withString("result", msg)
					.navigation(callback.presenter.activity, AppConstants.FACE_RESULT_REQUEST_CODE);
		}
	}
}
