/*
 * Downloads the prepaid-settlement PDF for one settlement id and receipt date and passes the saved
 * file path to the view. getPdf builds a query URL from the host, both arguments and the token
 * stored in SharedPrefs. It then replaces any file at the plain PDF save path, starts the download
 * and shows a progress dialog. The callback shares the dialog, progress bar and task fields with
 * getPdf: it fills the bar as a percentage and dismisses the dialog on success or error.
 * Dismissing the dialog cancels the task.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.m7.imkfsdk.R;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.haier.ui.view.PdfDisplayView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.Logger;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PrepaidPdfDownloader extends BasePresenter<PdfDisplayView, BaseActivity> {
    private CustomDialog dialog;
    private ProgressBar progressBar;
    private Callback.Cancelable downloadTask;

    public PrepaidPdfDownloader() {

    }

    public void getPdf(String settlementId, String receiptDate) {
        // The arguments and token are joined into the query string without encoding, so the values
        // must already be valid there. The token lookup defaults to null.
        String remoteUrl = com.weldadex.network.config.PicServerConfig.getPicServerHost()
                + "wlFcSettlementPrepaid/show?" + "settlementId=" + settlementId + "&receiptDate=" + receiptDate
                + "&token=" + SharedPrefs.getStringValue("shared_preference_token", null);
        RequestParams params = new RequestParams(remoteUrl);
        // The save target is getSavePdfFile rather than the signed-PDF file that the other two
        // downloaders write, so a prepaid download leaves their file alone. An existing copy is
        // removed first so auto-resume starts fresh.
        if (FileUtils.getSavePdfFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSavePdfFile(activity));
        }
        //自定义保存路径
        params.setSaveFilePath(FileUtils.getSavePdfFile(activity).getAbsolutePath());
        params.setAutoResume(true);//设置是否在下载是自动断点续传
        params.setAutoRename(false);//设置是否根据头信息自动命名文件

        // The download begins before the dialog exists, so the callbacks null-check both dialog
        // and progressBar, and progress that arrives before the bar is assigned is dropped.
        downloadTask = startDownload(params);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog = new CustomDialog(activity, R.style.Dialog);
        View view = inflater.inflate(com.ys.logisticsdriverszt.R.layout.view_log_download, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = (ProgressBar) view.findViewById(com.ys.logisticsdriverszt.R.id.progressbar);

        // Any dismiss that is not preceded by cancellation cancels the task, including a back
        // press, because setCancelable is true; outside touches are ignored.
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
                // The view receives the absolute path of the file written to the save path.
                view.showPdf(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Any failure closes the dialog and shows the download-failure string.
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
                    // For example, 300 of 1200 bytes gives 30000 / 1200 = 25 percent. A total of 0
                    // or less shows 0 instead of dividing.
                    progressBar.setProgress(total > 0 ? (int)(100*current/total) : 0);
                    Logger.d("log_download::"+current);
                }
            }
        });
    }
}
