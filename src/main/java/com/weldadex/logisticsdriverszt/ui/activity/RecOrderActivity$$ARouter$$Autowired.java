/*
 * Copies launch extras from the Intent into RecOrderActivity fields when inject is called with
 * that activity: the "orderDetailVo" parcelable, and the "fromGoodsSrc" boolean, which keeps the
 * field's current value when the extra is absent.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.OrderDetailVo;

public class RecOrderActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any other target type.
        RecOrderActivity substitute = (RecOrderActivity)target;
        substitute.orderDetail = (OrderDetailVo) substitute.getIntent().getParcelableExtra("orderDetailVo");
        substitute.fromGoodsSrc = substitute.getIntent().getBooleanExtra("fromGoodsSrc", substitute.fromGoodsSrc);
    }
}
