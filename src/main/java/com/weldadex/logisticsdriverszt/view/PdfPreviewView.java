/*
 * Single callback that hands a screen the file path of a PDF to show.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface PdfPreviewView extends BaseView {
    void showPdf(String filePath);

}
