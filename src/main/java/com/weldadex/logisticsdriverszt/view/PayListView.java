/*
 * One callback that delivers the loaded payees as an ArrayList of PayeeVo.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.PayeeVo;
import com.winspread.base.BaseView;

import java.util.ArrayList;

public interface PayListView extends BaseView {
    void getPayListSuccess(ArrayList<PayeeVo> data);
}
