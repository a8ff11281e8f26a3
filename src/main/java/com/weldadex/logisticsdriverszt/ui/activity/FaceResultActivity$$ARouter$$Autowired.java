/*
 * Fills FaceResultActivity's fields from the launch intent's "success", "result" and "home"
 * extras. If a boolean extra is absent, its field keeps its current value, so it stays false by
 * default. A missing message becomes null.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceResultActivity substitute = (FaceResultActivity)target;
    substitute.resultSuccess = substitute.getIntent().getBooleanExtra("success", substitute.resultSuccess);
    substitute.resultMessage = substitute.getIntent().getStringExtra("result");
    substitute.fromHome = substitute.getIntent().getBooleanExtra("home", substitute.fromHome);
  }
}
