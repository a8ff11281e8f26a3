/*
 * Fills SelectVehicleActivity's vehicle and orderId fields from the launching intent's string
 * extras of the same names, after first fetching a SerializationService from ARouter.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SelectVehicleActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectVehicleActivity substitute = (SelectVehicleActivity) target;
    // A missing extra leaves the field null, which turns off preselection in the activity.
    substitute.vehicle = substitute.getIntent().getStringExtra("vehicle");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");

    }
}
