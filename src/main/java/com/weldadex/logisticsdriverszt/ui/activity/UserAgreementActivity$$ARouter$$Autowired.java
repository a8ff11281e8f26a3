/*
 * Copies the "title" and "url" string extras from the launching intent into the target's pageTitle
 * and pageUrl fields. The target passed to inject must be a UserAgreementActivity, or the cast
 * throws ClassCastException.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserAgreementActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UserAgreementActivity substitute = (UserAgreementActivity) target;
        substitute.pageTitle = substitute.getIntent().getStringExtra("title");
        substitute.pageUrl = substitute.getIntent().getStringExtra("url");
    }
}
