/*
 * Exercises the me tab's payee flows against the stub server, checking both the screens and the
 * server's stored tables through state(). Every test begins in payees(), which signs in with
 * mobile 13800000001 and walks from the main screen to the payee list. typeId and smsCheck cover
 * adding a payee, while unboundPayee and cardScreen reach a payee's card screen for binding or
 * removal. bind and sign replay the chain of dialogs and the web signing page. pick hands a picker
 * activity's result back to its caller by hand, since the tests open pickers without a normal
 * return.
 */
package com.weldadex.logisticsdriverszt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.weldadex.bankselect.OpenBankActivity;
import com.weldadex.bankselect.sortlistview.SortModel;
import com.weldadex.logisticsdriverszt.ui.activity.AcctWebViewActivity;
import com.weldadex.logisticsdriverszt.ui.activity.AddPayee2Activity;
import com.weldadex.logisticsdriverszt.ui.activity.AddPayeeActivity;
import com.weldadex.network.vo.BankCodeVo;
import com.ys.logisticsdriverszt.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.State;

import static com.weldadex.logisticsdriverszt.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab's payees: adding one (ID lookup, SMS check, signing), binding and removing a bank card. */
@RunWith(RobolectricTestRunner.class)
public class PayeeTest {
    /**
     * The ID number that the add screen's lookup resolves to an existing person on the server; the
     * tests expect the name and mobile it fills in.
     */
    private static final String D2_ID = "110101198202021234";

    @Rule
    public final AppHost host = new AppHost();

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    /**
     * The stub server's live tables; rows the tests add or change here are what the app's next
     * requests see.
     */
    private static State state() {
        return AppHost.server.state;
    }

    @Test
    public void payeeFoundByIdIsAddedAfterTheSmsCheckAndSigning() throws Exception {
        Activity payees = payees();
        // Counted before adding, because the server may already hold payees for D1.
        int before = state().findAll("payees", "driverId", "D1").size();
        Activity add = typeId(payees, D2_ID);
        assertEquals("李师傅", ((TextView) add.findViewById(R.id.etName)).getText().toString());
        assertEquals("13800000002", ((TextView) add.findViewById(R.id.etMobile)).getText().toString());
        // Once the lookup succeeds, the ID field is locked so the filled-in person cannot be
        // changed.
        assertFalse(add.findViewById(R.id.etIdNum).isEnabled());
        smsCheck(true);
        // A correct SMS code creates the payee's account record with acctStatus 0, before any
        // signing has happened.
        assertEquals(0, state().find("payeeAccounts", "idCard", D2_ID).get("acctStatus").getAsInt());
        sign();
        // Leaving the signing page lands on the next add-payee step.
        assertTrue(host.front() instanceof AddPayee2Activity);
        JsonObject payee = state().find("payees", "idCard", D2_ID);
        assertEquals("D1", payee.get("driverId").getAsString());
        assertEquals(before + 1, state().findAll("payees", "driverId", "D1").size());
        // The list adapter shows one row per payee plus the add row, hence the extra 2 rather than
        // 1.
        assertEquals("the payees and the add row", before + 2, ((RecyclerView) payees.findViewById(R.id.rcPayees)).getAdapter().getItemCount());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        typeId(payees(), D2_ID);
        smsCheck(false);
        // A wrong code is rejected with a toast, and the add screen stays in front.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() instanceof AddPayeeActivity);
        // No account record is created for the refused check.
        assertNull(state().find("payeeAccounts", "idCard", D2_ID));
    }

    @Test
    public void cardIsBoundWithTheChosenBankAndCity() throws Exception {
        Activity screen = cardScreen(unboundPayee());
        ((EditText) screen.findViewById(R.id.etCardNum)).setText("6214 5500 1122 3344 556");
        assertEquals("an issuer BankParseHelper doesn't know", "", ((TextView) screen.findViewById(R.id.tvOpenBank)).getText().toString());
        host.click(R.id.tvOpenBank);
        host.run(1500);
        Activity banks = host.front();
        assertTrue(banks instanceof OpenBankActivity);
        // The bank picker lists every row of the server's banks table.
        assertEquals(state().table("banks").size(), list(banks).getCount());
        assertEquals("sorted by pinyin: G first", "广发银行", bankAt(list(banks), 0).getBankName());
        // The bank picker is already in front, so pick selects the bank and hands the result back
        // to the card screen.
        pick(screen, "中国建设银行");
        chooseCity(screen, "济南市");
        bind(screen);
        // P9 is the payee that unboundPayee inserted, so its row shows what the bind stored.
        JsonObject payee = state().find("payees", "payeeId", "P9");
        assertEquals("6214550011223344556", payee.get("bankCard").getAsString());
        assertEquals("CCB", payee.get("openBank").getAsString());
        assertEquals("中国建设银行", payee.get("openBankName").getAsString());
        assertEquals("370100", payee.get("bankCity").getAsString());
        assertEquals("济南市", payee.get("bankCityName").getAsString());
        // jzBindBankcardStatus goes from 2 on the unbound payee to 1 once the bank accepts the
        // card.
        assertEquals(1, payee.get("jzBindBankcardStatus").getAsInt());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bankRefusesACardOfAnotherPerson() throws Exception {
        Activity screen = cardScreen(unboundPayee());
        ((EditText) screen.findViewById(R.id.etCardNum)).setText(state().find("payees", "payeeId", "P1").get("bankCard").getAsString());
        assertEquals("BankParseHelper tells the bank", "中国工商银行", ((TextView) screen.findViewById(R.id.tvOpenBank)).getText().toString());
        chooseCity(screen, "北京市");
        bind(screen);
        assertEquals("银行卡与持卡人信息不一致", ShadowToast.getTextOfLatestToast());
        // A refused bind leaves the status at 2 and keeps the card screen open.
        assertEquals(2, state().find("payees", "payeeId", "P9").get("jzBindBankcardStatus").getAsInt());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void boundCardIsRemoved() {
        // P2's masked mobile identifies a payee that already has a card, so its bind button offers
        // removal.
        Activity screen = cardScreen("139****0002");
        assertEquals(screen.getString(R.string.payee_remove_payee_bank_card), ((TextView) screen.findViewById(R.id.tvBind)).getText().toString());
        host.click(R.id.tvBind);
        // Confirms the removal dialog that the button opened.
        host.click(R.id.tvPositive);
        host.run(1500);
        JsonObject payee = state().find("payees", "payeeId", "P2");
        // The server drops the bankCard field and sets the status back to 2.
        assertFalse(payee.has("bankCard"));
        assertEquals(2, payee.get("jzBindBankcardStatus").getAsInt());
        assertTrue(screen.isFinishing());
    }

    /** From the app's main screen: the me tab, then its payee tile. */
    private Activity payees() {
        // The sign-in must come first, so that the main screen and its tabs load data for this
        // driver.
        AppHost.signIn("13800000001", "123456");
        ARouter.getInstance().build("/logis_app/MainActivity").navigation(AppHost.app());
        host.run(1500);
        host.click(R.id.rbMe);
        host.run(500);
        // The payee tile is found by its label text, not by an id.
        clickText(host.front().getString(R.string.me_my_payee));
        host.run(1500);
        return host.front();
    }

    /** The add-payee screen with the ID number typed (and looked up). */
    private Activity typeId(Activity payees, String idCard) {
        // Each host.run afterwards gives the new screen or the network reply time to land before
        // the next read.
        host.click(R.id.tvAdd);
        host.run(300);
        Activity add = host.front();
        ((EditText) add.findViewById(R.id.etIdNum)).setText(idCard);
        // Waits for the ID lookup, which fills in the name and mobile.
        host.run(1500);
        return add;
    }

    /** Bind → the notice → the driver's SMS code sent, and it (or another) typed in the check dialog. */
    private void smsCheck(boolean right) {
        host.click(R.id.tvBind);
        // The permission-style notice must be confirmed before the SMS dialog offers to send a
        // code.
        host.click(R.id.tvPositivePermission);
        host.click(R.id.tSendCode);
        host.run(1500);
        // The code the stub server recorded for the signed-in driver's mobile, not the payee's.
        String code = state().smsCodes.get("13800000001");
        // A wrong code always differs from the real one: "000000" is used unless that is the real
        // code, in which case "111111" is.
        code = right ? code : "000000".equals(code) ? "111111" : "000000";
        ((EditText) host.dialog().findViewById(R.id.etCode)).setText(code);
        host.click(R.id.tvPositive);
        host.run(2000);
    }

    /** Signing on the provider's page (as the web view loads it), then leaving it. */
    private void sign() throws Exception {
        Activity page = host.front();
        assertTrue(String.valueOf(page), page instanceof AcctWebViewActivity);
        // The URL the activity loaded into its web view, which points at the stub server.
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // Fetches the page over HTTP from the stub server to check that it is the completed
        // signing page.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("签约完成"));
        }
        // Going back from the page lets the app continue its flow; the wait covers the requests
        // that follow.
        page.onBackPressed();
        host.run(2500);
    }

    /** A payee of D1 without a card whose account is not opened yet; its masked mobile. */
    private static String unboundPayee() {
        // Built to match the fields the list and card screens read; both bind statuses are 2
        // (unbound) and the account is not opened.
        JsonObject payee = new JsonObject();
        payee.addProperty("payeeId", "P9");
        payee.addProperty("driverId", "D1");
        payee.addProperty("payeeName", "赵六");
        payee.addProperty("mobile", "13700000009");
        payee.addProperty("idCard", "370102199001011237");
        payee.addProperty("bindBankcardStatus", 2);
        payee.addProperty("jzBindBankcardStatus", 2);
        payee.addProperty("openAccountStatus", 0);
        payee.addProperty("defaultType", 2);
        // Inserted at the head of the payees table, so the next list load includes it.
        state().table("payees").add(0, payee);
        // The list shows mobiles masked as the first 3 and last 4 digits, so 13700000009 appears
        // as 137****0009.
        return "137****0009";
    }

    /** The card screen of the payee row that shows the masked mobile. */
    private Activity cardScreen(String mobile) {
        Activity payees = payees();
        // The view that shows the masked mobile is found first, then its parents are climbed until
        // one contains the card area, which is that payee's row.
        View row = find(payees.getWindow().getDecorView(), mobile);
        while (row.findViewById(R.id.rlCard) == null) {
            row = (View) row.getParent();
        }
        // The card area of that row opens the payee's card screen.
        row.findViewById(R.id.rlCard).performClick();
        host.run(500);
        return host.front();
    }

    /** Bind (agreement ticked) → the name/ID dialog of an unaudited driver → the account checked → signing. */
    private void bind(Activity screen) throws Exception {
        ((CheckBox) screen.findViewById(R.id.cbAgreement)).setChecked(true);
        host.click(R.id.tvBind);
        host.run(1500);
        // Three confirmations follow in turn: the notice, the name and ID dialog for a driver not
        // yet audited, and the prompt after the account check.
        host.click(R.id.tvPositivePermission);
        host.click(R.id.tvPositive);
        host.run(1500);
        host.click(R.id.tvPositivePermission);
        host.run(500);
        sign();
    }

    private void chooseCity(Activity screen, String city) {
        // The city field opens a picker screen, which pick then answers.
        host.click(R.id.tvOpenBankCity);
        host.run(300);
        pick(screen, city);
    }

    /** The list on the picker screen. */
    private static ListView list(Activity picker) {
        // Finds the first ListView in the picker's view tree.
        return (ListView) listIn(picker.getWindow().getDecorView());
    }

    private static View listIn(View view) {
        // Depth-first search that does not descend into a ListView itself; the loop ends at once
        // for a plain view or a ListView.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof ListView) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // After searching the children, the view is returned only when it is itself the ListView.
        return view instanceof ListView ? view : null;
    }

    private static BankCodeVo bankAt(ListView list, int position) {
        // Bank pickers hold SortModel items wrapping a BankCodeVo; the caller must know the list
        // is a bank list.
        return ((SortModel) list.getItemAtPosition(position)).getBank();
    }

    /** Taps the row of the picker in front that shows the text, and hands its answer to the caller. */
    private void pick(Activity caller, String text) {
        Activity picker = host.front();
        ListView list = list(picker);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Bank rows are matched by bank name; other items, such as city names, are compared to
            // the text directly with equals.
            if (text.equals(item instanceof SortModel ? bankAt(list, i).getBankName() : item)) {
                // The row view comes from the adapter so the click passes through the list's item
                // listener, as a tap would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // The picker's setResult is not delivered on its own, so its result code and
                // intent are handed to the caller as the answer to the picker's intent.
                shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
                host.run(300);
                return;
            }
        }
        // Fails when no row shows the text.
        throw new AssertionError("no " + text);
    }

    /** Clicks the text in the topmost window that shows it. */
    private void clickText(String text) {
        // AppHost.press finds and clicks the text; the wait lets the screen it opens come up.
        AppHost.press(text);
        host.run(300);
    }
}
