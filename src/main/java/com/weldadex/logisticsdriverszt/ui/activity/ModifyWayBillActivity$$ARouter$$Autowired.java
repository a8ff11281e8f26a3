/*
 * Copies the waybillId and waitUpload extras from the target activity's launching Intent into its
 * fields of the same name. It also looks up a SerializationService through ARouter.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyWayBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyWayBillActivity substitute = (ModifyWayBillActivity)target;
    substitute.waybillId = substitute.getIntent().getStringExtra("waybillId");
    // The field's current value is the fallback, so a missing extra leaves waitUpload unchanged.
    substitute.waitUpload = substitute.getIntent().getBooleanExtra("waitUpload", substitute.waitUpload);
  }
}
