/*
 * Copies the driverId and truckNo string extras and the recOrder boolean extra from the target
 * activity's launching Intent into its fields, using ARouter's injection hook.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectHandCarByDriverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    SelectHandCarByDriverActivity  substitute = (SelectHandCarByDriverActivity ) target;
    substitute.driverId = substitute.getIntent().getStringExtra("driverId");
    substitute.truckNo = substitute.getIntent().getStringExtra("truckNo");
    // The field's current value is the default, so a missing recOrder extra leaves the field
    // unchanged.
    substitute.recOrder = substitute.getIntent().getBooleanExtra("recOrder", substitute.recOrder);
  }
}
