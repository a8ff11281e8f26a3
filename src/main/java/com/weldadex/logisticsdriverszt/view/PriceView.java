/*
 * Callbacks for a price list load with success and failure, plus a separate delivery of price
 * sums.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.PriceListVo;
import com.weldadex.network.vo.PriceSumVo;
import com.winspread.base.BaseView;

public interface PriceView extends BaseView {
    void priceListSuccess(PriceListVo priceListVo);

    void priceListFailure();

    void priceSum(PriceSumVo priceSumVo);
}
