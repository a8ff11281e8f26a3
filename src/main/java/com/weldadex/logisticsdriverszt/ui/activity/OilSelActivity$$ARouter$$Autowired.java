/*
 * Fills OilSelActivity's selectedStation from the Parcelable intent extra keyed "oilListVo" when
 * ARouter injection runs; the cast means target must be an OilSelActivity.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.OilSelectListVo;

public class OilSelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OilSelActivity substitute = (OilSelActivity) target;
    // A missing extra leaves selectedStation null, and initView then sets nothing up.
    substitute.selectedStation = substitute.getIntent().getParcelableExtra("oilListVo");
  }
}
