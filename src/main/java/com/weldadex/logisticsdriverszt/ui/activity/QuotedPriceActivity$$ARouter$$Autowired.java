/*
 * Copies the Parcelable extras "goodList", "good" and "orderStatusBean" from the target activity's
 * launching Intent into its matching fields each time inject runs; an extra that is absent leaves
 * its field null.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuotedPriceActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes inject is only handed a QuotedPriceActivity; any other object throws
        // ClassCastException.
        QuotedPriceActivity substitute = (QuotedPriceActivity) target;
        substitute.goodListBean = (com.weldadex.network.vo.GoodVo.ListBean) substitute.getIntent().getParcelableExtra("goodList");
        substitute.goodsBean = (com.weldadex.network.vo.GoodVo.ListBean.GoodsBean) substitute.getIntent().getParcelableExtra("good");
        substitute.orderStatusBean = (com.weldadex.network.vo.GoodVo.ListBean.OrderStatusBean) substitute.getIntent().getParcelableExtra("orderStatusBean");
    }
}
