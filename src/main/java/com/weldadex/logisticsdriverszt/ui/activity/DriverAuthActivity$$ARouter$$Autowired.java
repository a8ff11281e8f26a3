/*
 * Reads the "isMe" boolean extra from the activity's intent into DriverAuthActivity.isMe, keeping
 * the field's current value when the extra is missing; it also fetches the router's
 * SerializationService.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DriverAuthActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DriverAuthActivity substitute = (DriverAuthActivity)target;
        substitute.isMe = substitute.getIntent().getBooleanExtra("isMe", substitute.isMe);
    }
}
