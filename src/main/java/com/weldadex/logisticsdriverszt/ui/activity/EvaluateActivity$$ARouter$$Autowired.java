/*
 * Fills EvaluateActivity.orderListVo from the launching intent's parcelable extra named
 * "orderListVo". inject must run before the activity reads that field.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.OrderListVo;

public class EvaluateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluateActivity substitute = (EvaluateActivity)target;
    // getParcelableExtra returns null when the extra is absent, so the field is then null.
    substitute.orderListVo = (OrderListVo.ListBean) substitute.getIntent().getParcelableExtra("orderListVo");
  }
}
