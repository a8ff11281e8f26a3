/*
 * Copies the isNew, oldMobile and newMobile intent extras into the ModifyPhoneActivity passed to
 * inject. isNew falls back to the field's current value when its extra is missing; the string
 * fields become null in that case.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyPhoneActivity substitute = (ModifyPhoneActivity)target;
    substitute.isNew = substitute.getIntent().getBooleanExtra("isNew", substitute.isNew);
    substitute.oldMobile = substitute.getIntent().getStringExtra("oldMobile");
    substitute.newMobile = substitute.getIntent().getStringExtra("newMobile");
  }
}
