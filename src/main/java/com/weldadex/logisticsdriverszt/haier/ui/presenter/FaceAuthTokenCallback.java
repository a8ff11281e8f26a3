/*
 * Receives the verification-token response requested by FaceAuthPermissionConsumer. A token goes
 * on to the presenter's pre-detection, and a failure becomes a toast.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BizTokenVo;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;

class FaceAuthTokenCallback implements SubscriberListener<BizTokenVo> {
	final FaceAuthPermissionConsumer consumer;

	FaceAuthTokenCallback(FaceAuthPermissionConsumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		// With no view on the presenter, the error is dropped without any message.
		if (consumer.presenter.view == null) {
			return;
		}
		// The server's own message is preferred. API errors without one, and every other
		// exception, fall back to the auth_start_failure text.
		if (e instanceof LogisApiException) {
			LogisStatusVo obj = ((LogisApiException) e).getLogisStatusVo();
			if (obj != null && obj.getMsg() != null) {
				consumer.presenter.view.showToast(obj.getMsg());
			} else {
				consumer.presenter.view.showToast(R.string.auth_start_failure);
			}
		} else {
			consumer.presenter.view.showToast(R.string.auth_start_failure);
		}
	}

	@Override
	public void onSubscribe(Disposable d) {
		// Registering in the presenter's disposables lets this request be disposed of together
		// with its other pending calls.
		consumer.presenter.disposables.add(d);
	}

	@Override
	public void onNext(BizTokenVo bizTokenVo) {
		consumer.presenter.preDetect(bizTokenVo, consumer.loginVo);
	}
}
