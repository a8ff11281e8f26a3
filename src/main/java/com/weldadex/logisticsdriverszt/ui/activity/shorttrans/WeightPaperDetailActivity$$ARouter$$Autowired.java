/*
 * Fills WeightPaperDetailActivity's annotated fields from the intent that started it, and inject
 * must be given that activity or the cast fails. Int extras fall back to the field's current
 * value, while the string and list fields become null when their extra is absent.
 */
package com.weldadex.logisticsdriverszt.ui.activity.shorttrans;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class WeightPaperDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeightPaperDetailActivity substitute = (WeightPaperDetailActivity)target;
    // Passing the field as the default keeps its present value (0 for a fresh int) when "status"
    // is missing.
    substitute.status = substitute.getIntent().getIntExtra("status",substitute.status);

    substitute.shortTransportPhotoType = substitute.getIntent().getIntExtra("shortTransportPhotoType",substitute.shortTransportPhotoType);

    substitute.goodsUnit = substitute.getIntent().getStringExtra("goodsUnit");

    // Raw cast: the extra must be an ArrayList or this throws ClassCastException, and element
    // types are not checked here.
    substitute.loadingPhotos = (ArrayList)substitute.getIntent().getSerializableExtra("loadingPhotos");

    substitute.unloadPhotos = (ArrayList)substitute.getIntent().getSerializableExtra("unloadPhotos");

    substitute.waybillShortTransportVos = (ArrayList)substitute.getIntent().getSerializableExtra("waybillShortTransportVos");
  }
}
