/*
 * One callback that gives the screen a download URL for the PDF it should show.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.winspread.base.BaseView;

public interface PdfDisplayView extends BaseView {
    void showPdf(String downloadUrl);
}
