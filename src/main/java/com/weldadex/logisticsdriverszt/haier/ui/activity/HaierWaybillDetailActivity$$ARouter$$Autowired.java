/*
 * Fills HaierWaybillDetailActivity's waybillId from the launching Intent's "waybillId" string
 * extra when ARouter injection runs, after first looking up ARouter's SerializationService.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HaierWaybillDetailActivity$$ARouter$$Autowired implements  ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HaierWaybillDetailActivity substitute = (HaierWaybillDetailActivity) target;
        // getStringExtra gives null when the Intent has no such extra, so waybillId can be null
        // afterwards.
        substitute.waybillId = substitute.getIntent().getStringExtra("waybillId");
    }
}
