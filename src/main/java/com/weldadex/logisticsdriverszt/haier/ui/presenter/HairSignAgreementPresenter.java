/*
 * Drives the agreement screen: it signs the partner agreement through AgreementApi and downloads
 * the agreement PDF with a progress dialog, reporting both to an AgreementDownloadView. The
 * download runs through xUtils. Its Cancelable, the dialog and the dialog's ProgressBar are kept
 * in fields so the download callbacks can update and close the dialog, and closing the dialog can
 * cancel the download. getPdf starts the download before it builds the dialog, so the callbacks
 * check both fields for null.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.haier.ui.view.AgreementDownloadView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.network.api.AgreementApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HairSignAgreementPresenter extends BasePresenter<AgreementDownloadView, BaseActivity> {


    /**
     * Handle of the running download. The dialog's dismiss listener cancels it unless it is
     * already cancelled.
     */
    private Callback.Cancelable downloadTask;
    private CustomDialog dialog;
    /**
     * Set in getPdf after the download has started; onLoading skips progress updates until it
     * exists.
     */
    private ProgressBar progressBar;

    /**
     * 签订协议
     */
    public void getESign() {
        // Signs the agreement for the logged-in driver. If there is no login, driverId stays null
        // and is sent as is.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        String driverId = null;
        if (loginVo != null && loginVo.getDriver() != null) {
            driverId = loginVo.getDriver().getDriverId();
        }
        SharedPrefs.getStringValue("shared_preference_token", "");
        RetrofitClient.createService(AgreementApi.class)
                .signAgreement(driverId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // API errors show the server message, with driver_sign_failure as the
                        // fallback; any other throwable shows driver_sign_failure.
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
                    public void onNext(Object data) {
                        // A successful response only triggers view.signAgreement; the payload
                        // itself is not used.
                        if (view == null) {
                            return;
                        }
                        view.signAgreement();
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
     * 下载协议pdf并显示进度弹框
     */

    public void getPdf() {
        // The stored token and the driver id are concatenated into the query string. If either one
        // is missing, the literal text null ends up in the URL.
        String token = SharedPrefs.getStringValue("shared_preference_token", null);
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        String driverId = null;
        if (loginVo != null && loginVo.getDriver() != null) {
            driverId = loginVo.getDriver().getDriverId();
        }
        String url = com.weldadex.network.config.PicServerConfig.getPicServerHost() + "downloadPartnerAgreement?token="
                + token + "&driverId=" + driverId;
        RequestParams requestParams = new RequestParams(url);

        //判断文件是否存在，存在则先删除
        if (FileUtils.getSavePdfFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSavePdfFile(activity));
        }
        // The file is saved to the same fixed PDF path that was just cleared, with renaming turned
        // off, so the download is written at that exact path.
        requestParams.setSaveFilePath(FileUtils.getSavePdfFile(activity).getAbsolutePath());
        requestParams.setAutoResume(true);//断点续传
        requestParams.setAutoRename(false);//是否根据头信息自动命名文件
        downloadTask = downloadPdf(requestParams);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        dialog = new CustomDialog(activity, com.m7.imkfsdk.R.style.Dialog);
        View contentView = inflater.inflate(R.layout.view_log_download, null);
        dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressbar);
        // Any dismissal, whether by back press or by the success and error callbacks, cancels the
        // download if it is still active.
        dialog.setOnDismissListener(dialog -> {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
            }
        });
        dialog.setCancelable(true);
        // Back press closes the dialog, and so cancels the download, but touches outside the
        // dialog are ignored.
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
                    // The percent is current*100/total in long arithmetic; for example, 300 of
                    // 1200 bytes gives 25. Multiplying first stops small fractions from truncating
                    // to zero.
                    if (total > 0) {
                        progressBar.setProgress((int) ((current * 100) / total));
                    }
                    Logger.d("log_download::" + current);
                }
            }

            @Override
            public void onSuccess(File result) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Hands the absolute path of the saved file to the view.
                view.downloadAgreement(result.getAbsolutePath());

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
