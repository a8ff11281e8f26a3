/*
 * Downloads a PDF from a path on the picture server into the signed-PDF save file and passes the
 * saved path to the view. getPdf appends the path to the host and clears any old copy. It starts
 * the download and only then builds and shows a progress dialog. The callback fills that dialog's
 * bar and dismisses the dialog on success or error. The dialog, bar and running task are fields
 * shared by getPdf and the callback, and dismissing the dialog cancels the task if it is not
 * already cancelled.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.m7.imkfsdk.R;
import com.weldadex.logisticsdriverszt.haier.ui.view.PdfPreviewView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.network.config.PicServerConfig;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.Logger;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PicServerPdfDownloader extends BasePresenter<PdfPreviewView, BaseActivity> {
    /**
     * This field is assigned in getPdf only after the download has started, so the callbacks check
     * it for null.
     */
    private CustomDialog dialog;
    private ProgressBar progressBar;
    private Callback.Cancelable downloadTask;

    public PicServerPdfDownloader() {

    }

    public void getPdf(String pdf) {
        // The argument is appended to the host exactly as given; no separator is inserted, so the
        // caller supplies any slash the joined URL needs.
        String remoteUrl = PicServerConfig.getPicServerHost() + pdf;
        RequestParams params = new RequestParams(remoteUrl);
        // Any earlier file at the save path is deleted first, so that with auto-resume on the
        // download does not continue from an older file's bytes.
        if (FileUtils.getSaveSignedPdfFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSaveSignedPdfFile(activity));
        }
        //自定义保存路径
        params.setSaveFilePath(FileUtils.getSaveSignedPdfFile(activity).getAbsolutePath());
        params.setAutoResume(true);//设置是否在下载是自动断点续传
        params.setAutoRename(false);//设置是否根据头信息自动命名文件

        downloadTask = startDownload(params);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog = new CustomDialog(activity, R.style.Dialog);
        View view = inflater.inflate(com.ys.logisticsdriverszt.R.layout.view_log_download, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = (ProgressBar) view.findViewById(com.ys.logisticsdriverszt.R.id.progressbar);

        // A back press can dismiss the dialog because setCancelable is true, while touches outside
        // cannot. Any dismiss cancels a task that is not already cancelled.
        dialog.setOnDismissListener(dialog1 -> {
            if (null != downloadTask && !downloadTask.isCancelled()) {
                downloadTask.cancel();
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 文件下载
     */
    private Callback.Cancelable startDownload(RequestParams params) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {

            @Override
            public void onSuccess(File result) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The view receives the absolute path of the saved file.
                view.showPdf(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Any error, whatever its cause, closes the dialog and shows the download-failure
                // string.
                view.showToast(com.ys.logisticsdriverszt.R.string.version_apk_download_failure);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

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
                if (null != progressBar) {
                    progressBar.setMax(100);
                    // The percentage is computed in long before the cast. For example, 512 of 2048
                    // bytes gives 51200 / 2048 = 25. A total of 0 or less keeps the bar at 0 and
                    // avoids dividing by zero.
                    progressBar.setProgress(total > 0 ? (int)(100*current/total) : 0);
                    Logger.d("log_download::"+current);
                }
            }
        });
    }
}
