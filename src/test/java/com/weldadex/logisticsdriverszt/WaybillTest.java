/*
 * Robolectric tests that drive the driver app's waybill screens through its UI against a shared
 * test server, then check toasts, tab labels and the server's own rows. Each test seeds rows by
 * changing the live JsonObjects from AppHost.server.state, signs in as D1, opens screens by router
 * path or by clicking, and reads the same rows back to see what the app saved. The helpers chain
 * together: waybillTab finds the tab fragment, list picks a page's RecyclerView, and row forces a
 * layout and finds a row by waybill id. popupItem finds a row-menu entry, and photo hands a screen
 * a camera result. Seeding must come before the screen that reads the data is opened.
 */
package com.weldadex.logisticsdriverszt;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.ui.activity.InsuranceActivity;
import com.weldadex.logisticsdriverszt.ui.activity.LoadingActivity;
import com.weldadex.logisticsdriverszt.ui.activity.ShowInsuranceActivity;
import com.weldadex.logisticsdriverszt.ui.activity.TransAgreementActivity;
import com.weldadex.logisticsdriverszt.ui.fragment.WaybillFragment;
import com.weldadex.logisticsdriverszt.ui.fragment.WaybillTabFragment;
import com.winspread.base.util.DateUtils;
import com.winspread.base.util.FileUtils;
import com.ys.logisticsdriverszt.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.weldadex.logisticsdriverszt.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The waybill tab: lists and counts, loading and unloading, the row's menu, detail, signing, batches. */
@RunWith(RobolectricTestRunner.class)
public class WaybillTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own host,
     * while the server stays static and shared.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Runs once, before any test of the class; every test then talks to this one server through
     * AppHost.server.
     */
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Before
    public void grant() {
        // Granting these permissions up front means checkSelfPermission reports them as granted,
        // so loading, photo and location steps do not stop at a system prompt.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE);
        // The provider and location both have to be enabled for the location fix that the
        // point-reporting tests expect to find saved as loadingLatitude.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLocationEnabled(true);
    }

    private static JsonObject waybill(String id) {
        // Returns the server's own row rather than a copy, as the tests rely on: addProperty on it
        // changes what the app is served next, and reading it after a save shows what the app
        // sent.
        return AppHost.server.state.find("waybills", "waybillId", id);
    }

    /** Signs in as D1, opens the main screen and its waybill tab; answers the tab fragment. */
    private WaybillTabFragment waybillTab() {
        AppHost.signIn("13800000001", "123456");
        Activity main = host.open("/logis_app/MainActivity");
        host.run(500);
        // The bottom-bar radio button switches the main screen to the waybill tab; only after that
        // is the tab fragment among the activity's fragments.
        host.click(R.id.rbWaybill);
        host.run(1500);
        // The main activity holds several fragments, so the loop returns the first
        // WaybillTabFragment found and fails the test if the click did not attach one.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof WaybillTabFragment) {
                return (WaybillTabFragment) f;
            }
        }
        throw new AssertionError("no waybill tab");
    }

    private static RecyclerView list(WaybillTabFragment tab, int page) {
        // Pages are taken by their position in the child fragment list; the tests use 0 for 全部, 1
        // for 进行中 and 2 for 已卸货, matching the tab order checked in the counting test. A page whose
        // view has not been created yet gives a NullPointerException here.
        WaybillFragment fragment = (WaybillFragment) tab.getChildFragmentManager().getFragments().get(page);
        return fragment.getView().findViewById(R.id.rcView);
    }

    private static void lay(RecyclerView rc) {
        // With no window, a RecyclerView binds no children until it is measured and laid out. The
        // fixed 1080 by 4000 px area bounds how many rows get bound, and a row below it cannot be
        // found by row.
        rc.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rc.layout(0, 0, 1080, 4000);
    }

    /** The row of the list whose waybill id is shown. */
    private static View row(RecyclerView rc, String waybillId) {
        lay(rc);
        for (int i = 0; i < rc.getChildCount(); i++) {
            View child = rc.getChildAt(i);
            // Matches the row by exact equality with its tvOrderId text, so the id must be shown
            // without prefix or padding.
            if (waybillId.equals(((TextView) child.findViewById(R.id.tvOrderId)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + waybillId);
    }

    @Test
    public void tabsCountTheDriversWaybillsByStatus() {
        WaybillTabFragment tab = waybillTab();
        host.run(1500);
        TabLayout tabs = tab.getView().findViewById(R.id.tabLayout);
        // The 全部 label must carry the count of all of D1's rows on the server. The four other tabs
        // carry fixed counts from the seed data: 5 in progress, 1 unloaded, 1 signed and 1
        // cancelled.
        assertEquals("全部(" + AppHost.server.state.findAll("waybills", "driverId", "D1").size() + ")", tabs.getTabAt(0).getText().toString());
        assertEquals("进行中(5)", tabs.getTabAt(1).getText().toString());
        assertEquals("已卸货(1)", tabs.getTabAt(2).getText().toString());
        assertEquals("已签收(1)", tabs.getTabAt(3).getText().toString());
        assertEquals("已取消(1)", tabs.getTabAt(4).getText().toString());
        // YD20261130001 is the seeded waybill that is loaded but not yet unloaded, so its row
        // offers 卸货 rather than 装货.
        View loaded = row(list(tab, 1), "YD20261130001");
        assertEquals("待卸货", ((TextView) loaded.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("卸货", ((TextView) loaded.findViewById(R.id.tvLoading)).getText().toString());
    }

    @Test
    public void loadingFromTheListMovesTheWaybillOn() throws Exception {
        // Marking YD20261130001 unloaded (status 2) clears the one waybill on the road; without it
        // loading is refused, as loadingIsRefusedWhileAnotherWaybillIsOnTheRoad shows.
        waybill("YD20261130001").addProperty("status", 2);
        SharedPrefs.putStringValue("firstLoadDate", DateUtils.getDateMonthStr());
        WaybillTabFragment tab = waybillTab();
        row(list(tab, 1), "YD20261201001").findViewById(R.id.tvLoading).performClick();
        host.run(2000);
        Activity loading = host.front();
        assertTrue(String.valueOf(loading), loading instanceof LoadingActivity);
        ((TextView) loading.findViewById(R.id.etWeight)).setText("20");
        // The first save with a weight but no photo must be rejected with a toast; the photo check
        // comes before anything is sent.
        host.click(R.id.tvSave);
        host.run(1000);
        assertEquals("请上传装货照片", ShadowToast.getTextOfLatestToast());
        photo(loading);
        host.click(R.id.tvSave);
        host.run(2000);
        assertTrue(loading.isFinishing());
        JsonObject row = waybill("YD20261201001");
        // The status codes these tests rely on are 0 before loading, 1 loaded and waiting to
        // unload, 2 unloaded and 6 cancelled.
        assertEquals(1, row.get("status").getAsInt());
        assertEquals("20", row.get("loadingAmount").getAsString());
        assertEquals(1, row.getAsJsonArray("loadingPhotos").size());
        TabLayout tabs = tab.getView().findViewById(R.id.tabLayout);
        // The unloaded count becomes 2 because of the seeded unloaded row plus YD20261130001,
        // which was set to status 2 above. Loading moves YD20261201001 only into 待卸货, shown next.
        assertEquals("已卸货(2)", tabs.getTabAt(2).getText().toString());
        assertEquals("待卸货", ((TextView) row(list(tab, 1), "YD20261201001").findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void aWaybillWithItsOwnContractIsSignedBeforeLoading() {
        waybill("YD20261130001").addProperty("status", 2);
        // contractType 1 marks a waybill with its own contract, so tapping 装货 first shows a sign
        // dialog instead of opening the loading screen.
        waybill("YD20261201001").addProperty("contractType", 1);
        SharedPrefs.putStringValue("firstLoadDate", DateUtils.getDateMonthStr());
        WaybillTabFragment tab = waybillTab();
        row(list(tab, 1), "YD20261201001").findViewById(R.id.tvLoading).performClick();
        host.run(2000);
        assertNotNull(host.dialog());
        // Signing in the dialog must set isSign on the server row and then continue straight on to
        // the loading screen.
        host.click(R.id.tvPositiveSign);
        host.run(2000);
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, waybill("YD20261201001").get("isSign").getAsInt());
        assertTrue(String.valueOf(host.front()), host.front() instanceof LoadingActivity);
    }

    @Test
    public void theSingleWaybillAgreementIsShownThenSigned() {
        waybill("YD20261130001").addProperty("status", 2);
        waybill("YD20261201001").addProperty("contractType", 1);
        SharedPrefs.putStringValue("firstLoadDate", DateUtils.getDateMonthStr());
        row(list(waybillTab(), 1), "YD20261201001").findViewById(R.id.tvLoading).performClick();
        host.run(2000);
        // The 《运输合同》 link of the sign dialog checks the waybill, then opens its agreement.
        TextView message = host.dialog().findViewById(R.id.tvMessageSign);
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].onClick(message);
        host.run(2000);
        FragmentActivity sign = (FragmentActivity) host.front();
        // The agreement screen first saves the contract PDF to the app's save file; a non-empty
        // file shows that the page was printed before it is displayed.
        assertTrue(FileUtils.getSavePdfFile(sign).length() > 0);
        WebView pdf = sign.getSupportFragmentManager().findFragmentById(R.id.flContent).getView().findViewById(R.id.wvPdf);
        // The sign button stays disabled until the reader has scrolled to the end of the
        // agreement.
        assertTrue(!sign.findViewById(R.id.tvSign).isEnabled());
        // The viewer's script calls the bridge once the end of the agreement is reached.
        ((com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment.PdfJsBridge) shadowOf(pdf).getJavascriptInterface("Android")).toBottom();
        host.run(100);
        // Only after toBottom has the button become enabled; the checkbox is still needed before
        // the sign request is sent.
        assertTrue(sign.findViewById(R.id.tvSign).isEnabled());
        ((CheckBox) sign.findViewById(R.id.cbAgreement)).setChecked(true);
        host.click(R.id.tvSign);
        host.run(2000);
        assertEquals(1, waybill("YD20261201001").get("isSign").getAsInt());
        assertTrue(String.valueOf(host.front()), host.front() instanceof LoadingActivity);
    }

    @Test
    public void theLineContractIsSignedFromTheHomeTileThenShown() {
        // Opens the main screen without the waybill tab, because the line (zx) contract is reached
        // from the home tile.
        AppHost.signIn("13800000001", "123456");
        Activity main = host.open("/logis_app/MainActivity");
        host.run(2000);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Clicks the e-sign entry of the first home row in every HomeFragment found. If none
            // is attached, nothing is clicked and the later asserts fail.
            if (f instanceof com.weldadex.logisticsdriverszt.ui.fragment.HomeFragment) {
                ((RecyclerView) f.getView().findViewById(R.id.rcView)).getChildAt(0).findViewById(R.id.llESign).performClick();
            }
        }
        host.run(1500);
        host.click(R.id.rlZxAgreement);
        host.run(2000);
        Activity sign = host.front();
        assertEquals(sign.getString(R.string.order_list_detail_trans_agreement_title_zx), ((TextView) sign.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(FileUtils.getSavePdfFile(sign).length() > 0);
        host.click(R.id.tvSign);
        // Tapping sign before ticking the agreement must only show the zx hint toast and send
        // nothing.
        assertEquals(sign.getString(R.string.trans_agreement_zx_hint), ShadowToast.getTextOfLatestToast());
        ((CheckBox) sign.findViewById(R.id.cbAgreement)).setChecked(true);
        host.click(R.id.tvSign);
        host.run(2000);
        // A successful sign must leave a contractSigns row for D1 whose contract field is zx.
        assertTrue(AppHost.server.state.findAll("contractSigns", "driverId", "D1").stream().anyMatch(r -> "zx".equals(r.get("contract").getAsString())));
        FragmentActivity zx = (FragmentActivity) host.front();
        assertTrue(String.valueOf(zx), zx instanceof com.weldadex.logisticsdriverszt.ui.activity.TransAgreementZxActivity);
        assertTrue(FileUtils.getSaveSignedPdfFile(zx).length() > 0);
        WebView pdf = zx.getSupportFragmentManager().findFragmentById(R.id.flContentZx).getView().findViewById(R.id.wvPdf);
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=file://" + FileUtils.getSaveSignedPdfFile(zx).getAbsolutePath(), shadowOf(pdf).getLastLoadedUrl());
        // Once signed, the contracts page opens the signed contract straight away.
        zx.finish();
        host.run(300);
        // The second tap on the same entry must skip signing because the zx sign row now exists.
        host.click(R.id.rlZxAgreement);
        host.run(2000);
        assertTrue(String.valueOf(host.front()), host.front() instanceof com.weldadex.logisticsdriverszt.ui.activity.TransAgreementZxActivity);
    }

    @Test
    public void unloadingChecksTheTimeAgainstLoading() throws Exception {
        // The seeded YD20261130001 is status 1, so its 卸货 button opens the same LoadingActivity in
        // unloading mode.
        SharedPrefs.putStringValue("firstUnLoadDate", DateUtils.getDateMonthStr());
        WaybillTabFragment tab = waybillTab();
        row(list(tab, 1), "YD20261130001").findViewById(R.id.tvLoading).performClick();
        host.run(2000);
        Activity unloading = host.front();
        assertTrue(String.valueOf(unloading), unloading instanceof LoadingActivity);
        host.click(R.id.tvTime);
        host.run(300);
        Activity calendar = host.front();
        ((DatePicker) calendar.findViewById(R.id.datePicker)).updateDate(2026, 10, 30);
        host.click(R.id.tvConfirm);
        // Robolectric does not pass a finished activity's result back by itself, so the calendar's
        // request intent, result code and data are handed to the unloading screen here.
        shadowOf(unloading).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        host.run(100);
        assertEquals("卸货时间不能早于装货时间", ShadowToast.getTextOfLatestToast());
        ((TextView) unloading.findViewById(R.id.etWeight)).setText("29");
        host.click(R.id.tvSave);
        host.run(500);
        assertEquals("请上传卸货照片", ShadowToast.getTextOfLatestToast());
        photo(unloading);
        host.click(R.id.tvSave);
        host.run(2000);
        JsonObject row = waybill("YD20261130001");
        // Unloading moves the row from 1 to 2. The unloaded tab reads 2 from the one seeded
        // unloaded row plus this one.
        assertEquals(2, row.get("status").getAsInt());
        assertEquals("29", row.get("unloadAmount").getAsString());
        assertEquals("已卸货(2)", ((TabLayout) tab.getView().findViewById(R.id.tabLayout)).getTabAt(2).getText().toString());
    }

    @Test
    public void signingTheContractNeedsTheAgreementTicked() {
        // Emptying contractSigns leaves D1 unsigned, so after the sign exactly one row must exist.
        AppHost.server.state.table("contractSigns").clear();
        AppHost.signIn("13800000001", "123456");
        host.open("/logis_app/MainActivity");
        Activity sign = host.open("/logis_app/SignActivity");
        host.run(1500);
        // Without the ticked agreement the first tap only gives a toast.
        host.click(R.id.tvSign);
        assertEquals("请先阅读并同意运输协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) sign.findViewById(R.id.cbAgreement)).setChecked(true);
        host.click(R.id.tvSign);
        host.run(1500);
        assertEquals(1, AppHost.server.state.findAll("contractSigns", "driverId", "D1").size());
        assertTrue(String.valueOf(host.front()), host.front() instanceof TransAgreementActivity);
        assertTrue(FileUtils.getSaveSignedPdfFile(host.front()).length() > 0);
    }

    @Test
    public void modifyingAnUnloadedWaybillChangesItsAmounts() {
        WaybillTabFragment tab = waybillTab();
        ((TabLayout) tab.getView().findViewById(R.id.tabLayout)).getTabAt(2).select();
        host.run(1500);
        row(list(tab, 2), "YD20261129001").findViewById(R.id.tvOperator).performClick();
        host.run(300);
        popupItem("修改").performClick();
        host.run(1500);
        Activity modify = host.front();
        // The loading weight is shown with two decimals as served by the seed row.
        assertEquals("29.50", ((TextView) modify.findViewById(R.id.etLoadWeight)).getText().toString());
        ((TextView) modify.findViewById(R.id.etUnLoadWeight)).setText("");
        host.click(R.id.tvSave);
        assertEquals("请输入卸货重量", ShadowToast.getTextOfLatestToast());
        ((TextView) modify.findViewById(R.id.etUnLoadWeight)).setText("29.2");
        host.click(R.id.tvSave);
        host.run(1500);
        assertTrue(modify.isFinishing());
        JsonObject row = waybill("YD20261129001");
        assertEquals("29.2", row.get("unloadAmount").getAsString());
        // No new photo is taken, so the saved unload photo must still be the seeded file path.
        assertEquals("files/seed-weight.png", row.getAsJsonArray("unloadPhotos").get(0).getAsJsonObject().get("path").getAsString());
    }

    @Test
    public void modifyingAShortTransportNeedsEachLegsUnloadPhoto() throws Exception {
        JsonObject row = waybill("YD20261129001");
        // businessType 03 with shortTransportPhotoType 1 sends the waybill to the short-transport
        // modify screen, which checks each leg's unload photo.
        row.addProperty("businessType", "03");
        row.addProperty("shortTransportPhotoType", 1);
        JsonArray legs = new JsonArray();
        legs.add(leg("L1", "files/seed-weight.png"));
        // Leg L2 has no unload photo, so the first save must fail with unload_pic_isnull.
        legs.add(leg("L2", null));
        row.add("wlWaybillShortTransportVos", legs);
        AppHost.signIn("13800000001", "123456");
        host.open("/logis_app/MainActivity");
        ARouter.getInstance().build("/logis_app/ShortTransModifyWaybillActivity").withString("waybillId", "YD20261129001").navigation();
        host.run(1500);
        Activity modify = host.front();
        host.click(R.id.tvSave);
        assertEquals(modify.getString(R.string.unload_pic_isnull), ShadowToast.getTextOfLatestToast());
        RecyclerView rc = modify.findViewById(R.id.rcViewPaper);
        lay(rc);
        // Tapping the second leg's upload button sets which leg the camera result that follows
        // goes to.
        rc.getChildAt(1).findViewById(R.id.ivUpLoadWeight).performClick();
        host.run(300);
        photo(modify);
        // The first leg's amount is changed through a dialog; 确定 must write 16.25 into that leg
        // before the save.
        rc.getChildAt(0).findViewById(R.id.tvModifyAmount).performClick();
        host.run(300);
        ((TextView) host.dialog().findViewById(R.id.etLoadAmount)).setText("16.25");
        AppHost.press("确定");
        host.click(R.id.tvSave);
        host.run(1500);
        assertTrue(modify.isFinishing());
        JsonArray saved = waybill("YD20261129001").getAsJsonArray("wlWaybillShortTransportVos");
        assertEquals("16.25", saved.get(0).getAsJsonObject().get("loadingAmount").getAsString());
        // The uploaded photo must be saved under a files/ path on the server, not as the local
        // camera path.
        assertTrue(saved.get(1).getAsJsonObject().get("unloadPhoto").getAsString().startsWith("files/"));
    }

    @Test
    public void buyingInsuranceOpensTheInsurersPageForTheWaybill() {
        WaybillTabFragment tab = waybillTab();
        row(list(tab, 1), "YD20261201001").findViewById(R.id.tvOperator).performClick();
        host.run(300);
        popupItem("购买运输险").performClick();
        host.run(300);
        // A permission dialog may or may not appear before the insurer page, so it is confirmed
        // only when shown.
        if (host.dialog() != null) {
            host.click(R.id.tvPositivePermission);
        }
        host.run(1500);
        Activity insurance = host.front();
        assertTrue(String.valueOf(insurance), insurance instanceof InsuranceActivity);
        WebView page = insurance.findViewById(R.id.webView);
        // The insurer page must be the server's qzg/buy path with the waybill id as its query.
        assertEquals(AppHost.server.baseUrl() + "qzg/buy?waybillId=YD20261201001", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void sameSiteWaybillsLoadTogetherInABatch() throws Exception {
        waybill("YD20261130001").addProperty("status", 2);
        SharedPrefs.putStringValue("firstLoadDate", DateUtils.getDateMonthStr());
        WaybillTabFragment tab = waybillTab();
        // YD20261125001 shares a site with YD20261125002, so tapping 装货 offers a batch load in a
        // dialog, and tvPositiveNew opens the selection screen.
        row(list(tab, 1), "YD20261125001").findViewById(R.id.tvLoading).performClick();
        host.run(2000);
        host.click(R.id.tvPositiveNew);
        host.run(1500);
        Activity select = host.front();
        host.click(R.id.btn_submit);
        assertEquals("请至少选择一个运单", ShadowToast.getTextOfLatestToast());
        ((CheckBox) select.findViewById(R.id.cb_all)).setChecked(true);
        host.click(R.id.btn_submit);
        host.run(1500);
        Activity upload = host.front();
        host.click(R.id.tvSave);
        assertEquals("请上传装货照片", ShadowToast.getTextOfLatestToast());
        photo(upload);
        host.click(R.id.tvSave);
        host.run(1500);
        assertEquals(1, waybill("YD20261125001").get("status").getAsInt());
        // Both waybills of the batch must be moved to status 1 by the one save.
        assertEquals(1, waybill("YD20261125002").get("status").getAsInt());
    }

    @Test
    public void cancellingFromTheRowMenuMovesTheWaybillToCancelled() {
        WaybillTabFragment tab = waybillTab();
        row(list(tab, 1), "YD20261201001").findViewById(R.id.tvOperator).performClick();
        host.run(300);
        popupItem("取消运单").performClick();
        host.run(300);
        host.click(R.id.tvPositive);
        host.run(1500);
        // Cancelling sets status 6, and the in-progress tab drops from the seeded 5 to 4.
        assertEquals(6, waybill("YD20261201001").get("status").getAsInt());
        TabLayout tabs = tab.getView().findViewById(R.id.tabLayout);
        assertEquals("进行中(4)", tabs.getTabAt(1).getText().toString());
    }

    /** On a phone whose language writes decimals with a comma. */
    @Test
    @Config(qualifiers = "de")
    public void sitesThatReportByPointLoadWithTheLocationFix() {
        waybill("YD20261130001").addProperty("status", 2);
        SharedPrefs.putStringValue("firstLoadDate", DateUtils.getDateMonthStr());
        WaybillTabFragment tab = waybillTab();
        row(list(tab, 1), "YD20261126001").findViewById(R.id.tvLoading).performClick();
        host.run(2500);
        // For these sites loading needs no weight or photo screen: the tap alone must finish with
        // a success toast and the location fix stored.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = waybill("YD20261126001");
        assertEquals(1, row.get("status").getAsInt());
        assertEquals("31.2304", row.get("loadingLatitude").getAsString());
    }

    @Test
    public void aSiteThatReportsByPointLoadsOnceItsContractIsSignedInTheDialog() {
        waybill("YD20261130001").addProperty("status", 2);
        waybill("YD20261126001").addProperty("contractType", 1);
        SharedPrefs.putStringValue("firstLoadDate", DateUtils.getDateMonthStr());
        // Unlike the others this uses page 0 (全部), so the sign dialog must also appear from the
        // all-waybills list.
        row(list(waybillTab(), 0), "YD20261126001").findViewById(R.id.tvLoading).performClick();
        host.run(2000);
        host.click(R.id.tvPositiveSign);
        host.run(2500);
        JsonObject row = waybill("YD20261126001");
        assertEquals(1, row.get("isSign").getAsInt());
        assertEquals(1, row.get("status").getAsInt());
        assertEquals("31.2304", row.get("loadingLatitude").getAsString());
    }

    @Test
    public void loadingIsRefusedWhileAnotherWaybillIsOnTheRoad() {
        // YD20261130001 is left at its seeded status 1 here, so it is still on the road and must
        // block loading.
        SharedPrefs.putStringValue("firstLoadDate", DateUtils.getDateMonthStr());
        WaybillTabFragment tab = waybillTab();
        row(list(tab, 1), "YD20261201001").findViewById(R.id.tvLoading).performClick();
        host.run(1500);
        assertEquals("您有未卸货的运单YD20261130001，请先卸货", ShadowToast.getTextOfLatestToast());
        // The refused waybill must stay at status 0 on the server.
        assertEquals(0, waybill("YD20261201001").get("status").getAsInt());
    }

    @Test
    public void detailShowsTheDecryptedDriverAndPlateAndNavigatesBetweenTheSites() {
        // The end coordinates are set on the row so that the navigation route has both a start and
        // an end site.
        waybill("YD20261130001").addProperty("endLatitude", 34.7466);
        waybill("YD20261130001").addProperty("endLongitude", 113.6254);
        AppHost.signIn("13800000001", "123456");
        host.open("/logis_app/MainActivity");
        ARouter.getInstance().build("/logis_app/OrderDetailActivity").withString("waybillId", "YD20261130001").withString("biddingFlag", "0").navigation();
        host.run(1500);
        Activity detail = host.front();
        assertEquals("京A12345", ((TextView) detail.findViewById(R.id.tvPlateNum)).getText().toString());
        assertEquals("水泥", ((TextView) detail.findViewById(R.id.tvGoodsName)).getText().toString());
        // The driver's name must be shown as readable text, checked only by its first character.
        assertTrue(((TextView) detail.findViewById(R.id.tvDriver)).getText().toString().startsWith("张"));
        // Navigation asks for the phone-state permission, so it is granted just before the tap.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        host.click(R.id.tvNavi);
        // The navigation page logs its route under the AmapNaviPage tag. The first entry must
        // contain the seeded start point and the end point set above.
        String route = ShadowLog.getLogsForTag("AmapNaviPage").get(0).msg;
        assertTrue(route, route.contains("(36.1072,120.4686)") && route.contains("(34.7466,113.6254)"));
    }

    @Test
    public void detailOpensTheInsurancePolicyAndTheWeightPapers() throws Exception {
        JsonObject row = waybill("YD20261128001");
        row.addProperty("businessType", "03");
        // The buy URL is requested once, straight from the test, before the detail opens; the
        // detail then shows the policy number as P followed by the waybill id.
        new java.net.URL(AppHost.server.baseUrl() + "qzg/buy?waybillId=YD20261128001").openStream().close();
        JsonObject leg = leg("L1", "files/seed-weight.png");
        // The leg's unloadTime is what the weight-papers list must show for that leg.
        leg.addProperty("unloadTime", "2026-11-28 11:00:00");
        JsonArray legs = new JsonArray();
        legs.add(leg);
        row.add("wlWaybillShortTransportVos", legs);
        AppHost.signIn("13800000001", "123456");
        host.open("/logis_app/MainActivity");
        ARouter.getInstance().build("/logis_app/OrderDetailActivity").withString("waybillId", "YD20261128001").withString("biddingFlag", "0").navigation();
        host.run(1500);
        Activity detail = host.front();
        TextView policy = detail.findViewById(R.id.tvInsurance);
        assertEquals("PYD20261128001", policy.getText().toString());
        policy.performClick();
        host.run(2000);
        Activity insurance = host.front();
        assertTrue(String.valueOf(insurance), insurance instanceof ShowInsuranceActivity);
        assertTrue(FileUtils.getSaveSignedPdfFile(insurance).length() > 0);
        // The weight-papers entry must list one item per short-transport leg; one leg was seeded,
        // so the adapter counts 1.
        detail.findViewById(R.id.llWeightPaperDetail).performClick();
        host.run(1000);
        Activity papers = host.front();
        RecyclerView rc = papers.findViewById(R.id.rcViewPaper);
        lay(rc);
        assertEquals(1, rc.getAdapter().getItemCount());
        assertEquals("2026-11-28 11:00:00", ((TextView) rc.getChildAt(0).findViewById(R.id.tvUpLoadTime)).getText().toString());
    }

    /** A short-transport leg with its loading photo, and the unload photo given. */
    private static JsonObject leg(String id, String unloadPhoto) {
        JsonObject leg = new JsonObject();
        // Every leg gets the same loading amount 15, unload amount 14.8 and the seeded loading
        // photo; only the id and unload photo differ.
        leg.addProperty("id", id);
        leg.addProperty("loadingAmount", "15");
        leg.addProperty("unloadAmount", "14.8");
        leg.addProperty("loadingPhoto", "files/seed-weight.png");
        leg.addProperty("unloadPhoto", unloadPhoto);
        return leg;
    }

    /** The item with the text in the bottom pop-up that shows. */
    private static View popupItem(String text) {
        // Takes the latest pop-up window the application has shown, so it must be called right
        // after the row menu is opened.
        PopupWindow pop = shadowOf(AppHost.app()).getLatestPopupWindow();
        assertNotNull("pop-up", pop);
        View found = find(pop.getContentView(), text);
        assertNotNull(text, found);
        return found;
    }

    /** A photo taken with the camera: the screen gets the saved file's path as the camera screen answers it. */
    private void photo(Activity screen) throws Exception {
        // The result uses the camera request code, and its savePath extra points at a JPEG file
        // from AppHost, the path the screen reads as the photo taken.
        host.result(screen, AppConstants.REQUEST_CODE_CAMERA, new Intent().putExtra("savePath", AppHost.jpeg("weight.jpg").getAbsolutePath()));
    }
}
