/*
 * Copies the Parcelable extra "zjxlLocationParamVo" from MapActivity's launching intent into its
 * locationParam field when ARouter injects the activity. The target is cast to MapActivity, so
 * inject works only for that class.
 */
package com.weldadex.locationrecord;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.weldadex.network.paramvo.ZJXLLocationParamVo;

public class MapActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MapActivity substitute = (MapActivity)target;
        substitute.locationParam = (ZJXLLocationParamVo) substitute.getIntent().getParcelableExtra("zjxlLocationParamVo");

    }
}
