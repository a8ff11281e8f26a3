/*
 * Fills the routed fields of AddHandCarActivity from its launching Intent. The string extras
 * "type", "trailerId" and "driverId" go into pageType, trailerId and driverId. It also looks up
 * the router's SerializationService each time inject runs.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddHandCarActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AddHandCarActivity substitute = (AddHandCarActivity)target;
        substitute.pageType = substitute.getIntent().getStringExtra("type");
      substitute.trailerId = substitute.getIntent().getStringExtra("trailerId");
      substitute.driverId = substitute.getIntent().getStringExtra("driverId");
  }
}
