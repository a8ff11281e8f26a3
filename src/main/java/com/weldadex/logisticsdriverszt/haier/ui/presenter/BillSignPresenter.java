/*
 * Drives the settlement-bill signing screen. getPdfData fetches the bill confirmation data, and
 * getPdf downloads the settlement PDF to the fixed path from FileUtils.getSavePdfFile while a
 * progress dialog is shown. getESign signs by the settlement id alone, and toSign uploads the file
 * at that same path together with a sign id, so toSign expects getPdf to have finished writing it.
 * The Retrofit calls are mapped through LogisStatusFunc, run on the io scheduler and are delivered
 * on the main thread, and each subscription is added to the presenter's disposables. The fields
 * below are set by getPdf and read by the download callback.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.haier.ui.view.BillConfirmView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.network.api.BillApi;
import com.weldadex.network.api.ContractApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BillConfirmVo;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BillSignPresenter extends BasePresenter<BillConfirmView, BaseActivity> {
    /**
     * Handle of the running xUtils download, kept so that dismissing the dialog can cancel it.
     */
    private Callback.Cancelable mCancelable;
    /**
     * Bar inside the download dialog that the onLoading callback fills as a 0 to 100 percentage.
     */
    private ProgressBar mProgressBar;
    private CustomDialog dialog;

    /**
     * Asks the server to sign the settlement with only its id, and on success calls
     * view.signBill(), the same result toSign reports.
     */
    public void getESign(String settleMentPdfId) {
        RetrofitClient.createService(BillApi.class)
                .toSignBill(settleMentPdfId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // The response can arrive after the view has detached, so nothing is shown
                        // in that case.
                        if (view == null) {
                            return;
                        }
                        // A server-side failure shows the server's own message when it has one;
                        // any other error, such as a network or parse failure, shows the generic
                        // signing-failure text.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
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
                        // Registering the subscription lets the presenter dispose of it together
                        // with its other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String notifyVo) {
                        if (view != null) {
                            view.signBill();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(true).showUnConnectedToast(true));
    }

    /**
     * Downloads the settlement PDF through xUtils rather than Retrofit, saving it to the shared
     * PDF path and showing a dialog with a progress bar that cancels the download when dismissed.
     */
    public void getPdf(String settleMentPdfId) {
        // A missing token yields null, and string concatenation then writes the text "null" into
        // the query string.
        String token = SharedPrefs.getStringValue("shared_preference_token", null);
        String requestUrl = com.weldadex.network.config.PicServerConfig.getPicServerHost() + "billConfirm/show?token=" + token + "&settlementId=" + settleMentPdfId;
        RequestParams params = new RequestParams(requestUrl);
        // Any file already at the save path is deleted first, so with auto-resume on, the download
        // starts from an empty file instead of resuming from older content.
        if (FileUtils.getSavePdfFile(activity).exists())
            FileUtils.delete(FileUtils.getSavePdfFile(activity));
        params.setSaveFilePath(FileUtils.getSavePdfFile(activity).getAbsolutePath());
        //设置断点续传
        params.setAutoResume(true);
        //设置是否服务器根据请求返回的文件名重命名
        params.setAutoRename(false);
        // The request starts before the dialog and progress bar exist, which is why the callbacks
        // null-check both fields.
        mCancelable = download(params);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog = new CustomDialog(activity, com.m7.imkfsdk.R.style.Dialog);
        View view = inflater.inflate(R.layout.view_log_download, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        // This runs on every dismissal, whether by back press or by the success and error
        // callbacks, and it cancels the request unless it was already cancelled.
        dialog.setOnDismissListener(dialog -> {
            if (mCancelable != null && !mCancelable.isCancelled())
                mCancelable.cancel();
        });
        // Back press can close the dialog and so stop the download, but a touch outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //获取文件方法
    private Callback.Cancelable download(RequestParams params) {
        // The xUtils callback passes the saved file on success, shows a toast on error and reports
        // byte progress in onLoading.
        Callback.Cancelable cancelable = x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // The dialog is closed before the path is handed to the view, so the progress UI
                // is gone once the view receives the file.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                view.downloadBill(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // A failed download reuses the app-update download-failure string.
                view.showToast(R.string.version_apk_download_failure);
            }

            // A cancellation, for example from dismissing the dialog, shows nothing.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                if (mProgressBar != null) {
                    // A fixed maximum of 100 lets the value below be a plain percentage.
                    mProgressBar.setMax(100);
                    // Percent is computed in long as 100*current/total, for example 100*512/2048 =
                    // 25. An unknown or empty total shows 0.
                    mProgressBar.setProgress(total > 0 ? (int) (100L * current / total) : 0);
                    Logger.d("log_download::" + current);
                }
            }
        });
        return cancelable;
    }

    /**
     * Loads the bill confirmation data for a settlement and passes it to view.billConfirmSuccess,
     * with the same error handling as getESign.
     */
    public void getPdfData(String settleMentPdfId) {
        RetrofitClient.createService(ContractApi.class)
                .settleToPdf(settleMentPdfId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<BillConfirmVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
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
                    public void onNext(BillConfirmVo notifyVo) {
                        view.billConfirmSuccess(notifyVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }

    /**
     * Uploads the locally saved PDF as a multipart request together with the sign id, then reports
     * success through view.signBill().
     */
    public void toSign(String signId) {
        // The PDF is read from the same path getPdf writes and is sent as raw bytes.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), FileUtils.getSavePdfFile(context));
        // The sign id travels as a separate plain-text part beside the file.
        RequestBody sign = RequestBody.create(MediaType.parse("text/plain"), signId);
// MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", FileUtils.getSavePdfFile(context).getName(), requestFile);
        RetrofitClient.createService(ContractApi.class)
                .signWithFile(body, sign)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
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
                    public void onNext(Object data) {
                        if (view != null) {
                            view.signBill();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                }, activity).setCanceledOnTouchOutside(true).showProgress(true));
    }
}
