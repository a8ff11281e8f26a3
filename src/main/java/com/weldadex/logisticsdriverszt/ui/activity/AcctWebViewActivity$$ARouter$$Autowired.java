/*
 * Copies the "url" and "isPayee" intent extras into an AcctWebViewActivity's fields when ARouter
 * injects it. A missing url becomes null, and a missing isPayee keeps the field's current value,
 * false unless set earlier.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AcctWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AcctWebViewActivity substitute = (AcctWebViewActivity) target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.isPayee = substitute.getIntent().getBooleanExtra("isPayee", substitute.isPayee);
  }
}
