/*
 * Callbacks that deliver an untyped download-status result and a SignDetailVo signing status.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.weldadex.network.vo.SignDetailVo;
import com.winspread.base.BaseView;

public interface SignStatusView extends BaseView {
    void  checkDownloadStatus(Object o);

    void checkStatus(SignDetailVo vo);
}
