/*
 * Downloads a signed PDF to a fixed local file with xUtils while a progress dialog is shown, then
 * asks the view to open the file. getPdf deletes any earlier file, starts the download and then
 * builds the dialog. The dialog, its progress bar and the download task are kept in fields shared
 * with the download callbacks. Dismissing the dialog cancels the task if it is not already
 * cancelled, and the success and error callbacks dismiss the dialog themselves.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.m7.imkfsdk.R;
import com.weldadex.logisticsdriverszt.view.PdfViewerView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.Logger;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PdfDownloadPresenter2 extends BasePresenter<PdfViewerView, BaseActivity> {

    private CustomDialog loadingDialog;
    private ProgressBar progressBar;
    /**
     * Kept so that the dialog's dismiss listener can cancel the running download.
     */
    private Callback.Cancelable downloadTask;

    public void getPdf(String url) {
        RequestParams params = new RequestParams(url);
        // Any existing file at the save path is deleted before the download is pointed at that
        // same path.
        if (FileUtils.getSaveSignedPdfFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSaveSignedPdfFile(activity));
        }
        params.setSaveFilePath(FileUtils.getSaveSignedPdfFile(activity).getAbsolutePath());
        // 设置断点续传
        params.setAutoResume(true);
        params.setAutoRename(false);
        // The download starts before the dialog and progress bar exist, so the callbacks check
        // those fields for null before using them.
        Callback.Cancelable cancelable = startDownload(params);
        this.downloadTask = cancelable;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadingDialog = new CustomDialog(activity, R.style.Dialog);
        View v = inflater.inflate(com.ys.logisticsdriverszt.R.layout.view_log_download, null);
        loadingDialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = (ProgressBar) v.findViewById(com.ys.logisticsdriverszt.R.id.progressbar);
        // Runs on every dismissal, including a back press and the dismiss calls in the success and
        // error callbacks. Only a task that is not already cancelled is cancelled.
        loadingDialog.setOnDismissListener(dialog -> {
            if (downloadTask != null && (!downloadTask.isCancelled()))
                downloadTask.cancel();
        });
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    private Callback.Cancelable startDownload(RequestParams params) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                //下载完成，打开PDF
                view.showPdf(result.getAbsolutePath());
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                view.showToast(com.ys.logisticsdriverszt.R.string.version_apk_download_failure);
            }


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
                if (progressBar != null) {
                    progressBar.setMax(100);
                    // Progress is a percentage computed in long arithmetic. For example, 300 of
                    // 1200 bytes gives 25, and an unknown or zero total shows 0.
                    progressBar.setProgress(total > 0 ? (int) (current * 100 / total) : 0);
                    Logger.d("log_download::" + current);
                }
            }
        });
    }


}
