/*
 * Single callback that hands the screen a PDF path to show.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface AgreementPdfView extends BaseView {
    void showPdf(String pdfPath);
}
