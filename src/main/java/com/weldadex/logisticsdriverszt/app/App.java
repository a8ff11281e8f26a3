/*
 * Application entry point that extends the shared base App class and sets up process-wide
 * libraries once per process. attachBaseContext enables MultiDex right after the base context is
 * attached. After the base setup, onCreate marks the hidden-API warning as shown and initialises
 * the picture server config, xUtils, the location privacy flags, skin logging, XUI, greenDAO and
 * HandleSSLHandshake. It then installs swipe-to-go-back on every activity except a fixed list.
 * onTerminate unregisters this object from the default EventBus before the base teardown.
 */
package com.weldadex.logisticsdriverszt.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.amap.api.location.AMapLocationClient;
import com.billy.android.swipe.SmartSwipeBack;
import com.linchaolong.android.imagepicker.cropper.CropImageActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.weldadex.logisticsdriverszt.MainActivity;
import com.weldadex.logisticsdriverszt.haier.ui.HaierMainActivity;
import com.weldadex.logisticsdriverszt.ui.activity.AcctWebViewActivity;
import com.weldadex.logisticsdriverszt.ui.activity.LoginActivity;
import com.weldadex.logisticsdriverszt.ui.activity.RegistActivity;
import com.weldadex.logisticsdriverszt.ui.activity.SplashActivity;
import com.weldadex.logisticsdriverszt.utils.HandleSSLHandshake;
import com.weldadex.network.config.PicServerConfig;
import com.weldadex.network.domain.GreenDaoHelper;
import com.winspread.base.util.ScreenUtils;
import com.xuexiang.xui.XUI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

import skin.support.utils.Slog;

public class App extends com.weldadex.logisticsbase.app.App {

    public static boolean enabled = true;

    /**
     * Runs only on API 28 and above. It reaches the current ActivityThread through reflection and
     * sets its mHiddenApiWarningShown field to true. Any reflection failure, such as the field
     * being absent, is printed and ignored so startup continues.
     */
    private void initCrashHandler() {
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field field = clazz.getDeclaredField("mHiddenApiWarningShown");
            field.setAccessible(true);
            field.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install needs the attached base context, so it must follow
        // super.attachBaseContext.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 标记隐藏API警告已显示，不再弹出
        initCrashHandler();

        PicServerConfig.init();
        x.Ext.init(this);

        // The location SDK's privacy notice is reported as shown and agreed, with fixed true
        // values, on every start; both calls pass the static com.winspread.base.app.App.instance
        // rather than this, so it must already be set here.
        AMapLocationClient.updatePrivacyShow(com.winspread.base.app.App.instance, true, true);
        AMapLocationClient.updatePrivacyAgree(com.winspread.base.app.App.instance, true);

        Slog.DEBUG = true;
        XUI.init(this);
        // 初始化greenDao
        GreenDaoHelper.init(this);
        HandleSSLHandshake.handleSSLHandshake();
        // 全局滑动返回
        SmartSwipeBack.activitySlidingBack(this, new SmartSwipeBack.ActivitySwipeBackFilter() {
                    @Override
                    public boolean onFilter(Activity activity) {
                        // Returns true only for activities that get swipe-back. The main, splash,
                        // login, register, Haier main, image crop, one-tap auth and account web
                        // view screens are excluded, and so are their subclasses, since instanceof
                        // matches them.
                        return !(activity instanceof MainActivity)
                                && !(activity instanceof SplashActivity)
                                && !(activity instanceof LoginActivity)
                                && !(activity instanceof RegistActivity)
                                && !(activity instanceof HaierMainActivity)
                                && !(activity instanceof CropImageActivity)
                                && !(activity instanceof LoginAuthActivity)
                                && !(activity instanceof AcctWebViewActivity);
                    }
                }, ScreenUtils.dp2px(100.0F), Color.parseColor("#80000000"), Color.parseColor("#80000000"),
                ScreenUtils.dp2px(10.0F), .5f, 1);
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }
}
