/*
 * Fills NewsDetailActivity's newsVo from the launching intent's "newsVo" parcelable extra when
 * ARouter injects the target, and leaves it null if the extra is absent. It also looks up the
 * SerializationService from ARouter.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDetailActivity substitute = (NewsDetailActivity)target;
    substitute.newsVo = substitute.getIntent().getParcelableExtra("newsVo");
  }
}
