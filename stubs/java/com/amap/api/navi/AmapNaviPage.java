// Stand-in for the AMap navigation SDK (a renderer, not served): keeps the route it is asked for and logs it; opens no navigation screen.
package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private AmapNaviParams params;
    private INaviInfoCallback callback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.params = params;
        this.callback = callback;
        Log.i("AmapNaviPage", "showRouteActivity " + params + " (navigation is not available)");
    }
}
