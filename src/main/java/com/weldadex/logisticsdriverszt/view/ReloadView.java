/*
 * Callbacks for reload success, a sign reload, and a missing-vehicle signal.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface ReloadView extends BaseView {
    void reloadSuccess();

    void reloadSign();

    void vehicleIsNull();
}
