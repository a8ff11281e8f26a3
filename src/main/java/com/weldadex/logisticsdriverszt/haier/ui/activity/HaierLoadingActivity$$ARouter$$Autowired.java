/*
 * Copies the routed intent extras into HaierLoadingActivity: the parcelable under orderListVo and
 * the int under type. initView reads both fields, so injection has to happen before it.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.HaierOrderListVo;

public class HaierLoadingActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HaierLoadingActivity substitute = (HaierLoadingActivity)target;
    substitute.orderListVo = (HaierOrderListVo.ListBean) substitute.getIntent().getParcelableExtra("orderListVo");
    // A missing type extra keeps the field's current value, 0 by default, which the activity
    // treats as loading.
    substitute.loadType = substitute.getIntent().getIntExtra("type", substitute.loadType);
  }
}
