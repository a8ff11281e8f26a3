/*
 * Single callback that hands the screen a PDF path to display.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface StatementPdfView extends BaseView {
    void showPdf(String pdfPath);
}
