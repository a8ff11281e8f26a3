/*
 * Copies the launching Intent's int extra "biddingFlag" into VehicleTypeActivity.biddingFlag when
 * ARouter injects the activity, after fetching the SerializationService from ARouter; a missing
 * extra leaves the field at its current value.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VehicleTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VehicleTypeActivity substitute = (VehicleTypeActivity)target;
    substitute.biddingFlag = substitute.getIntent().getIntExtra("biddingFlag", substitute.biddingFlag);
  }
}
