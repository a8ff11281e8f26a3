/*
 * Callbacks that deliver balance info, a price amount string, and a payment success signal.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.BalanceVo;
import com.winspread.base.BaseView;

public interface PaymentView extends BaseView {
    void getInfo(BalanceVo data);

    void getPriceAomunt(String priceAomunt);

    void PaySuccess();
}
