/*
 * Copies the parcelable intent extras "addPayeeVo" and "payeeVo" into the AddPayee2Activity fields
 * of the same names. A field stays null when its extra is absent. initView reads both fields, so
 * injection has to run before it.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddPayee2Activity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AddPayee2Activity substitute = (AddPayee2Activity)target;
        substitute.addPayeeVo = (com.weldadex.network.vo.AddPayeeVo)substitute.getIntent().getParcelableExtra("addPayeeVo");
        substitute.payeeVo = (com.weldadex.network.vo.PayeeVo)substitute.getIntent().getParcelableExtra("payeeVo");
    }
}
