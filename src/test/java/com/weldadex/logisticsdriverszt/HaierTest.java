/*
 * Robolectric tests that sign driver D2 in through AppHost, open the main waybill screen or a
 * screen route directly, and drive each flow by setting views, clicking and running the looper.
 * Each test then checks what the screen shows and the rows that AppHost.server.state holds. Rows
 * are edited before start() to set up a case, and read again with row() to see what the app sent.
 * Navigation goes through ARouter, so every screen change is waited for with await() rather than
 * expected right after a click. Helpers walk the view tree to read shown text and to click by id,
 * by text or in a dialog.
 */
package com.weldadex.logisticsdriverszt;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.weldadex.logisticsdriverszt.haier.ui.HaierMainActivity;
import com.weldadex.logisticsdriverszt.haier.ui.activity.ElectronicContractActivity;
import com.weldadex.logisticsdriverszt.haier.ui.activity.HaierApplyAdvanceActivity;
import com.weldadex.logisticsdriverszt.haier.ui.activity.HaierBillSignActivity;
import com.weldadex.logisticsdriverszt.haier.ui.activity.HaierLoadingActivity;
import com.weldadex.logisticsdriverszt.haier.ui.activity.HairSignCollectAgreementActivity;
import com.weldadex.logisticsdriverszt.haier.ui.activity.SignElectronicContractActivity;
import com.weldadex.network.vo.HaierOrderListVo;
import com.winspread.base.util.FileUtils;
import com.lowagie.text.pdf.PRTokeniser;
import com.lowagie.text.pdf.PdfContentParser;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfString;
import com.ys.logisticsdriverszt.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Haier main screen and its flows, as driver D2 (source "1"). */
@RunWith(RobolectricTestRunner.class)
public class HaierTest {
    /**
     * A JUnit rule, so it wraps every test. The tests reach the front activity, the looper and
     * results only through it and AppHost's statics.
     */
    @Rule
    public final AppHost host = new AppHost();

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, before any rule runs, so every test's sign-in and requests
        // go to the server behind AppHost.server.
        AppHost.startServer();
        // A test class run before this one without AppHost leaves ARouter initialised with its last
        // Application, so the first test's navigations would go to that one: start ARouter afresh.
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        // Both the public launcher and the internal _ARouter keep a hasInit flag, and both are
        // cleared. The internal class is reached by name.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
    }

    private static JsonObject row(String table, String field, String value) {
        // Tests call addProperty on the returned object or read it after a flow. Test 189 checks a
        // field set by the app on an object it added itself, so the server updates rows in place.
        return AppHost.server.state.find(table, field, value);
    }

    private void start() {
        // Driver D2's credentials, as named in the class comment.
        AppHost.signIn("13800000002", "123456");
        host.open("/logis_app/HaierMainActivity");
        await(HaierMainActivity.class);
        // Lets the list requests and the dialogs the main screen raises on opening settle before a
        // test looks at the screen.
        host.run(1500);
    }

    /** Runs until the screen navigated to (ARouter hands it over from its interceptor thread) is in front. */
    private Activity await(Class<? extends Activity> screen) {
        // Polls at most 40 rounds of 250 ms, ten seconds of looper time, and stops as soon as the
        // front activity is an instance of the class, subclasses included.
        for (int i = 0; i < 40 && !screen.isInstance(host.front()); i++) {
            host.run(250);
        }
        assertTrue(screen.getSimpleName() + " in front", screen.isInstance(host.front()));
        return host.front();
    }

    private static void grantStorage() {
        // Granted on the shadow application before a dialog's button is pressed, so the screen
        // that opens next already holds storage access for the PDFs it shows.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Clicks the positive button of the shown dialog that says the text. */
    private void confirm(String text) {
        // The list also keeps dialogs that were shown and then dismissed, hence the isShowing
        // check before matching text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                // Expects the dialog's layout to carry tvPositive. The 1500 ms run lets the action
                // and any navigation it starts proceed.
                dialog.findViewById(R.id.tvPositive).performClick();
                host.run(1500);
                return;
            }
        }
        // No shown dialog containing the text fails the test instead of returning quietly.
        throw new AssertionError("no dialog says " + text);
    }

    /** Clicks the first shown view with the id (lists of several pages hold the same ids). */
    private static boolean clickShown(View view, int id) {
        // isShown needs the view and every ancestor visible, so a copy of the id inside a hidden
        // part is passed over.
        if (view.getId() == id && view.isShown()) {
            // performClick returns true only if a click listener ran. On false the search goes on
            // to later siblings rather than stopping.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickShown(((ViewGroup) view).getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the first view with the id whose texts hold the text (a grid or list item). */
    private static boolean clickItem(View view, int id, String text) {
        // Unlike clickShown this does not check the view's own visibility. However, texts()
        // collects only shown TextViews, so a hidden item never matches. The match is a substring
        // test.
        if (view.getId() == id && texts(view).contains(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickItem(((ViewGroup) view).getChildAt(i), id, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String screen() {
        // Reads the whole front window, dialogs excluded, so tests can assert with contains on one
        // string.
        return texts(host.front().getWindow().getDecorView());
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Depth-first, each shown TextView's text followed by " | ". Labels A then B give "A | B |
        // ", so matches can span no more than what contains finds.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Finds the waybill by its number and taps the row's load button. */
    private void loadFromTheRow(String keyword) {
        EditText search = host.front().findViewById(R.id.waybillInputText);
        search.setText(keyword);
        // Calls the editor action directly, as the keyboard's search key would, so the list
        // reloads with the keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(1500);
        // After filtering, the first tvLoading in the window is the matched row's. The label check
        // proves that row offers the load action before it is clicked.
        assertEquals("装货", ((TextView) host.front().findViewById(R.id.tvLoading)).getText().toString());
        host.click(R.id.tvLoading);
    }

    private void sign() {
        host.click(R.id.tvSign);
        // The sign screens answer with a toast or a request, and 1000 ms lets either arrive.
        host.run(1000);
    }

    @Test
    public void startAsksForTheCollectionAgreementAndSigningItStoresIt() {
        start();
        await(HaierMainActivity.class);
        // The waybill list has loaded with D2's rows.
        assertTrue(screen().contains("RRS20261202002"));
        grantStorage();
        confirm("请签署委托收款证明");
        await(HairSignCollectAgreementActivity.class);
        host.run(1000);
        assertNotNull("the agreement PDF is shown", ((FragmentActivity) host.front()).getSupportFragmentManager().findFragmentById(R.id.flContent));
        // Signing with the box unchecked only toasts; nothing is sent until the check below.
        sign();
        assertEquals("请先阅读并勾选委托收款证明", ShadowToast.getTextOfLatestToast());
        ((CheckBox) host.front().findViewById(R.id.cbAgreement)).setChecked(true);
        sign();
        assertTrue(ShadowToast.showedToast("签署成功"));
        // The server created a haierSigns row for D2 with agreementSigned set.
        assertTrue(row("haierSigns", "driverId", "D2").get("agreementSigned").getAsBoolean());
        await(HaierMainActivity.class);
        // The main screen checks again: the agreement is signed, the contract is next; an unverified driver is told so.
        assertEquals("司机认证通过后才能使用此功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verifiedDriverSignsTheYearlyContract() {
        // Marks D2 with auditStatus 2, which this flow treats as verified, since the contract
        // prompt appears instead of the verification toast.
        row("drivers", "driverId", "D2").addProperty("auditStatus", 2);
        JsonObject sign = new JsonObject();
        sign.addProperty("driverId", "D2");
        sign.addProperty("agreementSigned", true);
        sign.addProperty("contractSigned", false);
        // The agreement is already signed and the contract is not, so the main screen's first
        // prompt is the contract one. The same object is read at the end.
        AppHost.server.state.table("haierSigns").add(sign);
        start();
        grantStorage();
        confirm("新合同");
        await(SignElectronicContractActivity.class);
        ((CheckBox) host.front().findViewById(R.id.cbAgreement)).setChecked(true);
        sign();
        assertTrue(sign.get("contractSigned").getAsBoolean());
        await(ElectronicContractActivity.class);
        host.run(1000);
        assertNotNull("the signed contract is shown", ((FragmentActivity) host.front()).getSupportFragmentManager().findFragmentById(R.id.flContent));
    }

    @Test
    public void backTwiceLeaves() {
        start();
        Activity main = host.front();
        // onKeyDown is called directly with no looper run between the presses, so the second press
        // falls well inside the double-press window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first press only warns.
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void searchByKeywordAndOpenTheDetail() {
        start();
        EditText search = host.front().findViewById(R.id.waybillInputText);
        // A fragment of the number is enough. The list keeps only the matching waybill and drops
        // the other.
        search.setText("1125003");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(1500);
        assertTrue(screen().contains("RRS20261125003"));
        assertFalse(screen().contains("RRS20261202002"));
        // viewClick is looked up in the front window, which now holds only the filtered row.
        host.click(R.id.viewClick);
        await(com.weldadex.logisticsdriverszt.haier.ui.activity.HaierWaybillDetailActivity.class);
        host.run(1000);
        // The detail fields come from the server's waybill record.
        assertEquals("鲁B12345", ((TextView) host.front().findViewById(R.id.tvPlateNum)).getText().toString());
        assertEquals("李师傅", ((TextView) host.front().findViewById(R.id.tvDriver)).getText().toString());
    }

    @Test
    public void loadingFromTheWaybillRowChecksTheFence() {
        start();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Inside the fence of HW1001's loading place.
        System.setProperty("amap.latitude", "36.1203");
        System.setProperty("amap.longitude", "120.4651");
        // The coordinates are cleared in finally so later tests, such as the outside-the-fence one
        // that sets none, do not inherit them.
        try {
            loadFromTheRow("1201001");
            host.run(1500);
            Activity loading = await(HaierLoadingActivity.class);
            // The loading screen receives the row's bean under orderListVo, and its waybillId
            // shows the searched row was the one opened.
            assertEquals("HW1001", loading.getIntent().<HaierOrderListVo.ListBean>getParcelableExtra("orderListVo").getWaybillId());
            // The weight title shows the loading form rather than another variant.
            assertEquals("装货重量", ((TextView) loading.findViewById(R.id.tvWeightTitle)).getText().toString());
        } finally {
            System.clearProperty("amap.latitude");
            System.clearProperty("amap.longitude");
        }
    }

    @Test
    public void anUnverifiedDriverIsSentToTheFaceCheck() {
        // authStatus is stored as the string "0" here, and the last assertion reads it back as a
        // string.
        row("drivers", "driverId", "D2").addProperty("authStatus", "0");
        start();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        loadFromTheRow("1201001");
        host.run(1500);
        // Pressing the dialog's positive button starts the face check, which is why CAMERA is
        // granted above.
        confirm("请先完成人脸识别认证");
        // The token is issued for D2's own name and ID number; the Megvii stand-in has no liveness check, so it fails.
        assertNotNull(row("faceTokens", "driverId", "D2"));
        Activity result = await(com.weldadex.logisticsdriverszt.ui.activity.FaceResultActivity.class);
        // The result screen shows only its failure layout.
        assertTrue(result.findViewById(R.id.llFailure).isShown());
        assertFalse(result.findViewById(R.id.llSuccess).isShown());
        // A failed check leaves D2's authStatus unchanged.
        assertEquals("0", row("drivers", "driverId", "D2").get("authStatus").getAsString());
    }

    @Test
    public void modifyingTheLoadTimeIsStored() {
        start();
        // Opens the edit screen by route for HW1003, skipping the list. waitUpload false is passed
        // as the screen expects.
        ARouter.getInstance().build("/logis_app/HaierModifyWayBillActivity").withString("waybillId", "HW1003").withBoolean("waitUpload", false).navigation();
        Activity modify = await(com.weldadex.logisticsdriverszt.haier.ui.activity.HaierModifyWayBillActivity.class);
        host.run(1500);
        // The first 19 characters are exactly the yyyy-MM-dd HH:mm:ss form, so anything the view
        // appends is ignored.
        assertEquals("2026-11-25 09:00:00", ((TextView) modify.findViewById(R.id.tvLoadTime)).getText().toString().substring(0, 19));
        ((TextView) modify.findViewById(R.id.tvLoadTime)).setText("2026-11-25 08:00:00");
        host.click(R.id.tvSave);
        host.run(1000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The edited text is what the server stores as despatchActualDateTime.
        assertEquals("2026-11-25 08:00:00", row("haierWaybills", "waybillId", "HW1003").get("despatchActualDateTime").getAsString());
        assertTrue(modify.isFinishing());
    }

    @Test
    public void loadingNeedsTheFenceAndASlip() throws Exception {
        // Signs in without start(), so the main screen and its prompts never appear.
        AppHost.signIn("13800000002", "123456");
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Gson builds the bean from the server's row, so the screen gets the same fields the list
        // would parse. Type 0 asks for the loading form.
        HaierOrderListVo.ListBean order = new com.google.gson.Gson().fromJson(row("haierWaybills", "waybillId", "HW1001"), HaierOrderListVo.ListBean.class);
        ARouter.getInstance().build("/logis_app/HaierLoadingActivity").withInt("type", 0).withParcelable("orderListVo", order).navigation();
        Activity loading = await(HaierLoadingActivity.class);
        // Without a slip photo the load is refused before anything is sent.
        System.setProperty("amap.latitude", "36.1203");
        System.setProperty("amap.longitude", "120.4651");
        try {
            host.click(R.id.tvSave);
            host.run(1500);
            // The photo check comes before any request, so the waybill is untouched at this point.
            assertEquals("请上传装货照片", ShadowToast.getTextOfLatestToast());
            // Delivers a camera result carrying a JPEG path, as the camera screen would return it.
            host.result(loading, com.weldadex.logisticsdriverszt.app.AppConstants.REQUEST_CODE_CAMERA,
                    new Intent().putExtra("savePath", AppHost.jpeg("slip.jpg").getAbsolutePath()));
            host.click(R.id.tvSave);
            host.run(1500);
        } finally {
            System.clearProperty("amap.latitude");
            System.clearProperty("amap.longitude");
        }
        JsonObject waybill = row("haierWaybills", "waybillId", "HW1001");
        // A successful load moves the waybill from status 0 to 1 and stores the one photo.
        assertEquals(1, waybill.get("status").getAsInt());
        assertEquals(1, waybill.getAsJsonArray("loadingPhotos").size());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void loadingOutsideTheFenceIsRefused() {
        AppHost.signIn("13800000002", "123456");
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HaierOrderListVo.ListBean order = new com.google.gson.Gson().fromJson(row("haierWaybills", "waybillId", "HW1001"), HaierOrderListVo.ListBean.class);
        ARouter.getInstance().build("/logis_app/HaierLoadingActivity").withInt("type", 0).withParcelable("orderListVo", order).navigation();
        await(HaierLoadingActivity.class);
        // No coordinates are set, so the location this test supplies lies outside the fence.
        host.click(R.id.tvSave);
        host.run(1500);
        assertEquals("当前位置不在装货地范围内，无法装货", ShadowToast.getTextOfLatestToast());
        // A refused load leaves status at 0.
        assertEquals(0, row("haierWaybills", "waybillId", "HW1001").get("status").getAsInt());
    }

    @Test
    public void applyingAndCancellingAnAdvance() {
        start();
        grantStorage();
        // From the Me tab's tool grid.
        host.click(R.id.rbMe);
        // The tool grid's items share the llContent id, so the one whose text holds the label is
        // clicked.
        clickItem(host.front().getWindow().getDecorView(), R.id.llContent, "预付款");
        await(com.weldadex.logisticsdriverszt.haier.ui.activity.HaierAdvanceListActivity.class);
        host.run(2500);
        assertTrue(screen().contains("JS202611001"));
        // Every list page holds an item_advan_apply, so only a shown one is clicked.
        clickShown(host.front().getWindow().getDecorView(), R.id.item_advan_apply);
        host.run(100);
        await(HaierApplyAdvanceActivity.class);
        host.run(1000);
        // Either form of the amount is accepted, grouped with decimals or plain.
        assertTrue(screen().contains("1,470.00") || screen().contains("1470"));
        host.click(R.id.apply_apply);
        assertEquals("请先选择到账时间", ShadowToast.getTextOfLatestToast());
        // The date as the time picker (a stand-in) would set it.
        Activity apply = host.front();
        ((TextView) apply.findViewById(R.id.apply_time)).setText("2026-12-19");
        // Opens the fee confirmation. Finishing it below returns to the same apply screen
        // instance, which apply still refers to.
        host.click(R.id.apply_treat);
        await(com.weldadex.logisticsdriverszt.haier.ui.activity.HaierAdvanceAgreementActivity.class);
        host.run(1000);
        assertNotNull("the fee confirmation PDF is shown", ((FragmentActivity) host.front()).getSupportFragmentManager().findFragmentById(R.id.flContent));
        host.front().finish();
        await(HaierApplyAdvanceActivity.class);
        ((CheckBox) apply.findViewById(R.id.apply_check)).setChecked(true);
        host.click(R.id.apply_apply);
        host.run(1000);
        JsonObject applied = row("haierAdvances", "settlementId", "JS202611001");
        // Applying sets stateCode 1 and stores the date text as typed.
        assertEquals(1, applied.get("stateCode").getAsInt());
        assertEquals("2026-12-19", applied.get("receiptDate").getAsString());
        assertTrue(apply.isFinishing());
        // Reopens the screen for another settlement's existing advance, ADV1, in status "2", which
        // the screen labels as pending review.
        ARouter.getInstance().build("/logis_app/HaierApplyAdvanceActivity").withString("sid", "ADV1").withString("settlementId", "JS202610001").withString("status", "2").navigation();
        await(HaierApplyAdvanceActivity.class);
        host.run(1000);
        assertTrue(screen().contains("待审核"));
        host.click(R.id.apply_cancle);
        confirm("确定取消本次预付申请吗");
        // Confirming the cancel returns that advance's stateCode to 0.
        assertEquals(0, row("haierAdvances", "settlementId", "JS202610001").get("stateCode").getAsInt());
    }

    @Test
    public void signingABillUploadsTheConfirmation() throws Exception {
        start();
        grantStorage();
        // The main screen's prompt about unconfirmed bills leads to the bill list.
        confirm("未确认的账单");
        await(com.weldadex.logisticsdriverszt.haier.ui.activity.HaierBillManageActivity.class);
        host.run(2500);
        assertTrue(screen().contains("JS202611001"));
        host.click(R.id.itemBill);
        host.run(1500);
        Activity bill = await(HaierBillSignActivity.class);
        // The shadow WebView keeps the HTML last passed to loadDataWithBaseURL, so the bill's
        // content can be checked without rendering.
        String html = shadowOf((android.webkit.WebView) bill.findViewById(R.id.webViewSign)).getLastLoadDataWithBaseURL().data;
        // The payee, the amount in words and the waybill number all appear in the page.
        assertTrue(html.contains("青岛日日顺物流有限公司") && html.contains("壹仟伍佰元整") && html.contains("RRS20261125003"));
        // The page printed to PDF once loaded, and the waiting dialog closed.
        assertTrue(FileUtils.getSavePdfFile(bill).length() > 0);
        // No dialog is left showing.
        assertTrue(host.dialog() == null);
        sign();
        assertEquals("请先勾选确认账单", ShadowToast.getTextOfLatestToast());
        ((CheckBox) bill.findViewById(R.id.cbAgreement)).setChecked(true);
        sign();
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());
        JsonObject signed = row("haierBills", "settlementId", "JS202611001");
        // Signing stamps signTime, and the signed PDF is stored Base64-encoded in signedFile.
        assertFalse(signed.get("signTime").getAsString().isEmpty());
        // The page's text, in the PDF's CJK font (two bytes a character, as its UniGB-UCS2-H encoding says).
        PdfReader pdf = new PdfReader(Base64.getDecoder().decode(signed.get("signedFile").getAsString()));
        // Tokenises page 1's content stream.
        PdfContentParser parser = new PdfContentParser(new PRTokeniser(pdf.getPageContent(1)));
        StringBuilder text = new StringBuilder();
        // parse fills operands with one operator's operands followed by the operator itself, and
        // returns an empty list at the end of the stream.
        for (ArrayList<PdfObject> operands = new ArrayList<>(); !parser.parse(operands).isEmpty(); ) {
            // Only a string first operand is taken, as for Tj. A TJ operand is an array, so its
            // text is not collected.
            if (operands.get(0).isString()) {
                // getOriginalBytes gives the string's raw bytes, not bytes decoded by the PDF
                // library.
                text.append(new String(((PdfString) operands.get(0)).getOriginalBytes(), StandardCharsets.UTF_16BE));
            }
        }
        // On failure the message shows all extracted text.
        assertTrue(text.toString(), text.indexOf("青岛日日顺物流有限公司") >= 0 && text.indexOf("壹仟伍佰元整") >= 0 && text.indexOf("RRS20261125003") >= 0);
        // The sign screen closes after success.
        assertTrue(bill.isFinishing());
    }
}
