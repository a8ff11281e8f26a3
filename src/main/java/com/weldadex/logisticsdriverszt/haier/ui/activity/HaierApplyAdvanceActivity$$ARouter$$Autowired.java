/*
 * When ARouter injects into a HaierApplyAdvanceActivity, this copies the intent's "status", "sid"
 * and "settlementId" string extras into applyMode, sourceId and settlementId. A missing extra
 * leaves its field null. The SerializationService looked up here is stored but not used for these
 * string fields.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HaierApplyAdvanceActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HaierApplyAdvanceActivity substitute = (HaierApplyAdvanceActivity) target;
        substitute.applyMode = substitute.getIntent().getStringExtra("status");
        substitute.sourceId = substitute.getIntent().getStringExtra("sid");
        substitute.settlementId = substitute.getIntent().getStringExtra("settlementId");
    }
}
