/*
 * Copies the "pdfUrl" intent string extra into ShowInsuranceActivity.pdfUrl when ARouter injection
 * runs on it, so the field is null when the extra is absent. It also looks up the router's
 * SerializationService.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowInsuranceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowInsuranceActivity substitute = (ShowInsuranceActivity)target;
    substitute.pdfUrl = substitute.getIntent().getStringExtra("pdfUrl");
  }
}
