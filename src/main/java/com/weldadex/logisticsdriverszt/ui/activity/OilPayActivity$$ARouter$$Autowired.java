/*
 * Fills OilPayActivity's fields from its launch intent. One parcelable extra and four string
 * extras are copied under fixed keys, and any extra that is absent leaves its field null.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.paramvo.OilOrderParamVo;

public class OilPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OilPayActivity substitute = (OilPayActivity)target;
    // The keys here must match the names in the activity's Autowired annotations and the extras
    // set by the launching screen.
    substitute.oilOrderParam = (OilOrderParamVo) substitute.getIntent().getParcelableExtra("oilOrderParamVo");
    substitute.orderId = substitute.getIntent().getStringExtra("orderid");
    substitute.amount = substitute.getIntent().getStringExtra("amount");
    substitute.gunNo = substitute.getIntent().getStringExtra("gun");
    substitute.deduction = substitute.getIntent().getStringExtra("zb");
  }
}
