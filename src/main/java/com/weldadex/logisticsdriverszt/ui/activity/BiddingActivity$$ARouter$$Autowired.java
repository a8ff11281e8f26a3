/*
 * Fills BiddingActivity's orderDetailVo field from the launching Intent's parcelable extra under
 * the key "orderDetailVo".
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.OrderDetailVo;

public class BiddingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BiddingActivity substitute = (BiddingActivity) target;
    // Leaves orderDetailVo null when the Intent lacks the extra; the cast above throws unless
    // target is a BiddingActivity.
    substitute.orderDetailVo = (OrderDetailVo)substitute.getIntent().getParcelableExtra("orderDetailVo");
  }
}
