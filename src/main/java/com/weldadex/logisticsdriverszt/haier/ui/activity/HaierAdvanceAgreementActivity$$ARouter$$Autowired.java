/*
 * Copies the "settlementId" and "receiptDate" intent extras into HaierAdvanceAgreementActivity
 * during ARouter injection; missing extras stay null.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class HaierAdvanceAgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HaierAdvanceAgreementActivity substitute = (HaierAdvanceAgreementActivity)target;
    substitute.settlementId = substitute.getIntent().getStringExtra("settlementId");
    // Both values are read as strings, so callers must put them as strings under these keys.
    substitute.receiptDate = substitute.getIntent().getStringExtra("receiptDate");
  }
}
