/*
 * Injector for LoadingActivity's @Autowired fields. It reads the order from the intent extra
 * "orderListVo" and the load type from the extra "type". When "type" is absent, the field keeps
 * its current value, which is 0 unless something set it earlier.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoadingActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LoadingActivity substitute = (LoadingActivity)target;
        substitute.order = substitute.getIntent().getParcelableExtra("orderListVo");
        substitute.loadType = substitute.getIntent().getIntExtra("type", substitute.loadType);
    }
}
