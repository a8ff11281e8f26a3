/*
 * Single callback that hands the screen a PDF path to display.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface ReceiptPdfView extends BaseView {
    void showPdf(String pdfPath);
}
