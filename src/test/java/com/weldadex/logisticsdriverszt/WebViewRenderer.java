package com.weldadex.logisticsdriverszt;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.text.Html;
import android.webkit.WebView;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;

/**
 * Stand-in for the WebView renderer, which the host (Robolectric) lacks: every page load finishes,
 * its clients told as a renderer tells them, and the print adapter writes the text of the page last
 * loaded from data into an A4 PDF with OpenPDF (its CJK font, so Chinese text stays). A page loaded
 * from a URL is not fetched: it prints empty. Registered for every run in robolectric.properties.
 */
@Implements(WebView.class)
public class WebViewRenderer extends ShadowWebView {
    public WebViewRenderer() {
        performSuccessfulPageLoadClientCallbacks();
    }

    /** Every load here finishes at once, so a page is always fully loaded. */
    @Implementation
    protected int getProgress() {
        return 100;
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter() {
        return createPrintDocumentAdapter("default");
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                WriteResultCallback callback) {
                try {
                    Document document = new Document(PageSize.A4);
                    PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(destination.getFileDescriptor()));
                    writer.setCloseStream(false);
                    document.open();
                    Font font = new Font(BaseFont.createFont("STSongStd-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED), 11);
                    for (String line : pageText().split("\n")) {
                        if (!line.trim().isEmpty()) {
                            document.add(new Paragraph(line.trim(), font));
                        }
                    }
                    document.close();
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (Exception e) {
                    callback.onWriteFailed(e.toString());
                }
            }
        };
    }

    /** The loaded page's text: no head, a line a block or table row, cells apart, entities decoded. */
    private String pageText() {
        String html = getLastLoadDataWithBaseURL() != null ? getLastLoadDataWithBaseURL().data
                : getLastLoadData() != null ? getLastLoadData().data : "";
        String blocks = html.replaceAll("(?is)<(head|style|script)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)</(p|h\\d|tr|div|li)>|<br\\s*/?>", "\n")
                .replaceAll("(?i)</t[dh]>", " ");
        return Html.fromHtml(blocks.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
