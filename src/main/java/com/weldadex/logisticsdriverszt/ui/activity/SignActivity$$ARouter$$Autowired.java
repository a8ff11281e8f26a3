/*
 * Copies route extras into SignActivity during ARouter injection: the parcelable order item from
 * "orderListVo", the signer name and ID code from "name" and "idCode", and three mode flags. Each
 * boolean lookup uses the field's current value as its default, so a missing extra leaves the flag
 * unchanged, which is false unless it was set earlier. Missing string or parcelable extras give
 * null.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.OrderListVo;

public class SignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignActivity substitute = (SignActivity)target;
    substitute.orderListItem = (OrderListVo.ListBean) substitute.getIntent().getParcelableExtra("orderListVo");
    substitute.signerName = substitute.getIntent().getStringExtra("name");
    substitute.signerIdCode = substitute.getIntent().getStringExtra("idCode");
    substitute.branchOffice = substitute.getIntent().getBooleanExtra("isBranchOffice", substitute.branchOffice);
    substitute.zxMode = substitute.getIntent().getBooleanExtra("isZx", substitute.zxMode);
    substitute.singleMode = substitute.getIntent().getBooleanExtra("isSingle", substitute.singleMode);
  }
}
