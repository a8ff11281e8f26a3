/*
 * Runs when ARouter injects an AddVehicleActivity, reading its type and truckId fields from string
 * extras of the same names. In initView, the activity uses these to pick detail, modify or add
 * mode and to load an existing vehicle.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills type and truckId from the intent; missing strings become null.
 */
public class AddVehicleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddVehicleActivity substitute = (AddVehicleActivity) target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    
    substitute.truckId = substitute.getIntent().getStringExtra("truckId");
    
  }
}
