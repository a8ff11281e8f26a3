/*
 * Downloads a payee agreement PDF and hands its local path to the view. getPdfUrl asks the payee
 * service for a file path, using the logged-in driver's id and an encrypted apply id, and passes
 * the returned path to getPdf. getPdf builds the download URL, removes any earlier saved PDF,
 * starts an xUtils download into a fixed save file and shows a cancellable progress dialog. The
 * download callbacks update the progress bar and close the dialog, then either show the PDF or a
 * failure toast. The progressBar, loadingDialog and downloadTask fields are shared by getPdf, the
 * dialog's dismiss listener and those callbacks.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.m7.imkfsdk.R;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.view.StatementPdfView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Uses the inherited view, activity and disposables members; view may be null, as the service
 * error handler checks.
 */
public class PayeeAgreementPresenter extends BasePresenter<StatementPdfView, BaseActivity> {
    private ProgressBar progressBar;
    private CustomDialog loadingDialog;
    /**
     * Kept so the dialog's dismiss listener can stop a download that is still running.
     */
    private Callback.Cancelable downloadTask;

    public PayeeAgreementPresenter() {
    }

    /**
     * A non-null imgUrl is treated as a relative path and appended to the picture server host.
     */
    public void getPdf(String imgUrl) {
        String token = SharedPrefs.getStringValue("shared_preference_token",null);
        String url;
        // Without an image path the signed agreement is fetched from the service with the user's token
        if (imgUrl == null) {
            url = RetrofitClient.getBaseUrl() + "downloadReceiveSignature?token=" + token;
        } else {
            url = com.weldadex.network.config.PicServerConfig.getPicServerHost() + imgUrl;
        }
        RequestParams params = new RequestParams(url);
        // Removing the old file makes the auto-resume download start empty rather than continue
        // onto a previous PDF at the same path.
        if (FileUtils.getSavePdfFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSavePdfFile(activity));
        }
        params.setSaveFilePath(FileUtils.getSavePdfFile(activity).getAbsolutePath());
        params.setAutoResume(true);
        // Keeps the saved file at the path set above, which onSuccess then reports to the view.
        params.setAutoRename(false);
        // The download starts before the dialog and progress bar exist, so early progress
        // callbacks find progressBar null and skip the update.
        downloadTask = startDownload(params);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadingDialog = new CustomDialog(activity, R.style.Dialog);
        View view = inflater.inflate(com.ys.logisticsdriverszt.R.layout.view_log_download, null);
        loadingDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = (ProgressBar) view.findViewById(com.ys.logisticsdriverszt.R.id.progressbar);
        // Any dismissal, including the back key, cancels a download that has not been cancelled
        // yet.
        loadingDialog.setOnDismissListener(dialog -> {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
            }
        });
        loadingDialog.setCancelable(true);
        // The back key can close the dialog, but touching outside it cannot.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * driverId stays null when no login or no driver is present, and is sent as null.
     */
    public void getPdfUrl(String applyId) {
        String driverId = null;
        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
            driverId = LoginManager.getInstance().getLoginVo().getDriver().getDriverId();
        }
        // LogisStatusFunc unwraps the service status into the path string; failures arrive in
        // onError, some of them as LogisApiException.
        RetrofitClient.createService(PayeeApi.class)
                .getPayeeAgreementPdf(driverId, AESOperator.encryptECB(applyId))
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets the presenter dispose it together with
                        // its other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String imgUrl) {
                        getPdf(imgUrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no attached view there is nowhere to show a toast, so the error is
                        // dropped.
                        if (view == null) {
                            return;
                        }
                        // The server's own message is shown when the API error carries one;
                        // otherwise a generic download-failure text is used.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(com.ys.logisticsdriverszt.R.string.wallet_add_payee_agreement_download_failure);
                            }
                        } else {
                            view.showToast(com.ys.logisticsdriverszt.R.string.wallet_add_payee_agreement_download_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false)
                );
    }

    private Callback.Cancelable startDownload(RequestParams params) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {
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
                    // Long math prevents overflow before the division: total 2000 and current 500
                    // give 500*100/2000 = 25. A total of zero or less shows 0.
                    progressBar.setProgress(total > 0 ? (int) (current * 100 / total) : 0);
                    Logger.d("log_download::" + current);
                }
            }

            @Override
            public void onSuccess(File result) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // result is the file written to the save path set in getPdf.
                view.showPdf(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The dialog is dismissed before the toast, which also runs the dismiss listener.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                view.showToast(com.ys.logisticsdriverszt.R.string.version_apk_download_failure);
            }

            // A cancel only comes from the dialog being dismissed, so nothing remains to close
            // here.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
