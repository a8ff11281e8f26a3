/*
 * Callbacks for managing payees: list load success or failure, setting a default payee with
 * success or failure, deleting a payee, and a plain request to refresh the list.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.PayeeVo;
import com.winspread.base.BaseView;

import java.util.ArrayList;

public interface PayeeView extends BaseView {
    void getPayListSuccess(ArrayList<PayeeVo> data);

    void getPayListFailure();

    void setDefaultPayeeSuccess(String data);

    void setDefaultPayeeFailure();

    void delPayeeSuccess(String data);

    void notifyList();
}
