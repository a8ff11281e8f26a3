/*
 * Callbacks that deliver a PDF file path to show and the SignDetailVo once signing succeeds.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.weldadex.network.vo.SignDetailVo;
import com.winspread.base.BaseView;

public interface SignResultView extends BaseView {
    void showPdf(String pdfFilePath);

    void signSuccess(SignDetailVo vo);
}
