/*
 * When ARouter injects FaceAuthAgreementActivity, copies the launching intent's "typeFrom" string
 * extra into fromType, which becomes null if the extra is absent.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceAuthAgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceAuthAgreementActivity substitute = (FaceAuthAgreementActivity)target;
    substitute.fromType = substitute.getIntent().getStringExtra("typeFrom");
  }
}
