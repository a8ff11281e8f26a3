/*
 * Copies two extras from the launching Intent into an AddPayeeActivity's routed fields: the
 * "setDefault" boolean and the "payeeVos" list of existing payees.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class AddPayeeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPayeeActivity substitute = (AddPayeeActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves it unchanged.
    substitute.setAsDefault = substitute.getIntent().getBooleanExtra("setDefault", substitute.setAsDefault);
    // There is no default here, so a missing extra leaves payeeVos null.
    substitute.payeeVos = (ArrayList<com.weldadex.network.vo.PayeeVo>)substitute.getIntent().getSerializableExtra("payeeVos");
  }
}
