/*
 * Robolectric tests that drive the sign-in screen and the main screen through AppHost, the JUnit
 * rule that launches the app, and check each outcome in two places: the UI (front activity,
 * toasts, dialogs) and the tables, tokens and SMS codes held in AppHost.server.state. The server
 * starts once per class in server(), while a new host rule wraps each test. Tests that seed data
 * edit server rows before launching, so the app reads the edited rows when it starts. A password
 * sign-in is fill, a click on the login button, then solveCaptcha, which reads the newest captcha
 * row to work out where to touch.
 */
package com.weldadex.logisticsdriverszt;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.weldadex.bankselect.BankParseHelper;
import com.weldadex.locationrecord.RecordService;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsbase.widget.XViewPager;
import com.weldadex.logisticsdriverszt.haier.ui.HaierMainActivity;
import com.weldadex.logisticsdriverszt.ui.activity.DriverAuthActivity;
import com.weldadex.logisticsdriverszt.ui.activity.ForgetPwdActivity;
import com.weldadex.logisticsdriverszt.ui.activity.LoginActivity;
import com.weldadex.logisticsdriverszt.ui.activity.RegistActivity;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.PasswordHelper;
import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.ys.logisticsdriverszt.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in screen's jobs and the main screen, from the app's start, against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit applies this rule around every test method, so each test gets its own host.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Runs once before the first test of the class, so all tests in the class share one server and
     * the state it holds.
     */
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    /**
     * Looks a row up in the server's state by the value of one field. overduePasswordMustBeChanged
     * edits the row it gets back before launch and expects the app to see the change.
     */
    private static JsonObject row(String table, String field, String value) {
        return AppHost.server.state.find(table, field, value);
    }

    /**
     * Sets firstRun to false before launch, then expects LoginActivity in front after 1500 ms of
     * run time. If start-up lands on another screen, the assertion stops the test here.
     */
    private void startAtLogin() {
        SharedPrefs.putBooleanValue("firstRun", false);
        host.launch();
        host.run(1500);
        assertTrue(host.front() instanceof LoginActivity);
    }

    /**
     * An empty string clears a field; inputErrorsShowTheCodesMessages relies on this to reach the
     * empty-username toast.
     */
    private void fill(String mobile, String password, boolean agree) {
        ((LoginInputView) host.front().findViewById(R.id.livUsername)).setText(mobile);
        ((LoginInputView) host.front().findViewById(R.id.livPwd)).setText(password);
        ((CheckBox) host.front().findViewById(R.id.cbAgreement)).setChecked(agree);
    }

    /** Password sign-in through the captcha; the captcha's words are clicked where the server drew them. */
    private void signIn(String mobile, String password) {
        fill(mobile, password, true);
        host.click(R.id.tvLogin);
        // The login click opens the captcha dialog. solveCaptcha answers it, and the 1500 ms that
        // follow let the sign-in finish and the next screen start.
        solveCaptcha(host, true);
        host.run(1500);
    }

    /** Clicks the captcha's words (right: at the server's points; else far off) and waits for the check. */
    static void solveCaptcha(AppHost host, boolean right) {
        // Lets the captcha dialog show and its row reach the server state before the newest row is
        // read.
        host.run(800);
        List<JsonObject> captchas = AppHost.server.state.table("captchas");
        // Takes the last row as the captcha on screen, because each captcha request appends a row;
        // the wrong-answer case in inputErrorsShowTheCodesMessages counts on a refusal adding one
        // more.
        JsonObject captcha = captchas.get(captchas.size() - 1);
        View word = host.dialog().findViewById(R.id.wordView);
        JsonArray points = captcha.getAsJsonArray("points");
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i).getAsJsonObject();
            // Scales each point from the captcha image's size to the view's size. For example,
            // x=150 on a 300-wide image shown in a 600-px view is touched at 300. For a wrong
            // answer, every touch goes to (1,1).
            float x = right ? p.get("x").getAsFloat() * word.getWidth() / captcha.get("width").getAsFloat() : 1;
            float y = right ? p.get("y").getAsFloat() * word.getHeight() / captcha.get("height").getAsFloat() : 1;
            // Each point gets a single ACTION_UP event with time 0, in the order the server listed
            // the points.
            word.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Gives the check of the touched points time to reach the server and for its answer to
        // come back.
        host.run(800);
    }

    /**
     * Collects the text of every TextView under the view, depth first, one text per line. A view
     * that is neither a TextView nor a ViewGroup adds nothing. The tests use this to find a dialog
     * by its message.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Resolves a string resource through the front screen, so each expected toast matches the
     * app's own text.
     */
    private String text(int id) {
        return host.front().getString(id);
    }

    @Test
    public void passwordSignInOpensMainScreenAndRemembersPassword() {
        startAtLogin();
        signIn("13800000001", "123456");
        assertEquals(MainActivity.class, host.front().getClass());
        assertEquals("D1", LoginManager.getInstance().getLoginVo().getDriver().getDriverId());
        // The token the app saved must map to account A1 in the server's token table.
        String token = SharedPrefs.getStringValue("shared_preference_token", "");
        assertEquals("A1", AppHost.server.state.tokens.get(token));
        // The remembered credentials come back as an array of mobile, then password.
        String[] saved = PasswordHelper.readPassword(host.front());
        assertEquals("13800000001", saved[0]);
        assertEquals("123456", saved[1]);
    }

    @Test
    public void smsSignInWithCaptchaAndCountdown() {
        startAtLogin();
        // Switching to SMS mode must show the code row and hide the password input.
        host.click(R.id.tvLoginToggle);
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.llSms).getVisibility());
        assertEquals(View.GONE, host.front().findViewById(R.id.livPwd).getVisibility());
        fill("13800000001", "", true);
        host.click(R.id.tvCheckCode);
        solveCaptcha(host, true);
        // The server keeps the code it issued for each mobile; the test reads it there in place of
        // reading an SMS.
        String code = AppHost.server.state.smsCodes.get("13800000001");
        assertNotNull(code);
        TextView tvCheckCode = host.front().findViewById(R.id.tvCheckCode);
        // The get-code button stays disabled while its countdown runs.
        assertFalse("counting down", tvCheckCode.isEnabled());
        ((LoginInputView) host.front().findViewById(R.id.livSms)).setText("000000".equals(code) ? "111111" : "000000");
        host.click(R.id.tvLogin);
        host.run(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((LoginInputView) host.front().findViewById(R.id.livSms)).setText(code);
        host.click(R.id.tvLogin);
        host.run(1500);
        assertEquals(MainActivity.class, host.front().getClass());
    }

    @Test
    public void inputErrorsShowTheCodesMessages() {
        startAtLogin();
        // Checks run in order: empty mobile, unticked agreement, wrong password, unknown mobile.
        // The unticked case opens no captcha dialog, which the null dialog check confirms.
        fill("", "123456", true);
        host.click(R.id.tvLogin);
        assertEquals(text(R.string.login_username_isnull), ShadowToast.getTextOfLatestToast());
        fill("13800000001", "123456", false);
        host.click(R.id.tvLogin);
        assertEquals(text(R.string.agreement_not_checked), ShadowToast.getTextOfLatestToast());
        assertNull(host.dialog());
        // Both of these sign-ins pass the captcha, then get the server's refusal as a toast and
        // stay on LoginActivity.
        signIn("13800000001", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        signIn("13900000009", "123456");
        assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() instanceof LoginActivity);
        // Words clicked in the wrong places: refused, and a new captcha comes.
        fill("13800000001", "123456", true);
        host.click(R.id.tvLogin);
        // Counts the captcha rows before the wrong answer, so the test can check that the refusal
        // adds exactly one.
        int before = AppHost.server.state.table("captchas").size();
        solveCaptcha(host, false);
        assertEquals(text(R.string.verify_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, AppHost.server.state.table("captchas").size());
        // After the refused captcha, the server holds no SMS code for the mobile.
        assertNull(AppHost.server.state.smsCodes.get("13800000001"));
    }

    @Test
    public void oneKeySignInIsUnavailableAndLinksOpen() {
        startAtLogin();
        ((CheckBox) host.front().findViewById(R.id.cbAgreement)).setChecked(true);
        // Even with the agreement ticked, one-key sign-in only shows a toast and the login screen
        // stays in front.
        host.click(R.id.tvOneKeyLogin);
        host.run(300);
        assertEquals(text(R.string.one_key_login_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() instanceof LoginActivity);
        host.click(R.id.tvRegistNew);
        host.run(300);
        assertTrue(host.front() instanceof RegistActivity);
        // Finishing the register screen brings LoginActivity back to front, so the forgot-password
        // link can be clicked next.
        host.front().finish();
        host.run(200);
        host.click(R.id.tvForgetPwd);
        host.run(300);
        assertTrue(host.front() instanceof ForgetPwdActivity);
    }

    @Test
    public void overduePasswordMustBeChanged() {
        // Marks account A1 overdue before launch, so the sign-in ends in the change-password
        // dialog instead of the main screen.
        row("accounts", "accountId", "A1").addProperty("pwdOverdue", 1);
        startAtLogin();
        signIn("13800000001", "123456");
        Dialog dialog = host.dialog();
        assertNotNull(dialog);
        ((LoginInputView) dialog.findViewById(R.id.etOldPsd)).setText("123456");
        ((LoginInputView) dialog.findViewById(R.id.etNewPsd)).setText("Trk5831x");
        ((LoginInputView) dialog.findViewById(R.id.etNewPsd2)).setText("Trk5831x");
        host.click(R.id.tvPositive);
        host.run(1500);
        assertEquals(text(R.string.account_pwd_modify_success), ShadowToast.getTextOfLatestToast());
        // The server must store the new password and reset pwdOverdue to 0. The app goes back to
        // LoginActivity, where the new password then signs in.
        assertEquals("Trk5831x", row("accounts", "accountId", "A1").get("password").getAsString());
        assertEquals(0, row("accounts", "accountId", "A1").get("pwdOverdue").getAsInt());
        assertTrue(host.front() instanceof LoginActivity);
        signIn("13800000001", "Trk5831x");
        assertEquals(MainActivity.class, host.front().getClass());
    }

    @Test
    public void newerVersionIsOffered() {
        // Adds a deep copy of version V1 with versionCode 2 and name 2.0, so start-up shows a
        // dialog whose texts include 2.0.
        JsonObject version = row("versions", "id", "V1").deepCopy();
        version.addProperty("versionCode", 2);
        version.addProperty("versionName", "2.0");
        AppHost.server.state.table("versions").add(version);
        startAtLogin();
        assertNotNull(host.dialog());
        assertTrue(texts(host.dialog().getWindow().getDecorView()).contains("2.0"));
    }

    @Test
    public void signInGoesWhereTheDriverBelongs() {
        startAtLogin();
        // The driver of 13800000002 lands on HaierMainActivity and the driver of 13800000003 on
        // DriverAuthActivity. Opening the login route between the two sign-ins brings
        // LoginActivity back for the second one.
        signIn("13800000002", "123456");
        assertEquals(HaierMainActivity.class, host.front().getClass());
        host.open("/logis_app/LoginActivity");
        signIn("13800000003", "123456");
        assertEquals(DriverAuthActivity.class, host.front().getClass());
    }

    @Test
    public void mainScreenStartUpCallsTabsAndBackTwice() {
        // Signs in without the login screen, then opens the main screen by its route.
        AppHost.signIn("13800000001", "123456");
        host.open("/logis_app/MainActivity");
        host.run(1500);
        Activity main = host.front();
        // Start-up must load the bank codes and both city lists, each list as long as its server
        // table.
        assertNotNull(BankParseHelper.getBankCodesBean("6222020000000000"));
        assertEquals(AppHost.server.state.table("cities").size(), CityListLoader.getInstance().getCityListData().size());
        assertEquals(AppHost.server.state.table("msCities").size(), com.lljjcodercmbc.style.citylist.utils.CityListLoader.getInstance().getCityListData().size());
        // The first sign-in this month: the dialog that leads to the vehicles.
        boolean firstMonth = false;
        // Dismisses any showing dialog with the first-month message, so the tab clicks reach the
        // main screen.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text(R.string.dialog_tip_firstmonth_login))) {
                firstMonth = true;
                d.dismiss();
            }
        }
        assertTrue(firstMonth);
        XViewPager pager = main.findViewById(R.id.mViewPager);
        int[] tabs = {R.id.rbWaybill, R.id.rbSettle, R.id.rbMe, R.id.rbHome};
        // Tabs map to pages as waybill 1, settle 2, me 3, home 0. Home comes last so that every
        // click changes the page.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            host.click(tabs[i]);
            assertEquals(pages[i], pager.getCurrentItem());
        }
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back key shows the exit hint and keeps the screen open. A second back finishes
        // the screen and clears the login.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(text(R.string.main_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertNull(LoginManager.getInstance().getLoginVo());
    }

    @Test
    public void laterSignInThisMonthAndWaybillInProgress() {
        // Adds a status-1 waybill for D1 and sets the seeded waybill to status 2, which leaves
        // W-in-progress as the one waybill that location recording should carry.
        JsonObject waybill = new JsonObject();
        waybill.addProperty("waybillId", "W-in-progress");
        waybill.addProperty("driverId", "D1");
        waybill.addProperty("status", 1);
        AppHost.server.state.table("waybills").add(waybill);
        // the driver's only waybill on the road: the seeded one is unloaded
        AppHost.server.state.find("waybills", "waybillId", "YD20261130001").addProperty("status", 2);
        // Grants fine and coarse location so the app may start location recording.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Signs in twice, so the main screen meets a later sign-in this month and shows the
        // first-day message.
        AppHost.signIn("13800000001", "123456");
        AppHost.signIn("13800000001", "123456");
        host.open("/logis_app/MainActivity");
        host.run(1500);
        assertTrue(texts(host.dialog().getWindow().getDecorView()).contains(text(R.string.dialog_tip_firstday_login)));
        // Drains the started services until it reaches RecordService, which must carry the
        // in-progress waybill's id.
        Intent service = shadowOf(AppHost.app()).getNextStartedService();
        while (service != null && !RecordService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(AppHost.app()).getNextStartedService();
        }
        assertNotNull(service);
        assertEquals("W-in-progress", service.getStringExtra("waybillId"));
    }

    @Test
    public void invalidTokenReturnsToSignIn() {
        AppHost.signIn("13800000001", "123456");
        // Clearing the server's tokens makes the saved token unknown. The main screen must then
        // show the token-invalid toast and return to LoginActivity.
        AppHost.server.state.tokens.clear();
        host.open("/logis_app/MainActivity");
        host.run(1500);
        // showedToast checks every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast(text(R.string.token_invalid)));
        assertTrue(host.front() instanceof LoginActivity);
    }
}
