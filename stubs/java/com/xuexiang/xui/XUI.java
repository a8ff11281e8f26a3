// Stand-in for XUI (com.github.xuexiangjys:XUI, not served): keeps the application context the widgets share.
package com.xuexiang.xui;

import android.app.Application;

public class XUI {
    private static Application context;

    public static void init(Application application) {
        context = application;
    }
}
