/*
 * Base Application: publishes the instance and its context for code that has no context of its
 * own, starts ARouter and tracks the activities for ActivityManager. Subclasses call
 * super.onCreate() first, so these are ready when their own setup runs.
 */
package com.winspread.base.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.winspread.base.ActivityManager;

public class App extends Application {

    public static App instance;

    public static Context context;

    @Override
    public void onCreate() {
        instance = this;
        context = getApplicationContext();
        super.onCreate();
        ARouter.init(this);
        ActivityManager.register(this);
    }
}
