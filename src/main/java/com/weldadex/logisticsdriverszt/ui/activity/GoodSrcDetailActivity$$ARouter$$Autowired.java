/*
 * Copies the "goodList" parcelable extra and the "biddingFlag" int extra from the launching Intent
 * into a GoodSrcDetailActivity's fields when ARouter injection runs on it.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodSrcDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodSrcDetailActivity substitute = (GoodSrcDetailActivity)target;
    substitute.goodList = substitute.getIntent().getParcelableExtra("goodList");
    // The field's current value is the default, so a missing extra leaves biddingFlag as it was, 0
    // unless set earlier.
    substitute.biddingFlag = substitute.getIntent().getIntExtra("biddingFlag", substitute.biddingFlag);
  }
}
