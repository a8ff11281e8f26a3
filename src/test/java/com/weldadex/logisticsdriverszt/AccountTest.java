/*
 * Runs the driver app's account flows end to end under Robolectric: registering and certifying a
 * driver, recovering a password, the account screen's status and sign-out, changing the password
 * and the mobile, the device list, closing the account and the contract screen. Each test either
 * launches the app to LoginActivity or signs in with AppHost.signIn and opens AccountActivity by
 * route. It then types into views, clicks through AppHost and runs the looper so that server
 * replies and started screens arrive. Checks read the latest toast, the activity in front, the
 * LoginManager session, the token in SharedPrefs and the records in the server's state, which the
 * AppHost rule resets after each test.
 */
package com.weldadex.logisticsdriverszt;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonObject;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.ui.activity.AccountActivity;
import com.weldadex.logisticsdriverszt.ui.activity.AgreementActivity;
import com.weldadex.logisticsdriverszt.ui.activity.DelAccountActivity;
import com.weldadex.logisticsdriverszt.ui.activity.DeviceManageActivity;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.ui.activity.DriverAuthActivity;
import com.weldadex.logisticsdriverszt.ui.activity.FaceAuthAgreementActivity;
import com.weldadex.logisticsdriverszt.ui.activity.ModifyPhone2Activity;
import com.weldadex.logisticsdriverszt.ui.activity.ModifyPhoneActivity;
import com.weldadex.logisticsdriverszt.ui.activity.ModifyPhoneTipActivity;
import com.weldadex.logisticsdriverszt.ui.activity.ModifyPwdActivity;
import com.weldadex.logisticsdriverszt.ui.activity.ForgetPwd2Activity;
import com.weldadex.logisticsdriverszt.ui.activity.ForgetPwdActivity;
import com.weldadex.logisticsdriverszt.ui.activity.LoginActivity;
import com.weldadex.logisticsdriverszt.ui.activity.RegistActivity;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.widget.LoginInputView;
import com.ys.logisticsdriverszt.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The account jobs, reached as the app reaches them, against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A new AppHost for each test. After each test it destroys the screens it opened, resets
     * ARouter's init flags and the LoginManager instance, and resets the server state.
     */
    @Rule
    public final AppHost host = new AppHost();

    @BeforeClass
    public static void server() {
        // Starts the server at most once per JVM and sets the logistics.server property before
        // this class's first test launches the app.
        AppHost.startServer();
    }

    private void startAtLogin() {
        // firstRun is set to false before launching. The assertion then requires the launcher to
        // have reached LoginActivity after a 1.5 s run.
        SharedPrefs.putBooleanValue("firstRun", false);
        host.launch();
        host.run(1500);
        assertTrue(host.front() instanceof LoginActivity);
    }

    /**
     * Sets the text of a LoginInputView in the front activity. An id that names another view type
     * fails with ClassCastException.
     */
    private void type(int id, String text) {
        ((LoginInputView) host.front().findViewById(id)).setText(text);
    }

    private String text(int id) {
        return host.front().getString(id);
    }

    @Test
    public void registrationSignsUpThenCertifiesTheNewDriver() throws Exception {
        startAtLogin();
        host.click(R.id.tvRegistNew);
        assertTrue(host.front() instanceof RegistActivity);
        // 13800000001 already has an account (the one openAccount signs in as), so its code
        // request must be refused with the server's toast before a free number is tried.
        type(R.id.livUsername, "13800000001");
        host.click(R.id.tvCheckCode);
        LoginTest.solveCaptcha(host, true);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        type(R.id.livUsername, "13900000005");
        host.click(R.id.tvCheckCode);
        LoginTest.solveCaptcha(host, true);
        // The SMS code the server issued for the number, read straight from its state.
        String code = AppHost.server.state.smsCodes.get("13900000005");
        assertNotNull(code);
        ((CheckBox) host.front().findViewById(R.id.cbAgreement)).setChecked(true);
        type(R.id.livPwd, "Trk5831x");
        // The register button reports one problem at a time, in this order: repeat too short,
        // empty SMS code, passwords unequal, then the server's wrong-code answer. Each step fixes
        // only the field just reported.
        type(R.id.livPwdRepeat, "Trk5");
        host.click(R.id.tvRegist);
        assertEquals(text(R.string.login_password_repeat_too_short), ShadowToast.getTextOfLatestToast());
        type(R.id.livPwdRepeat, "Trk5831y");
        host.click(R.id.tvRegist);
        assertEquals(text(R.string.regist_check_code_isnull), ShadowToast.getTextOfLatestToast());
        // A code that surely differs from the issued one: 111111 when the server issued 000000,
        // otherwise 000000.
        type(R.id.livSms, "000000".equals(code) ? "111111" : "000000");
        host.click(R.id.tvRegist);
        assertEquals(text(R.string.password_not_equals), ShadowToast.getTextOfLatestToast());
        type(R.id.livPwdRepeat, "Trk5831x");
        host.click(R.id.tvRegist);
        // Only this attempt passes the local checks and reaches the server, so the looper runs for
        // 1 s to let its reply arrive.
        host.run(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(R.id.livSms, code);
        host.click(R.id.tvRegist);
        host.run(1500);
        assertTrue(host.front() instanceof DriverAuthActivity);
        // The server keeps the password as typed, and the token stored in SharedPrefs maps to the
        // new account's id, so registering also signed the user in.
        JsonObject account = AppHost.server.state.find("accounts", "mobile", "13900000005");
        assertEquals("Trk5831x", account.get("password").getAsString());
        assertEquals("13900000005", LoginManager.getInstance().getLoginVo().getAccount().getMobile());
        String token = SharedPrefs.getStringValue("shared_preference_token", "");
        assertEquals(account.get("accountId").getAsString(), AppHost.server.state.tokens.get(token));
        // Certifying makes the new account a driver; the face check comes next.
        Activity auth = host.front();
        ((EditText) auth.findViewById(R.id.etName)).setText("周建平");
        ((EditText) auth.findViewById(R.id.etIdCode)).setText("370202199003154417");
        host.run(1000);
        // One 64 by 48 grey JPEG file answers all three camera requests through the savePath
        // extra. result runs the app for 1.5 s after each one, so they are handled one at a time.
        String photo = AppHost.jpeg("card.jpg").getAbsolutePath();
        for (int request : new int[]{AppConstants.REQUEST_ID_CARD_FRONT_CAMERA, AppConstants.REQUEST_ID_CARD_BACK_CAMERA, AppConstants.REQUEST_DRIVE_CARD_FORGROUND_CAMERA}) {
            host.result(auth, request, new Intent().putExtra("savePath", photo));
        }
        host.click(R.id.tvNext);
        host.click(R.id.tvNext);
        host.run(1500);
        // showedToast searches every toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast("提交成功"));
        JsonObject driver = AppHost.server.state.find("drivers", "accountId", account.get("accountId").getAsString());
        assertEquals("370202199003154417", driver.get("identityCard").getAsString());
        // account was fetched before submitting, so its realName now matching shows the server
        // changed that same object in place.
        assertEquals("周建平", account.get("realName").getAsString());
        // On failure, the message names the activity that was reached instead.
        assertTrue(String.valueOf(host.front()), host.front() instanceof FaceAuthAgreementActivity);
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        startAtLogin();
        host.click(R.id.tvForgetPwd);
        assertTrue(host.front() instanceof ForgetPwdActivity);
        host.click(R.id.tvCheckCode);
        assertEquals(text(R.string.regist_username_isnull), ShadowToast.getTextOfLatestToast());
        type(R.id.livUsername, "13800000002");
        host.click(R.id.tvCheckCode);
        LoginTest.solveCaptcha(host, true);
        String code = AppHost.server.state.smsCodes.get("13800000002");
        assertNotNull(code);
        // Same wrong-code choice as in registration.
        type(R.id.livSms, "000000".equals(code) ? "111111" : "000000");
        LoginTest.solveCaptcha(host, true);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(R.id.livSms, code);
        LoginTest.solveCaptcha(host, true);
        host.run(500);
        assertTrue(host.front() instanceof ForgetPwd2Activity);
        type(R.id.livNewPwd, "Wgh4726q");
        type(R.id.livNewPwdRepeat, "Wgh4726q");
        host.click(R.id.tvSave);
        host.run(1500);
        assertEquals(text(R.string.set_pwd_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Wgh4726q", AppHost.server.state.find("accounts", "accountId", "A2").get("password").getAsString());
        // The new password must sign in and the old one must not. signIn rethrows any exception as
        // IllegalStateException, which is what the catch expects.
        AppHost.signIn("13800000002", "Wgh4726q");
        try {
            AppHost.signIn("13800000002", "123456");
            fail("the old password still signs in");
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * Skips the sign-in screen: signs in as 13800000001, which is account A1 with driver D1, and
     * opens AccountActivity by its ARouter route.
     */
    private void openAccount() {
        AppHost.signIn("13800000001", "123456");
        host.open("/logis_app/AccountActivity");
        host.run(1000);
        assertTrue(host.front() instanceof AccountActivity);
    }

    private String shown(int id) {
        return ((TextView) host.front().findViewById(id)).getText().toString();
    }

    @Test
    public void accountScreenShowsStatusAndSignsOut() {
        openAccount();
        // The session holds audit status 1 for this driver, and the status row shows the
        // driver_auth_status text.
        assertEquals(text(R.string.driver_auth_status), shown(R.id.tvRealNameStatus));
        assertEquals(1, LoginManager.getInstance().getLoginVo().getDriver().getAuditStatus());
        // The mobile is masked, keeping three leading and four trailing digits: 13800000001 shows
        // as 138****0001.
        assertEquals("138****0001", shown(R.id.tvModifyPhone));
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.rlDelAccount).getVisibility());
        // Signing out asks first. click finds tvPositive in the showing dialog because it searches
        // the dialog before the activity.
        host.click(R.id.tvLogout);
        assertNotNull(host.dialog());
        host.click(R.id.tvPositive);
        host.run(500);
        assertTrue(host.front() instanceof LoginActivity);
        // Both the in-memory session and the stored token are cleared; the token reads back as the
        // empty default.
        assertNull(LoginManager.getInstance().getLoginVo());
        assertEquals("", SharedPrefs.getStringValue("shared_preference_token", ""));
    }

    @Test
    public void haierAccountHidesPasswordAndClosing() {
        AppHost.signIn("13800000002", "123456");
        // As HaierMeFragment opens it.
        AppHost.app().startActivity(new Intent(AppHost.app(), AccountActivity.class).putExtra("jiamengche", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The intent comes from the Application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK, and this run follows it into AppHost's stack. With the
        // jiamengche extra, both rows checked below are gone.
        host.run(1000);
        assertEquals(View.GONE, host.front().findViewById(R.id.rlModifyPwd).getVisibility());
        assertEquals(View.GONE, host.front().findViewById(R.id.rlDelAccount).getVisibility());
    }

    @Test
    public void passwordIsChangedFromTheAccountScreen() {
        openAccount();
        host.click(R.id.rlModifyPwd);
        host.run(300);
        assertTrue(host.front() instanceof ModifyPwdActivity);
        // Saving with no old password is refused locally.
        host.click(R.id.tvSave);
        assertEquals(text(R.string.account_old_pwd_isnull), ShadowToast.getTextOfLatestToast());
        // 654321 is not A1's password, so the server refuses the change.
        type(R.id.livOldPwd, "654321");
        type(R.id.livNewPwd, "Wgh4726q");
        type(R.id.livNewPwdRepeat, "Wgh4726q");
        host.click(R.id.tvSave);
        host.run(1000);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        type(R.id.livOldPwd, "123456");
        host.click(R.id.tvSave);
        host.run(1000);
        assertEquals(text(R.string.account_pwd_modify_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Wgh4726q", AppHost.server.state.find("accounts", "accountId", "A1").get("password").getAsString());
        assertTrue(host.front() instanceof AccountActivity);
    }

    @Test
    public void devicesListThisDevice() {
        openAccount();
        host.click(R.id.rlDevice);
        host.run(300);
        assertTrue(host.front() instanceof DeviceManageActivity);
        RecyclerView list = host.front().findViewById(R.id.rcViewOther);
        // One row, for this device: its model text is Build.BRAND and Build.MODEL joined by a
        // space, and the current-device marker shows.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals(Build.BRAND + " " + Build.MODEL, ((TextView) row.findViewById(R.id.tvMode)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvCurrent).getVisibility());
    }

    @Test
    public void mobileIsChangedAndTheNewOneSignsIn() {
        openAccount();
        host.click(R.id.rlModifyPhone);
        host.run(300);
        assertTrue(host.front() instanceof ModifyPhoneTipActivity);
        host.click(R.id.tvNext);
        host.run(300);
        assertTrue(host.front() instanceof ModifyPhoneActivity);
        host.click(R.id.tvCheckCode);
        LoginTest.solveCaptcha(host, true);
        ((EditText) host.front().findViewById(R.id.etCode)).setText(AppHost.server.state.smsCodes.get("13800000001"));
        // Nothing is clicked after the code is entered; this run alone must carry the screen on to
        // ModifyPhone2Activity.
        host.run(1000);
        assertTrue(host.front() instanceof ModifyPhone2Activity);
        // 13800000002 belongs to A2, so a code for it is refused.
        type(R.id.livPhone, "13800000002");
        host.click(R.id.tvSave);
        host.run(300);
        host.click(R.id.tvCheckCode);
        LoginTest.solveCaptcha(host, true);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // Finishing the screen that tvSave opened lets the next run destroy it, which leaves
        // ModifyPhone2Activity in front so a free number can be tried.
        host.front().finish();
        host.run(300);
        type(R.id.livPhone, "13900000006");
        host.click(R.id.tvSave);
        host.run(300);
        host.click(R.id.tvCheckCode);
        LoginTest.solveCaptcha(host, true);
        ((EditText) host.front().findViewById(R.id.etCode)).setText(AppHost.server.state.smsCodes.get("13900000006"));
        host.run(1500);
        // Changing the number ends the session. Both A1 and driver D1 carry the new number, which
        // then signs in with the unchanged password.
        assertTrue(host.front() instanceof LoginActivity);
        assertEquals("13900000006", AppHost.server.state.find("accounts", "accountId", "A1").get("mobile").getAsString());
        assertEquals("13900000006", AppHost.server.state.find("drivers", "driverId", "D1").get("mobile").getAsString());
        AppHost.signIn("13900000006", "123456");
    }

    @Test
    public void accountIsClosed() {
        openAccount();
        host.click(R.id.rlDelAccount);
        host.run(300);
        assertTrue(host.front() instanceof DelAccountActivity);
        host.click(R.id.tvCancelAccount);
        host.click(R.id.tvPositive);
        host.run(1000);
        assertTrue(host.front() instanceof LoginActivity);
        // Closing removes A1 and D1, drops every token and clears the session.
        assertNull(AppHost.server.state.find("accounts", "accountId", "A1"));
        assertNull(AppHost.server.state.find("drivers", "driverId", "D1"));
        assertTrue(AppHost.server.state.tokens.isEmpty());
        assertNull(LoginManager.getInstance().getLoginVo());
    }

    @Test
    public void transportContractScreenOpens() {
        openAccount();
        host.click(R.id.rlTransportContract);
        host.run(800);
        assertTrue(host.front() instanceof AgreementActivity);
    }
}
