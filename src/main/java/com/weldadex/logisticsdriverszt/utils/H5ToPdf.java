package com.weldadex.logisticsdriverszt.utils;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.IOException;

/**
 * Prints a WebView page into a PDF file through the WebView's print adapter: the adapter lays the
 * page out on the given paper at 240 dpi with no margins and writes all pages into the file.
 */
public class H5ToPdf {

    /**
     * Called once the file is written, and also when writing failed or was cancelled, so the caller
     * can always close its waiting dialog.
     */
    public interface OnFinishListener {
        void callBack();
    }

    /**
     * @param filePath  where the PDF is written; an existing file is replaced
     * @param adapter   the page's print adapter (WebView.createPrintDocumentAdapter())
     * @param pdfHeight the caller's estimate of the page length (240 × view height / paper height in
     *                  mils); the adapter paginates the whole page itself, so it is not needed to
     *                  size the output
     * @param mediaSize the paper, e.g. ISO A4
     */
    public void webViewToPdf(String filePath, final PrintDocumentAdapter adapter, int pdfHeight, PrintAttributes.MediaSize mediaSize, final OnFinishListener listener) {
        final File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        final PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(mediaSize)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 240, 240))
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        adapter.onStart();
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final ParcelFileDescriptor descriptor;
                try {
                    descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                            | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                } catch (IOException e) {
                    finish(adapter, null, listener);
                    return;
                }
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        finish(adapter, descriptor, listener);
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        finish(adapter, descriptor, listener);
                    }

                    @Override
                    public void onWriteCancelled() {
                        finish(adapter, descriptor, listener);
                    }
                });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                finish(adapter, null, listener);
            }

            @Override
            public void onLayoutCancelled() {
                finish(adapter, null, listener);
            }
        }, new Bundle());
    }

    private static void finish(PrintDocumentAdapter adapter, ParcelFileDescriptor descriptor, OnFinishListener listener) {
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
        }
        adapter.onFinish();
        if (listener != null) {
            listener.callBack();
        }
    }
}
