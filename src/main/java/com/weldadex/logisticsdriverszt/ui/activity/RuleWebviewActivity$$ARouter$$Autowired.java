/*
 * Copies the "url" and "title" string extras from the launching intent into RuleWebviewActivity's
 * pageUrl and pageTitle when ARouter injects it. The target must be a RuleWebviewActivity, and an
 * absent extra leaves its field null.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RuleWebviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RuleWebviewActivity substitute = (RuleWebviewActivity) target;
    substitute.pageUrl = substitute.getIntent().getStringExtra("url");
    
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    
  }
}
