/*
 * Fills BannerDetailActivity's bannerVo from the launching intent's "bannerVo" parcelable extra
 * when ARouter injects the target, and leaves it null if the extra is absent. It also looks up the
 * SerializationService from ARouter.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BannerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BannerDetailActivity substitute = (BannerDetailActivity)target;
    substitute.bannerVo = substitute.getIntent().getParcelableExtra("bannerVo");
  }
}
