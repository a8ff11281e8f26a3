/*
 * Copies the "pdfUrl" intent extra into ElectronicContractActivity.pdfUrl during ARouter
 * injection; if the caller omits it, the field stays null.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ElectronicContractActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ElectronicContractActivity substitute = (ElectronicContractActivity)target;
    // The key must equal the @Autowired name on the activity field.
    substitute.pdfUrl = substitute.getIntent().getStringExtra("pdfUrl");
  }
}
