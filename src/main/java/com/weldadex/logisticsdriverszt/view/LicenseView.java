/*
 * One callback that passes a business licence picture as a plain string.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface LicenseView extends BaseView {
    void getBusinessLicensePic(String data);

}
