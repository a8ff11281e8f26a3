/*
 * Fills the activity's settlementId field from the "settlementId" string extra of the intent that
 * started it, as ARouter's injection step for this route; the target passed in must be a
 * HaierBillSignActivity or the cast fails.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class HaierBillSignActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    HaierBillSignActivity substitute = (HaierBillSignActivity)target;
    // getStringExtra gives null when the extra is absent, so settlementId then stays null and
    // reaches the presenter calls as null.
    substitute.settlementId = substitute.getIntent().getStringExtra("settlementId");
  }
}
