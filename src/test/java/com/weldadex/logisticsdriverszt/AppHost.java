package com.weldadex.logisticsdriverszt;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;



import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.paramvo.LoginParamVo;
import com.weldadex.network.vo.AccountBean;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.LoginVo;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.util.RsaUtils;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.winspread.base.AppStatus;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's part for the app under Robolectric: starts the server's stand-in and points the
 * app's one setting at it, launches the manifest's launcher activity, runs the main looper with
 * its timers, and brings each activity that the app starts to the front. As a JUnit rule it
 * closes the screens after each test and clears the static state that a real process would lose
 * with its death (ARouter's init, the cached session), since Robolectric keeps one JVM.
 */
public class AppHost extends ExternalResource {
    public static StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Dialog lastDialog;

    @Override
    protected void after() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        stack.clear();
        try {
            setStatic(ARouter.class, "hasInit", false);
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            Class<?> holder = Class.forName("com.weldadex.logisticsdriverszt.user.LoginManager$InstanceHolder");
            Constructor<LoginManager> make = LoginManager.class.getDeclaredConstructor();
            make.setAccessible(true);
            setStatic(holder, "instance", make.newInstance());
            // FileProvider keeps each authority's folders, which are this test's temporary ones.
            ((Map<?, ?>) getStatic(androidx.core.content.FileProvider.class, "sCache")).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppStatus.getInstance().setAppStatus(-1);
        if (server != null) {
            server.state.reset();
        }
    }

    private static Object getStatic(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the stub server once per JVM and points the setting `logistics.server` at it. */
    public static synchronized StubServer startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("logistics.server", server.baseUrl());
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Signs in as LoginPresenter does after a password sign-in (RSA password, `account/login`,
     * the session kept by LoginManager and the token in SharedPrefs), for tests that start
     * behind the sign-in screen.
     */
    public static LoginVo signIn(String mobile, String password) {
        try {
            String key = RetrofitClient.createStringService(AccountApi.class).getPublicKey().blockingFirst();
            LoginParamVo param = new LoginParamVo();
            param.setType(2);
            LoginParamVo.UserInfo user = new LoginParamVo.UserInfo();
            user.setMobile(AESOperator.encryptECB(mobile));
            user.setPassword(RsaUtils.encrypt(key, password));
            param.setWlAccount(user);
            Map<String, String> map = new HashMap<>();
            map.put("json", new Gson().toJson(param));
            LoginVo loginVo = new LogisStatusFunc<LoginVo>().apply(
                    RetrofitClient.createService(AccountApi.class).login(map).blockingFirst());
            DriverBean driver = loginVo.getDriver();
            if (driver != null) {
                driver.setMobile(AESOperator.decryptECB(driver.getMobile()));
                driver.setRealName(AESOperator.decryptECB(driver.getRealName()));
                driver.setIdentityCard(AESOperator.decryptECB(driver.getIdentityCard()));
                driver.setDrivingCard(AESOperator.decryptECB(driver.getDrivingCard()));
            }
            AccountBean account = loginVo.getAccount();
            account.setRealName(AESOperator.decryptECB(account.getRealName()));
            account.setLoginName(AESOperator.decryptECB(account.getLoginName()));
            account.setMobile(AESOperator.decryptECB(account.getMobile()));
            LoginManager.getInstance().setLoginVo(loginVo);
            SharedPrefs.putStringValue("shared_preference_token", loginVo.getToken());
            AppStatus.getInstance().setAppStatus(2);
            return loginVo;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen at the route, as ARouter does, and brings it to the front. */
    public Activity open(String route) {
        ARouter.getInstance().build(route).navigation();
        run(300);
        return front();
    }

    /** Launches the activity that the manifest marks MAIN/LAUNCHER, as the home screen does. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        ResolveInfo info = found.get(0);
        main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        open(main);
        return front();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            System.out.println("screen: " + type.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the app for the given time: the main looper's tasks and timers, and the screens it opens. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            open(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
                stack.remove(i);
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            System.out.println("dialog: " + dialog.getClass().getName());
        }
    }

    /** The activity in front. */
    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog in front, if one shows. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the view with the given id in the dialog in front, else in the activity in front. */
    public void click(int id) {
        Dialog dialog = dialog();
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) {
            view = front().findViewById(id);
        }
        view.performClick();
        run(100);
    }

    /** Clicks the text in the topmost window that shows it (pop-ups included), without running the looper. */
    public static void press(String text) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), text);
            if (view != null) {
                while (!view.isClickable()) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " on screen");
    }

    /** The text view under the view that shows the text. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small grey JPEG in the app's cache, as the camera or the album leaves a photo. */
    public static File jpeg(String name) throws IOException {
        File file = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Hands the screen the OK answer of the screen it started for the request, then runs the app on. */
    public void result(Activity screen, int requestCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(screen, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK), ReflectionHelpers.ClassParameter.from(Intent.class, data));
        run(1500);
    }

    /** Draws the activity in front (and the dialog over it) into a PNG file. */
    public void snapshot(File file) throws Exception {
        View decor = front().getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }
}
