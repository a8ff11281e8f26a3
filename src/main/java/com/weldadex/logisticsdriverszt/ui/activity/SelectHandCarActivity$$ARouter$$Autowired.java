/*
 * Fills SelectHandCarActivity's handCarId, truckId and isAddCar from the intent extras "handCar",
 * "truckId" and "isAddCar". A missing boolean extra keeps the field's current value, which is
 * false by default. Missing strings become null.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SelectHandCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectHandCarActivity substitute = (SelectHandCarActivity) target;
    substitute.handCarId = substitute.getIntent().getStringExtra("handCar");
    
    substitute.truckId = substitute.getIntent().getStringExtra("truckId");
    
    substitute.isAddCar = substitute.getIntent().getBooleanExtra("isAddCar", substitute.isAddCar);
    
  }
}
