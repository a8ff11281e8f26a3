/*
 * Downloads a signed PDF from the picture server into a fixed local file while a progress dialog
 * is shown, then gives the saved path to the AgreementPdfView. getPdf starts the xUtils request
 * and then builds the dialog. The download callbacks and the dialog's dismiss listener share
 * downloadDialog, progressBar and downloadTask: dismissing the dialog cancels a running transfer,
 * and success or error dismisses the dialog.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.m7.imkfsdk.R;
import com.weldadex.logisticsdriverszt.view.AgreementPdfView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.network.config.PicServerConfig;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.Logger;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PdfDownloadPresenter3 extends BasePresenter<AgreementPdfView, BaseActivity> {

    //文件下载进度对话框
    private CustomDialog downloadDialog;
    private ProgressBar progressBar;

    /**
     * Handle of the running request, which the dialog's dismiss listener uses to cancel it.
     */
    private Callback.Cancelable downloadTask;

    /**
     * 获取pdf文件
     */
    public void getPdf(String pdfPath) {
        // The relative pdfPath is appended to the configured picture server host.
        RequestParams params = new RequestParams(PicServerConfig.getPicServerHost() + pdfPath);
        // An earlier file at the save location is deleted first, so autoResume does not continue
        // from leftover bytes of a previous download.
        if (FileUtils.getSaveSignedPdfFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSaveSignedPdfFile(activity));
        }
        params.setSaveFilePath(FileUtils.getSaveSignedPdfFile(activity).getAbsolutePath());
        params.setAutoResume(true);
        // autoRename is off, so the file is written exactly at getSaveSignedPdfFile's path.
        params.setAutoRename(false);
        // The request starts before the dialog and progress bar are assigned, which is why the
        // callbacks check both for null.
        downloadTask = startDownload(params);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        downloadDialog = new CustomDialog(activity, R.style.Dialog);
        View view = inflater.inflate(com.ys.logisticsdriverszt.R.layout.view_log_download, null);
        downloadDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = view.findViewById(com.ys.logisticsdriverszt.R.id.progressbar);
        // Dismissing the dialog, by back press or by the success or error callback, cancels the
        // task only if it has not already been cancelled.
        downloadDialog.setOnDismissListener(dialog -> {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
            }
        });
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
    }

    /**
     * 下载文件
     * @param params 下载请求参数
     * @return 下载任务
     */
    private Callback.Cancelable startDownload(RequestParams params) {
        return org.xutils.x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                view.showToast(com.ys.logisticsdriverszt.R.string.version_apk_download_failure);
            }

            @Override
            public void onSuccess(File result) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                view.showPdf(result.getAbsolutePath());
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
                if (progressBar != null) {
                    progressBar.setMax(100);
                    // Percent is computed in long arithmetic before the cast, e.g. 512 of 2048
                    // bytes gives 100*512/2048 = 25. A total of 0 or less shows 0 instead of
                    // dividing by zero.
                    progressBar.setProgress(total > 0 ? (int) (100L * current / total) : 0);
                    Logger.d("log_download::" + current);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }
}
