/*
 * Downloads a signed PDF from a path on the picture server and shows it through PdfShowView.
 * getPdf appends the path to the host, deletes any file at the signed-PDF save path and starts the
 * download. It then builds a cancellable progress dialog. The callback updates the bar, closes the
 * dialog on success or error and passes the saved path to the view. The dialog, bar and download
 * task are fields shared by getPdf and the callback. The save path is the same one
 * PicServerPdfDownloader writes, so each download replaces the other's file.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.m7.imkfsdk.R;
import com.weldadex.logisticsdriverszt.haier.ui.view.PdfShowView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.Logger;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SignedPdfDownloader extends BasePresenter<PdfShowView, BaseActivity> {
    private CustomDialog dialog;
    private ProgressBar progressBar;
    private Callback.Cancelable downloadTask;

    public SignedPdfDownloader() {

    }

    public void getPdf(String pdf) {
        // The given path is appended to the host with no separator added, so it must fit directly
        // after the host string.
        String remoteUrl = com.weldadex.network.config.PicServerConfig.getPicServerHost() + pdf;
        RequestParams params = new RequestParams(remoteUrl);
        if (FileUtils.getSaveSignedPdfFile(activity).exists()) {
            // The old copy is removed so auto-resume cannot build on an earlier file, and
            // auto-rename is off so the fixed save path is kept whatever the response headers say.
            FileUtils.delete(FileUtils.getSaveSignedPdfFile(activity));
        }
        //自定义保存路径
        params.setSaveFilePath(FileUtils.getSaveSignedPdfFile(activity).getAbsolutePath());
        params.setAutoResume(true);//设置是否在下载是自动断点续传
        params.setAutoRename(false);//设置是否根据头信息自动命名文件

        // The task is stored so the dismiss listener can cancel it. It starts before the dialog is
        // built, which is why the callbacks null-check dialog and progressBar.
        downloadTask = startDownload(params);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog = new CustomDialog(activity, R.style.Dialog);
        View view = inflater.inflate(com.ys.logisticsdriverszt.R.layout.view_log_download, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = (ProgressBar) view.findViewById(com.ys.logisticsdriverszt.R.id.progressbar);

        // A back press dismisses the dialog but an outside touch does not; any dismiss cancels a
        // task that is not already cancelled.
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
                // Any error closes the dialog and shows the download-failure string; cancellation
                // does nothing in onCancelled.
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
                    // The percentage uses long arithmetic before the cast. For example, 750 of
                    // 3000 bytes gives 75000 / 3000 = 25. A total of 0 or less keeps the bar at 0.
                    progressBar.setProgress(total > 0 ? (int)(100*current/total) : 0);
                    Logger.d("log_download::"+current);
                }
            }
        });
    }
}
