/*
 * One callback that gives the screen the file path of the PDF it should show.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.winspread.base.BaseView;

public interface PdfShowView extends BaseView {
    void showPdf(String pdfFilePath);
}
