/*
 * Downloads a PDF from a URL to the fixed signed-PDF file path, shows a progress dialog while it
 * runs, then hands the saved path to the PdfPreviewView. getPdf deletes any old file at that path,
 * starts the xUtils download, and stores the task, dialog and progress bar in fields that the
 * download callbacks read. Dismissing the dialog cancels the task if it is not already cancelled.
 * Success or failure dismisses the dialog and then either opens the PDF or shows a failure toast.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.m7.imkfsdk.R;
import com.weldadex.logisticsdriverszt.view.PdfPreviewView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.Logger;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PdfDownloadPresenter extends BasePresenter<PdfPreviewView, BaseActivity> {

    /**
     * Set by getPdf and read by the dialog's dismiss listener, which uses it to stop an unfinished
     * download.
     */
    private Callback.Cancelable downloadTask;
    private CustomDialog dialog;
    private ProgressBar progressBar;


    public void getPdf(String apkUrl) {
        final RequestParams params = new RequestParams(apkUrl);
        if (FileUtils.getSaveSignedPdfFile(activity).exists()) {
        //如果目标文件存在，删除旧文件
            FileUtils.delete(FileUtils.getSaveSignedPdfFile(activity));
        }
        //    设置保存路径
        params.setSaveFilePath(FileUtils.getSaveSignedPdfFile(activity).getAbsolutePath());
        params.setAutoResume(true);
        // With autoRename off, the file stays at the exact path set above, which is the path
        // onSuccess passes to showPdf.
        params.setAutoRename(false);
        //    下载
        downloadTask = startDownload(params);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        dialog = new CustomDialog(activity, R.style.Dialog);
        View view = inflater.inflate(com.ys.logisticsdriverszt.R.layout.view_log_download, null);
        dialog.addContentView(
                view,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = (ProgressBar) view.findViewById(com.ys.logisticsdriverszt.R.id.progressbar);
        // setCancelable(true) lets the back key dismiss the dialog, and any dismissal cancels a
        // download that is not already cancelled.
        dialog.setOnDismissListener(dialog -> {
            if (downloadTask != null && !downloadTask.isCancelled()){
                downloadTask.cancel();
            }
        });
        //设置可以用“返回键”让Dialog取消
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private Callback.Cancelable startDownload(RequestParams params) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // Closes the dialog before showing the PDF from the saved file's absolute path.
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                view.showPdf(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //下载错误回调，关闭dialog
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                // The failure message comes from the version_apk_download_failure string.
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
                //下载过程回调
                if (progressBar != null) {
                    // Progress is shown as a percentage, so the maximum is fixed at 100.
                    progressBar.setMax(100);
                    // An unknown or empty total shows 0.
                    // For example, 512 of 2048 bytes gives 25.
                    progressBar.setProgress(total > 0 ? (int) ((current * 100) / total) : 0);


                    // Logs the number of bytes downloaded so far.
                    Logger.d("log_download::" + current);
                }

            }
        });
    }
}
