/*
 * Handles taps on a waybill row's loading button. For status 0 it needs both fine and coarse
 * location permissions, first showing an explanatory dialog when either is missing, before the
 * presenter checks authentication. For status 1 it opens the loading screen with type 1 directly.
 * Any other status does nothing.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.bankselect.R;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.network.vo.HaierOrderListVo;

class WaybillClickListener implements View.OnClickListener {
	final OrderListPresenter presenter;
	final HaierOrderListVo.ListBean bean;

	WaybillClickListener(OrderListPresenter mainFragment, HaierOrderListVo.ListBean listBean) {
		this.presenter = mainFragment;
		bean = listBean;
	}

	@Override
	public void onClick(View v) {
		if (bean.getStatus() == 0) {
			// Below Android 6 there are no runtime permissions, so the check is skipped and the
			// flow continues as if granted.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
					&& (ContextCompat.checkSelfPermission(presenter.activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(presenter.activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			) {
				// The dialog's callback is PermissionRequestCallback, which makes the real
				// request; the last argument passes null for the other callback.
				PermissionUtils.showPermissionDialog(presenter.activity,
						presenter.activity.getResources().getString(R.string.dialog_permission_title),
						presenter.activity.getResources().getString(com.m7.imkfsdk.R.string.dialog_permission_location),
						new PermissionRequestCallback(this),
						null
				);
			} else {
				presenter.onLocationPermissionResult(true, bean);
			}
		} else if (bean.getStatus() == 1) {
			//等待卸货(卸货)
			ARouter.getInstance().build("/logis_app/HaierLoadingActivity")
					.withParcelable("orderListVo", bean)
					.withInt("type", 1)
					.navigation();
		}
	}
}
