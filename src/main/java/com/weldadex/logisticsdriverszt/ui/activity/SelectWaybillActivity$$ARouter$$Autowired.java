/*
 * ARouter injector for SelectWaybillActivity: inject casts the target, copies the "type" and
 * "orderBean" intent extras into its fields, and also looks up the serialization service through
 * ARouter.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectWaybillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectWaybillActivity substitute = (SelectWaybillActivity)target;
    // A missing "type" extra keeps the field's current value, which is 0 unless something set it
    // earlier.
    substitute.operationType = substitute.getIntent().getIntExtra("type", substitute.operationType);
    substitute.orderBean = substitute.getIntent().getParcelableExtra("orderBean");
  }
}
