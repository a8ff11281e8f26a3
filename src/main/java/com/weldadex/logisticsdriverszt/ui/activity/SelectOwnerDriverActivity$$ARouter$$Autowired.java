/*
 * Copies the driverId and truckId string extras and the isUpdate boolean extra from the target
 * activity's launching Intent into its fields, using ARouter's injection hook.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectOwnerDriverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    SelectOwnerDriverActivity  substitute = (SelectOwnerDriverActivity ) target;
    substitute.driverId = substitute.getIntent().getStringExtra("driverId");
    substitute.truckId = substitute.getIntent().getStringExtra("truckId");
    // The field's current value is the default, so a missing isUpdate extra leaves the field
    // unchanged.
    substitute.isUpdate = substitute.getIntent().getBooleanExtra("isUpdate", substitute.isUpdate);
  }
}
