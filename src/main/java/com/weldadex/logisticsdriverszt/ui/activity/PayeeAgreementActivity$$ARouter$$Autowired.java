/*
 * When ARouter injection runs, the "idCard" intent extra is copied into
 * PayeeAgreementActivity.idCard. A missing extra leaves the field null, which sends the activity
 * down its getPdf(null) path.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayeeAgreementActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PayeeAgreementActivity substitute = (PayeeAgreementActivity) target;
        substitute.idCard = substitute.getIntent().getStringExtra("idCard");
    }
}
