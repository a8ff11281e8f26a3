/*
 * Fills the routed fields of UploadWeightPaperActivity from its launching intent: "param" as a
 * Serializable, "type" as an int and "orderBean" as a Parcelable.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.paramvo.BatchWaybillParamVo;
import com.weldadex.network.vo.OrderListVo;

public class UploadWeightPaperActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadWeightPaperActivity substitute = (UploadWeightPaperActivity)target;
    substitute.waybillParam = (BatchWaybillParamVo) substitute.getIntent().getSerializableExtra("param");
    // When the intent has no "type" extra, the field keeps its current value, which is 0 unless
    // already set and so selects loading mode.
    substitute.loadType = substitute.getIntent().getIntExtra("type", substitute.loadType);
    substitute.order = (OrderListVo.ListBean) substitute.getIntent().getParcelableExtra("orderBean");
  }
}
