/*
 * Backs the contract result screen: it reports a completed signing through ContractApi.signSuccess
 * and downloads the contract PDF behind a progress dialog, sending results to a SignResultView.
 * The xUtils download handle, the dialog and its ProgressBar are kept in fields so the progress
 * callbacks can drive the bar and close the dialog, and dismissing the dialog can stop the
 * transfer. Because the download starts before the dialog is built, the callbacks check both
 * fields for null.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.haier.ui.view.SignResultView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.network.api.ContractApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.Logger;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SignElectronicContractPresenter extends BasePresenter<SignResultView, BaseActivity> {


    /**
     * Returned by downloadPdf. The dismiss listener cancels it unless it is already cancelled.
     */
    private Callback.Cancelable downloadTask;
    private CustomDialog dialog;
    /**
     * Assigned only after the download has started, so onLoading ignores progress events that
     * arrive before this is set.
     */
    private ProgressBar progressBar;

    /**
     * Sends the given driver id as the only map entry. The returned SignDetailVo goes to
     * view.signSuccess, which is skipped when the view is gone. The progress dialog and the
     * offline toast are both enabled.
     */
    public void getESign(String driverId) {
        SharedPrefs.getStringValue("shared_preference_token", "");
        Map<String, String> map = new HashMap<>();
        map.put("driverId", driverId);

        RetrofitClient.createService(ContractApi.class)
                .signSuccess(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<SignDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // API errors toast the server message, falling back to
                        // driver_sign_failure; any other throwable shows driver_sign_failure.
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            LogisStatusVo statusVo = exception.getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.driver_sign_failure);
                            }
                        } else {
                            view.showToast(R.string.driver_sign_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SignDetailVo signDetailVo) {
                        if (view != null) {
                            view.signSuccess(signDetailVo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity)
                        .cancleable(true)
                        .showProgress(true)
                        .showUnConnectedToast(true));
    }

    /**
     * 下载合同pdf并显示进度弹框
     */

    public void getPdf() {
        // The token and the driver id go into the query string as they are. A missing value
        // appears as the text null.
        String token = SharedPrefs.getStringValue("shared_preference_token", null);
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        String driverId = null;
        if (loginVo != null && loginVo.getDriver() != null) {
            driverId = loginVo.getDriver().getDriverId();
        }
        String url = com.weldadex.network.config.PicServerConfig.getPicServerHost() + "contractPdf/showContractSz?token="
                + token + "&driverId=" + driverId;
        RequestParams requestParams = new RequestParams(url);

        //判断文件是否存在，存在则先删除
        if (FileUtils.getSavePdfFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSavePdfFile(activity));
        }
        // The PDF goes to the fixed save path that was just cleared, with automatic renaming off,
        // so the result is always written at that path.
        requestParams.setSaveFilePath(FileUtils.getSavePdfFile(activity).getAbsolutePath());
        requestParams.setAutoResume(true);//断点续传
        requestParams.setAutoRename(false);//是否根据头信息自动命名文件
        downloadTask = downloadPdf(requestParams);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        dialog = new CustomDialog(activity, com.m7.imkfsdk.R.style.Dialog);
        View contentView = inflater.inflate(R.layout.view_log_download, null);
        dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressbar);
        // Closing the dialog in any way, including the dismiss calls in the callbacks, cancels an
        // active download.
        dialog.setOnDismissListener(dialog -> {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
            }
        });
        dialog.setCancelable(true);
        // Back press closes the dialog, and with it the download, but outside touches do not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * 下载pdf
     */
    private Callback.Cancelable downloadPdf(RequestParams entity) {

        return x.http().get(entity, new Callback.ProgressCallback<File>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                if (progressBar != null) {
                    progressBar.setMax(100);
                    // Converts bytes to a 0 to 100 value by multiplying before dividing in long
                    // arithmetic; for example, 512 of 2048 bytes gives 25.
                    progressBar.setProgress(total > 0 ? (int) ((current * 100) / total) : 0);
                    Logger.d("log_download::" + current);
                }
            }

            @Override
            public void onSuccess(File result) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // showPdf receives the absolute path of the downloaded file.
                view.showPdf(result.getAbsolutePath());

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The failure toast reuses the APK download failure string.
                view.showToast(R.string.version_apk_download_failure);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });

    }
}
