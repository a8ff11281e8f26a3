/*
 * Downloads a PDF with xUtils into the file from FileUtils.getSaveSignedPdfFile and shows a
 * progress dialog while it runs. getPdf works out the URL, removes any earlier file, starts the
 * download, and only then builds the dialog. Because of that order, the download callbacks
 * null-check the dialog and progress bar they share through fields. On success the dialog closes
 * and the view gets the saved file's absolute path. On error it shows a download-failure toast.
 * Dismissing the dialog cancels a running download.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.m7.imkfsdk.R;
import com.weldadex.logisticsdriverszt.view.ReceiptPdfView;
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

public class PdfPresenter extends BasePresenter<ReceiptPdfView, BaseActivity> {
    /**
     * Handle of the running download, kept so the dialog's dismiss listener can cancel it.
     */
    private Callback.Cancelable downloadTask;
    /**
     * Progress dialog from the latest getPdf call. The download callbacks close it on success or
     * failure.
     */
    private CustomDialog dialog;
    /**
     * Bar inside the dialog that onLoading updates. It stays null until the dialog layout is
     * inflated.
     */
    private ProgressBar progressBar;

    public void getPdf(String url, boolean isAbsoluteUrl){
        String urlAbs;
        // A relative url is appended to the picture-server host, so it must start the way that
        // host expects. An absolute url is used unchanged.
        if (!isAbsoluteUrl){
            urlAbs = PicServerConfig.getPicServerHost() + url;
        }else{
            urlAbs = url;
        }
        RequestParams downloadParams = new RequestParams(urlAbs);
        // An earlier file at the save path is deleted first. With auto-resume on, a leftover file
        // would otherwise be treated as a partial download to continue.
        if (FileUtils.getSaveSignedPdfFile(activity).exists()){
            FileUtils.delete(FileUtils.getSaveSignedPdfFile(activity));
        }


        // 设置断点续传
        downloadParams.setSaveFilePath(FileUtils.getSaveSignedPdfFile(activity).getAbsolutePath());
        downloadParams.setAutoResume(true);
        // Auto-rename is off, so the result always lands at the fixed signed-PDF path that was
        // just cleared.
        downloadParams.setAutoRename(false);
        downloadTask = startDownload(downloadParams);

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The dialog style comes from the imported library's R class, while the layout and
        // progress-bar id come from the app's R.
        dialog = new CustomDialog(activity, R.style.Dialog);
        View rootView = layoutInflater.inflate(com.ys.logisticsdriverszt.R.layout.view_log_download, null);
        dialog.addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = rootView.findViewById(com.ys.logisticsdriverszt.R.id.progressbar);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Any dismissal, including the back button, cancels a download that is still
                // running. The dismiss calls in onSuccess and onError also trigger this listener.
                if (downloadTask != null && !downloadTask.isCancelled()) {
                    downloadTask.cancel();
                }
            }
        });

        // The dialog can be closed with back but not by touching outside it, so the user cancels
        // only on purpose.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    private Callback.Cancelable startDownload(RequestParams downloadParams) {

        return x.http().get(downloadParams, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // The dialog may already be closed, for example by the user, so it is dismissed
                // only while still showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                view.showPdf(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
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
            public void onLoading(long total, final long current, boolean isDownloading) {
                if (progressBar != null) {
                    // The bar runs from 0 to 100 so that it can show the percentage computed on
                    // the next line.
                    progressBar.setMax(100);
                    // The value is a percentage, e.g. 512000 of 2048000 bytes gives 25. An unknown
                    // or empty total shows 0.
                    progressBar.setProgress(total > 0 ? (int) (current * 100 / total) : 0);
                    Logger.d("log_download::" + current);
                }
            }
        });
    }
}
