/*
 * Shows the startup screen, then moves to login. On first run, tracked by the "firstRun"
 * preference, it shows a non-cancellable privacy dialog containing a web page. Accepting starts
 * the timed navigation, and declining goes to login at once; otherwise the timer starts
 * immediately. The timer waits splashDelayMs, then marks firstRun false, opens login and finishes.
 * Its subscriptions are collected so onDestroy can dispose any that are still pending.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.widget.LollipopFixedWebView;
import com.ys.logisticsdriverszt.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/logis_app/SplashActivity")
public class SplashActivity extends MBaseActivity {
    /**
     * Holds each timer subscription; onDestroy disposes the live ones so navigation cannot fire
     * after the activity is gone.
     */
    private List<Disposable> disposables = new ArrayList<>();
    // 控制启动页的显示时间
    public static int splashDelayMs = 1000;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, false);
        if (SharedPrefs.getBooleanValue("firstRun", true)) {
            // The builder is given the foreground activity from ActivityManager rather than this
            // instance.
            CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
            View bottomView = getLayoutInflater().inflate(R.layout.logiso_dialog_privacy_policy, null);
            LollipopFixedWebView webView = bottomView.findViewById(R.id.webView);
            webView.loadUrl("https://privacy.example/secret_right.html");
            builder
                    .setTitle(App.instance.getResources().getString(R.string.first_run_agree_title))
                    .setContentView(bottomView)
                    .setLineShow(true)
                    .setNegativeShow(true)
                    .setTvNegativeShow(true)
                    .setPositive(App.instance.getResources().getString(R.string.first_run_agree), (dialog, which) -> {
                        dialog.dismiss();
                        startDelayedNavigation();
                    })
                    .setNegative((dialog, which) -> {
                        dialog.dismiss();
                        ARouter.getInstance().build("/logis_app/LoginActivity").navigation();
                        finish();
                    });
            Dialog dialog = builder.create();
            // Both flags are off, so the user must pick a button: neither a back press nor an
            // outside tap can dismiss the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            startDelayedNavigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Entries that are already completed or disposed are skipped, and null entries are
        // tolerated.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void startDelayedNavigation() {
        // For example, with the default of 1000, login opens one second after this call. The wait
        // runs on the io scheduler and the result is handled on the main thread.
        Observable
                .timer(splashDelayMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // The timer emits once, so this runs a single time; it writes firstRun as
                    // false on every launch, including those after the first.
                    @Override
                    public void onNext(Object t) {
                        // 存任何值 证明已经同意隐私政策
                        SharedPrefs.putBooleanValue("firstRun", false);
                        ARouter.getInstance().build("/logis_app/LoginActivity").navigation();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_splash;
    }

    @Override
    public void initPresenter() {

    }
}
