/*
 * One callback that signals quoted price success and carries no payload.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface QuotedPriceView extends BaseView {
    void quotedPricePriceSuccess();
}
