/*
 * Callbacks for one advance list load: success carries an AdvanceEntity, and failure carries
 * nothing.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.AdvanceEntity;
import com.winspread.base.BaseView;

public interface AdvanceListView extends BaseView {

    void getOrderListSuccess(AdvanceEntity vo);

    void getOrderListFailure();
}
