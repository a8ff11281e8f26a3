/*
 * Copies navigation extras into the modify-waybill screen. It fetches the serialization service,
 * casts the target, and reads the waybill id string and the wait-upload flag from the launching
 * intent.
 */
package com.weldadex.logisticsdriverszt.ui.activity.shorttrans;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortTransModifyWaybillActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShortTransModifyWaybillActivity substitute = (ShortTransModifyWaybillActivity)target;
        substitute.waybillId = substitute.getIntent().getStringExtra("waybillId");
        // The field's current value is the default, so the flag keeps its initial false when the
        // extra is absent.
        substitute.waitUpload = substitute.getIntent().getBooleanExtra("waitUpload", substitute.waitUpload);
    }
}
