/*
 * Callbacks a presenter invokes on its screen: one passes a download URL, one carries no data.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.winspread.base.BaseView;

public interface AgreementDownloadView extends BaseView {
    void downloadAgreement(String url);

    void signAgreement();
}
