/*
 * Covers the settlement tab, rating the cargo owner, the oil platform's web page with its
 * JavaScript bridge, and the fuel order list, all against the stub server and signed in with
 * driver D1's mobile. openSettleTab walks from the main screen to the SettleTabFragment; list
 * picks a child SettleFragment page by its "pos" argument, and row scrolls a RecyclerView and lays
 * it out before any row is read. Assertions read both the rendered rows and the server's tables
 * through state(), so they check what the app actually sent. Paging is checked by a first load of
 * 10 rows and a load more that brings the total to 11.
 */
package com.weldadex.logisticsdriverszt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weldadex.logisticsdriverszt.ui.activity.EvaluateActivity;
import com.weldadex.logisticsdriverszt.ui.activity.OilActivity;
import com.weldadex.logisticsdriverszt.ui.activity.OilOrderActivity;
import com.weldadex.logisticsdriverszt.ui.fragment.SettleFragment;
import com.weldadex.logisticsdriverszt.ui.fragment.SettleTabFragment;
import com.weldadex.logisticsdriverszt.widget.FJEditTextCount;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settlement tab, evaluating the cargo owner, the oil platform's page and the fuel orders. */
@RunWith(RobolectricTestRunner.class)
public class SettleTest {
    @Rule
    public final AppHost host = new AppHost();

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    private static State state() {
        // The stub server's live tables; a test may change a row to set up a case the server then
        // answers from.
        return AppHost.server.state;
    }

    /** Signs in as D1, opens the main screen and its settlement tab. */
    private SettleTabFragment openSettleTab() {
        // The sign-in comes first, so the tab's requests are made as this driver.
        AppHost.signIn("13800000001", "123456");
        host.open("/logis_app/MainActivity");
        host.run(1000);
        host.click(R.id.rbSettle);
        host.run(1500);
        // The tab is found among the front activity's fragments rather than by tag; if none
        // matches, the test fails with the screen named.
        for (Fragment f : ((FragmentActivity) host.front()).getSupportFragmentManager().getFragments()) {
            if (f instanceof SettleTabFragment) {
                return (SettleTabFragment) f;
            }
        }
        throw new AssertionError("no settlement tab in " + host.front());
    }

    private static RecyclerView list(SettleTabFragment tab, int pos) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Each page of the tab is a SettleFragment told its index through the "pos" argument,
            // so this picks the page for a tab position.
            if (f instanceof SettleFragment && f.getArguments().getInt("pos") == pos) {
                return f.getView().findViewById(R.id.rcView);
            }
        }
        throw new AssertionError("no settlement page " + pos);
    }

    private static String tabTitle(SettleTabFragment tab, int pos) {
        TabLayout tabs = tab.getView().findViewById(R.id.tabLayout);
        return String.valueOf(tabs.getTabAt(pos).getText());
    }

    private View row(RecyclerView list, int position) {
        // findViewByPosition returns only rows that are laid out, so the list is scrolled and
        // given time to lay out first.
        list.scrollToPosition(position);
        host.run(100);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " is laid out", row);
        return row;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the evaluation of the settlement tab's first row (W9001, settled, not yet rated). */
    private EvaluateActivity openEvaluation(SettleTabFragment tab) {
        View first = row(list(tab, 0), 0);
        assertEquals("W9001", text(first, R.id.tvOrderId));
        // Only a settled waybill not yet rated shows the evaluate button.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvModify).getVisibility());
        first.findViewById(R.id.tvModify).performClick();
        host.run(500);
        assertTrue(host.front() instanceof EvaluateActivity);
        return (EvaluateActivity) host.front();
    }

    @Test
    public void settlementTabListsTheDriversSettledWaybillsWithCountsAndPages() {
        SettleTabFragment tab = openSettleTab();
        // Each tab title carries that source's total count: 11 settled waybills on the first tab
        // and 2 on the second.
        assertEquals("运尚账单(11)", tabTitle(tab, 0));
        assertEquals("运顺账单(2)", tabTitle(tab, 1));
        RecyclerView yunshang = list(tab, 0);
        // The first page holds 10 of the 11, so a load more is needed to see the last one.
        assertEquals(10, yunshang.getAdapter().getItemCount());
        View first = row(yunshang, 0);
        assertEquals("淄博市", text(first, R.id.tvCityStart));
        assertEquals("已结算", text(first, R.id.tvStatus));
        // Row 2 is a settlement sheet row, showing its sheet id and payment batch.
        View sheet = row(yunshang, 2);
        assertEquals("S2611001", text(sheet, R.id.tvSettleId));
        assertEquals("第一批", text(sheet, R.id.tvPayBatch));

        ((SmartRefreshLayout) yunshang.getParent().getParent()).autoLoadMore();
        host.run(1500);
        assertEquals(11, yunshang.getAdapter().getItemCount());
        // The second tab's 2 waybills fit on one page.
        assertEquals(2, list(tab, 1).getAdapter().getItemCount());
    }

    @Test
    public void evaluatingTheOwnerIsStoredAndTheRowLosesItsButton() {
        SettleTabFragment tab = openSettleTab();
        EvaluateActivity evaluate = openEvaluation(tab);
        assertEquals("青岛海港货运有限公司", text(evaluate.getWindow().getDecorView(), R.id.tvName));
        ((RatingBar) evaluate.findViewById(R.id.ratingBar)).setRating(4);
        ((FJEditTextCount) evaluate.findViewById(R.id.fjEdit)).setText("装卸顺利，结算及时");
        host.click(R.id.tvSave);
        host.run(1500);

        // Exactly one evaluation is stored, so saving did not post twice.
        assertEquals(1, state().findAll("evaluations", "relationOrder", "W9001").size());
        JsonObject evaluation = state().find("evaluations", "relationOrder", "W9001");
        assertEquals("W9001", evaluation.get("relationOrder").getAsString());
        assertEquals(4, evaluation.get("evaluateScore").getAsInt());
        assertEquals("装卸顺利，结算及时", evaluation.get("evaluateInfo").getAsString());
        // The server marks the waybill as rated, which is what hides the button after the refresh.
        assertEquals(1, state().find("waybills", "waybillId", "W9001").get("driverEvaluateStatus").getAsInt());
        assertTrue(evaluate.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The 8196 event refreshed the list: the row has no evaluate button any more.
        assertEquals(View.GONE, row(list(tab, 0), 0).findViewById(R.id.tvModify).getVisibility());
    }

    @Test
    public void evaluationNeedsTextAndIsRefusedOnceRated() {
        EvaluateActivity evaluate = openEvaluation(openSettleTab());
        // Saving with empty text is refused on the phone before any request is made.
        host.click(R.id.tvSave);
        host.run(500);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // Nothing reaches the server's evaluations table.
        assertEquals(0, state().table("evaluations").size());

        // Rated meanwhile (e.g. from another phone): the server refuses and the screen stays.
        state().find("waybills", "waybillId", "W9001").addProperty("driverEvaluateStatus", 1);
        ((FJEditTextCount) evaluate.findViewById(R.id.fjEdit)).setText("好");
        host.click(R.id.tvSave);
        host.run(1500);
        assertEquals("该运单已评价", ShadowToast.getTextOfLatestToast());
        assertEquals(0, state().table("evaluations").size());
        // On refusal the same screen stays in front and is not finishing.
        assertTrue(host.front() == evaluate && !evaluate.isFinishing());
    }

    @Test
    public void oilPageIsTheDriversPlatformPageAndItsBridgeAnswers() throws Exception {
        AppHost.signIn("13800000001", "123456");
        Activity oil = host.open("/logis_app/OilActivity");
        host.run(1500);
        assertTrue(oil instanceof OilActivity);
        WebView webView = oil.findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The page URL is the stub server's oil page with a session key added.
        assertTrue(url, url.startsWith(AppHost.server.baseUrl() + "cemOil/h5?key="));
        // Opening the page creates an oil session for this driver on the server.
        assertEquals("D1", state().table("oilSessions").get(0).get("driverId").getAsString());
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("张师傅") && page.contains("中石化济南港沟加油站"));
        // The page calls the app through the bridge, so it must mention the bridge's location
        // call.
        assertTrue(page.contains("cemOpenH5bridge.currentUserLocation"));

        // The page asks for the location: the app explains why, the user allows it, and the AMap
        // fix goes back to the page.
        Object bridge = shadowOf(webView).getJavascriptInterface("cemOpenH5bridge");
        // getJavascriptInterface returns a plain Object, so the bridge's methods are called by
        // reflection.
        bridge.getClass().getMethod("currentUserLocation", String.class).invoke(bridge, "");
        host.run(300);
        // The app first shows its own dialog explaining the location need, before granting
        // anything.
        assertNotNull("location permission dialog", host.dialog());
        // Permissions are granted on the shadow before the dialog's button is clicked, so the
        // request succeeds at once.
        shadowOf(oil.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        host.click(R.id.tvPositivePermission);
        host.run(500);
        // The location fix goes back to the page as a JavaScript call carrying the latitude
        // 31.2304.
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:pullCurrentLocation({") && js.contains("\"lat\":31.2304"));

        // A station's navigation: no map app is installed, so the browser map is offered.
        bridge.getClass().getMethod("openMapNavigation", String.class)
                .invoke(bridge, "{\"lat\":36.6688,\"lng\":117.1895,\"address\":\"中石化济南港沟加油站\"}");
        host.run(500);
        // The choice of map is offered in a popup window whose list holds one item for each
        // available map.
        PopupWindow pop = shadowOf(oil.getApplication()).getLatestPopupWindow();
        RecyclerView items = pop.getContentView().findViewById(R.id.rcItems);
        TextView item = ((ViewGroup) items.getChildAt(0)).findViewById(R.id.tvItem);
        assertEquals("网页地图", item.getText().toString());
        item.performClick();
        // Clicking the item starts a VIEW intent whose data is a web navigation URI from the
        // current fix to the station.
        Intent map = shadowOf(oil.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().startsWith("http://uri.amap.com/navigation?from=31.2304,121.4737")
                && map.getDataString().contains("to=36.6688,117.1895"));

        // Once Baidu Map is installed, it is the one offered, with both points in BD-09.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Installing the map app's package changes which map the popup offers first.
        shadowOf(oil.getPackageManager()).installPackage(baidu);
        bridge.getClass().getMethod("openMapNavigation", String.class)
                .invoke(bridge, "{\"lat\":36.6688,\"lng\":117.1895,\"address\":\"中石化济南港沟加油站\"}");
        host.run(500);
        items = shadowOf(oil.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcItems);
        item = ((ViewGroup) items.getChildAt(0)).findViewById(R.id.tvItem);
        assertEquals("百度地图", item.getText().toString());
        item.performClick();
        map = shadowOf(oil.getApplication()).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        // The station's 36.6688, 117.1895 arrives as 36.67448, 117.19608 in the intent, converted
        // to BD-09 before the app is called.
        assertTrue(map.getDataString(), map.getDataString().contains("destination=latlng:36.67448")
                && map.getDataString().contains(",117.19608"));
    }

    @Test
    public void fuelOrdersArePagedNewestFirst() {
        AppHost.signIn("13800000001", "123456");
        Activity orders = host.open("/logis_app/OilOrderActivity");
        host.run(1500);
        assertTrue(orders instanceof OilOrderActivity);
        RecyclerView list = orders.findViewById(R.id.rcView);
        // The first page holds 10 orders, newest first; the row shows the station, pump, fuel and
        // quantity, and the status.
        assertEquals(10, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("中石化济南港沟加油站", text(first, R.id.tvName));
        assertEquals("1号枪 0# 120.0升", text(first, R.id.tvOilMsg));
        assertEquals("待支付", text(first, R.id.tvStatus));
        assertEquals("壳牌淄博张店LNG加气站", text(row(list, 2), R.id.tvName));
        // A gas order shows its quantity in kilograms, where the diesel row shows litres.
        assertEquals("3号枪 LNG 147.0公斤", text(row(list, 2), R.id.tvOilMsg));

        ((SmartRefreshLayout) orders.findViewById(R.id.refreshLayout)).autoLoadMore();
        host.run(1500);
        // Load more fetches the one remaining order, giving 11.
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
