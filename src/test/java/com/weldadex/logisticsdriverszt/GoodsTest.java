/*
 * Drives the goods hall and the flows that start from it under Robolectric: taking an order with
 * one of the driver's vehicles, the vehicle and trailer checks, an order taken meanwhile, bidding,
 * scanning an order code, the home tab's news and tiles, and the hall's city, goods and
 * vehicle-type filters. Each test signs in as 13800000001, whose driver is D1, and opens a screen
 * by ARouter route. It drives that screen with clicks and synthetic taps, then checks the screens,
 * toasts and server records that result. AppHost builds each started screen on its own, so a
 * result one screen sets does not reach its caller by itself; pick, answer, scan and one inline
 * call hand it back with receiveResult. Helpers run the looper for fixed times so that server
 * replies and newly started screens arrive before the next check.
 */
package com.weldadex.logisticsdriverszt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.weldadex.logisticsdriverszt.ui.activity.BannerDetailActivity;
import com.weldadex.logisticsdriverszt.ui.activity.GoodSrcDetailActivity;
import com.weldadex.logisticsdriverszt.ui.activity.NewsDetailActivity;
import com.weldadex.logisticsdriverszt.ui.activity.QuotedPriceActivity;
import com.weldadex.logisticsdriverszt.ui.activity.RecOrderActivity;
import com.weldadex.logisticsdriverszt.ui.activity.RecOrderSuccessActivity;
import com.weldadex.logisticsdriverszt.ui.activity.SelectHandCarByDriverActivity;
import com.weldadex.logisticsdriverszt.ui.activity.SelectVehicleActivity;
import com.weldadex.logisticsdriverszt.ui.activity.ToWxMinProgramActivity;
import com.weldadex.logisticsdriverszt.ui.activity.UserAgreementActivity;
import com.weldadex.logisticsdriverszt.ui.fragment.HomeFragment;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.ys.logisticsdriverszt.R;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods hall, a goods' detail and taking its order with one of the driver's vehicles. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * A new AppHost for each test, which resets the server state and the session afterwards.
     */
    @Rule
    public final AppHost host = new AppHost();

    @BeforeClass
    public static void s() {
        AppHost.startServer();
    }

    @Test
    public void takingAnOrderFromTheHallMakesTheDriversWaybill() {
        // Row 0 of the hall is order OR2 and row 1 is OR1, as the records checked in each test
        // show.
        Activity rec = openOrder(0);
        assertEquals("家电", text(rec, R.id.tvGoodName));

        host.click(R.id.tvConfirm);
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());

        // Row 3 of the four vehicles is truck T5, the one the waybill records.
        choose(rec, 3);
        assertEquals("鲁B67890", text(rec, R.id.tvVehicle));
        ((SwitchButton) rec.findViewById(R.id.sbAuto)).setChecked(true);
        // The switch change is handled before confirming; it shows up below as the waybill's
        // automaticClockingFlag of 1.
        host.run(500);
        host.click(R.id.tvConfirm);
        host.run(1000);
        assertTrue(host.front() instanceof RecOrderSuccessActivity);

        // Exactly one waybill for OR2, owned by D1 with truck T5 and status 1, while the order
        // itself moves to status 4.
        List<JsonObject> waybills = AppHost.server.state.findAll("waybills", "orderId", "OR2");
        assertEquals(1, waybills.size());
        assertEquals("D1", waybills.get(0).get("driverId").getAsString());
        assertEquals("T5", waybills.get(0).get("truckId").getAsString());
        assertEquals(1, waybills.get(0).get("status").getAsInt());
        assertEquals(4, AppHost.server.state.find("orders", "orderId", "OR2").get("status").getAsInt());
        assertEquals(1, waybills.get(0).get("automaticClockingFlag").getAsInt());
    }

    @Test
    public void vehicleRulesRefuseUnauditedAndBusyVehiclesAndATractorTakesATrailer() {
        Activity rec = openOrder(1);
        assertEquals("钢材", text(rec, R.id.tvGoodName));

        // Row 1 is refused as unaudited and the list stays open. pick hands back a result only
        // when the list is finishing, so row 0 is tried in the same list.
        choose(rec, 1);
        assertEquals("车辆未认证，不能接单", ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() instanceof SelectVehicleActivity);
        pick(rec, 0);
        assertEquals("该车辆有未完成的运单", ShadowToast.getTextOfLatestToast());
        // Leaving by hand: the next run's follow destroys the finishing list and removes it from
        // the stack.
        host.front().finish();
        host.run(300);

        // Row 2 is truck T4, which takes a trailer: the trailer row shows, and confirming without
        // a trailer is refused.
        choose(rec, 2);
        assertEquals(View.VISIBLE, rec.findViewById(R.id.rlHandCar).getVisibility());
        host.click(R.id.tvConfirm);
        assertEquals(rec.getString(R.string.add_hand_car_select_hint), ShadowToast.getTextOfLatestToast());

        host.click(R.id.rlHandCar);
        host.run(1500);
        Activity cars = host.front();
        assertTrue(cars instanceof SelectHandCarByDriverActivity);
        RecyclerView trailers = cars.findViewById(R.id.rcCars);
        // Three trailers are offered; the third row is TR1, as the waybill shows.
        assertEquals(3, trailers.getAdapter().getItemCount());
        trailers.getChildAt(2).findViewById(R.id.tvSel).performClick();
        host.run(300);
        // The trailer list's result is handed back by hand, as answer does for the filters.
        shadowOf(rec).receiveResult(cars.getIntent(), shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        host.run(100);
        assertEquals("鲁B9876挂", text(rec, R.id.tvHandCarNum));
        host.click(R.id.tvConfirm);
        host.run(1000);
        assertTrue(host.front() instanceof RecOrderSuccessActivity);
        JsonObject waybill = AppHost.server.state.find("waybills", "orderId", "OR1");
        assertEquals("T4", waybill.get("truckId").getAsString());
        assertEquals("TR1", waybill.get("trailerId").getAsString());
    }

    @Test
    public void theCallButtonAsksThenDials() {
        AppHost.signIn("13800000001", "123456");
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.open("/logis_app/MainActivity");
        host.run(2000);
        // flbtn shows a confirmation dialog, and its positive button starts the call.
        host.click(R.id.flbtn);
        // The dialler is started by an intent without a screen named: checked here before host.run follows it.
        host.dialog().findViewById(R.id.tvPositive).performClick();
        // idle runs the click's posted work without AppHost.follow, leaving the started intent
        // queued for the next line to take.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());
    }

    @Test
    public void anOrderTakenMeanwhileIsRefused() {
        AppHost.signIn("13800000001", "123456");
        Activity hall = host.open("/logis_app/GoodsSrcActivity");
        host.run(1500);
        // OR2 is set to status 4, the taken status seen in the first test, after the hall has
        // already listed it, so only the grab itself is refused.
        AppHost.server.state.find("orders", "orderId", "OR2").addProperty("status", 4);
        tap(hall.findViewById(R.id.rcView), 0);
        host.run(1000);
        host.click(R.id.tvConfirm);
        host.run(1000);
        assertEquals("该货源已被抢", ShadowToast.getTextOfLatestToast());
        // The refused grab leaves the detail screen in front.
        assertTrue(host.front() instanceof GoodSrcDetailActivity);
    }

    @Test
    public void biddingChecksThePriceAndVehicleThenRecordsTheOffer() {
        AppHost.signIn("13800000001", "123456");
        Activity hall = host.open("/logis_app/GoodsSrcActivity");
        host.run(1500);
        // The hall's second fragment holds the bidding list, with the single goods G3.
        RecyclerView bids = ((FragmentActivity) hall).getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.rcView);
        assertEquals(1, bids.getAdapter().getItemCount());
        tap(bids, 0);
        host.run(1000);
        host.click(R.id.tvConfirm);
        host.run(1000);
        Activity quote = host.front();
        assertTrue(quote instanceof QuotedPriceActivity);

        // The offer checks fire in order: an empty price, a lone dot counted as empty, a price
        // above the ceiling (200 is refused, 140 passes), then no vehicle.
        host.click(R.id.tvConfirm);
        assertEquals("请输入报价", ShadowToast.getTextOfLatestToast());
        ((EditText) quote.findViewById(R.id.etTransUnitPrice)).setText(".");
        host.click(R.id.tvConfirm);
        assertEquals("请输入报价", ShadowToast.getTextOfLatestToast());
        ((EditText) quote.findViewById(R.id.etTransUnitPrice)).setText("200");
        host.click(R.id.tvConfirm);
        assertEquals("报价不能高于最高限价", ShadowToast.getTextOfLatestToast());
        ((EditText) quote.findViewById(R.id.etTransUnitPrice)).setText("140");
        host.click(R.id.tvConfirm);
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());

        // rlCar opens the vehicle list; pick chooses row 3, truck T5, and hands the result to the
        // quote screen.
        host.click(R.id.rlCar);
        host.run(1000);
        pick(quote, 3);
        host.click(R.id.tvConfirm);
        host.run(1000);
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        // The offer is stored for G3 by D1 with price 140 and truck T5. Its truckNo is held
        // encrypted and is passed through AESOperator.decryptECB to compare.
        JsonObject offer = AppHost.server.state.find("goodsOffers", "goodsId", "G3");
        assertEquals("D1", offer.get("driverId").getAsString());
        assertEquals("140", offer.get("driverOfferPrice").getAsString());
        assertEquals("T5", offer.get("truckId").getAsString());
        assertEquals("鲁B67890", AESOperator.decryptECB(offer.get("truckNo").getAsString()));
    }

    @Test
    public void scanningAnOrderCodeOpensTakingTheOrder() {
        AppHost.signIn("13800000001", "123456");
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = host.open("/logis_app/MainActivity");
        host.run(1000);
        try {
            // scan builds the scanner's answer from this property. An empty result gives the
            // scan_error toast, and OR1 opens taking that order.
            System.setProperty("scan.result", "");
            scan(main);
            assertEquals(main.getString(R.string.scan_error), ShadowToast.getTextOfLatestToast());

            System.setProperty("scan.result", "OR1");
            scan(main);
            assertTrue(host.front() instanceof RecOrderActivity);
            assertEquals("钢材", text(host.front(), R.id.tvGoodName));
        } finally {
            // Cleared in finally so the property does not leak into other tests in the same JVM.
            System.clearProperty("scan.result");
        }
    }

    @Test
    public void homeTabListsTheNewsAndOpensOne() {
        AppHost.signIn("13800000001", "123456");
        Activity main = host.open("/logis_app/MainActivity");
        host.run(2000);
        RecyclerView home = homeList(main);
        assertEquals("the top row and two news", 3, home.getAdapter().getItemCount());
        // Scrolling first lets position 2 be bound; findViewHolderForAdapterPosition returns null
        // for a row that is not laid out.
        home.scrollToPosition(2);
        host.run(300);
        home.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rlContent).performClick();
        host.run(500);
        assertTrue(host.front() instanceof NewsDetailActivity);
        assertEquals("平台运费结算规则调整说明", text(host.front(), R.id.tvNewsTitle));
    }

    @Test
    public void homeTilesOpenTheBannerTheCarShopAndTheMiniProgram() {
        AppHost.signIn("13800000001", "123456");
        // Registers a package as installed in the shadow package manager before the home screen
        // opens, for the mini-program tile below.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(AppHost.app().getPackageManager()).installPackage(weixin);
        Activity main = host.open("/logis_app/MainActivity");
        host.run(2000);
        View top = homeList(main).getChildAt(0);

        Banner banner = top.findViewById(R.id.banner);
        // Auto-play is stopped so the banner stays on page 1 while its item is clicked.
        banner.stop();
        banner.setCurrentItem(1, false);
        host.run(300);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.performClick();
        host.run(500);
        assertTrue(host.front() instanceof BannerDetailActivity);
        host.front().finish();
        host.run(300);

        // This tile opens a web screen loading the server's carshop page.
        top.findViewById(R.id.llEtc).performClick();
        host.run(2000);
        assertTrue(host.front() instanceof UserAgreementActivity);
        assertTrue(shadowOf((WebView) host.front().findViewById(R.id.webView)).getLastLoadedUrl()
                .startsWith(AppHost.server.baseUrl() + "carshop/index.html"));
        host.front().finish();
        host.run(300);

        // This tile asks in a dialog first; confirming opens ToWxMinProgramActivity.
        top.findViewById(R.id.llElectronicSeal).performClick();
        host.run(1000);
        host.click(R.id.tvPositive);
        host.run(500);
        assertTrue(host.front() instanceof ToWxMinProgramActivity);
        assertTrue(((ToWxMinProgramActivity) host.front()).new WebJsInterface().getData().startsWith("weixin://"));
    }

    @Test
    public void hallFiltersByCitiesAndVehicleType() {
        AppHost.signIn("13800000001", "123456");
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = host.open("/logis_app/MainActivity");
        host.run(2000);
        // This time the hall is reached from the home tab's tile, not by route.
        homeList(main).getChildAt(0).findViewById(R.id.llGoodsSrc).performClick();
        host.run(1500);
        Activity hall = host.front();
        RecyclerView list = hall.findViewById(R.id.rcView);
        assertEquals(2, list.getAdapter().getItemCount());

        // The start-city filter at row 2 keeps both orders; the end city at row 1 narrows them to
        // one.
        choose(hall, R.id.tvCityStart, 2);
        assertEquals("青岛市", text(hall, R.id.tvCityStart));
        assertEquals(2, list.getAdapter().getItemCount());
        choose(hall, R.id.tvCityEnd, 1);
        assertEquals("济南市", text(hall, R.id.tvCityEnd));
        assertEquals(1, list.getAdapter().getItemCount());

        hall.findViewById(R.id.tvGoodsName).performClick();
        host.run(300);
        PopupWindow pop = shadowOf(AppHost.app()).getLatestPopupWindow();
        RecyclerView names = pop.getContentView().findViewById(R.id.rcItems);
        // The popup's list is measured at 320 px wide and at most 2000 px high and is laid out by
        // hand, since a list never laid out has no view holders to find.
        names.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        names.layout(0, 0, 320, names.getMeasuredHeight());
        // Goods row 3 matches nothing in the filtered list; row 0 brings back the one order.
        names.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvItem).performClick();
        host.run(1500);
        assertEquals("家电", text(hall, R.id.tvGoodsName));
        assertEquals(0, list.getAdapter().getItemCount());
        names.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvItem).performClick();
        host.run(1500);
        assertEquals(1, list.getAdapter().getItemCount());

        hall.findViewById(R.id.tvVehicleType).performClick();
        host.run(1000);
        Activity types = host.front();
        RecyclerView rows = types.findViewById(R.id.rcTypes);
        assertEquals("全部 and two types", 3, rows.getAdapter().getItemCount());
        // Row 2 of the type list is the second type. Its result comes back through answer and
        // leaves the list empty, showing llEmpty.
        rows.getChildAt(2).findViewById(R.id.tvSel).performClick();
        answer(types, hall);
        assertEquals("厢式货车", text(hall, R.id.tvVehicleType));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, hall.findViewById(R.id.llEmpty).getVisibility());
    }

    /** Opens the city list from the filter and picks the row. */
    private void choose(Activity hall, int filter, int row) {
        hall.findViewById(filter).performClick();
        host.run(500);
        Activity picker = host.front();
        // findList takes the first ListView in the picker's window.
        ListView cities = findList(picker.getWindow().getDecorView());
        // performItemClick passes the row as both the position and the id, with no view.
        cities.performItemClick(null, row, row);
        answer(picker, hall);
    }

    /**
     * A depth-first search that returns the first ListView found, or null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    private void answer(Activity from, Activity to) {
        // The 300 ms run lets the picker finish and set its result. After delivery, 1.5 s covers
        // the caller's handling and any reply it requests.
        host.run(300);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        host.run(1500);
    }

    /**
     * The home tab's list, or null when no HomeFragment is attached.
     */
    private static RecyclerView homeList(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView().findViewById(R.id.rcView);
            }
        }
        return null;
    }

    private void scan(Activity main) {
        // rbScan starts the scanner for a result. Its intent is taken from the main screen's queue
        // and answered with SCAN_RESULT set.
        host.click(R.id.rbScan);
        host.run(300);
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().putExtra("SCAN_RESULT", System.getProperty("scan.result"));
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, answer);
        host.run(1000);
    }

    /** Signs in as D1, opens the hall, taps the row and grabs it: the take-order screen. */
    private Activity openOrder(int row) {
        AppHost.signIn("13800000001", "123456");
        Activity hall = host.open("/logis_app/GoodsSrcActivity");
        host.run(1500);
        RecyclerView list = hall.findViewById(R.id.rcView);
        // Both orders must be listed before the tap.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list, row);
        host.run(1000);
        assertTrue(host.front() instanceof GoodSrcDetailActivity);
        host.click(R.id.tvConfirm);
        host.run(1000);
        assertTrue(host.front() instanceof RecOrderActivity);
        return host.front();
    }

    /** Opens the vehicle list from the take-order screen and picks the row; its answer goes back. */
    private void choose(Activity rec, int row) {
        host.click(R.id.tvVehicle);
        host.run(1000);
        pick(rec, row);
    }

    /** Picks the row in the vehicle list in front; its answer goes back to the caller. */
    private void pick(Activity caller, int row) {
        Activity select = host.front();
        RecyclerView list = select.findViewById(R.id.rcVehicles);
        // Each vehicle list opened here must show four rows.
        assertEquals(4, list.getAdapter().getItemCount());
        list.getChildAt(row).findViewById(R.id.tvSel).performClick();
        host.run(1000);
        ShadowActivity shadow = shadowOf(select);
        // A refused row leaves the list open without a result, so nothing is delivered then.
        if (select.isFinishing()) {
            shadowOf(caller).receiveResult(select.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            host.run(100);
        }
    }

    /**
     * Sends a down and then an up at the centre of the row, in list coordinates and 50 ms apart,
     * so the list sees a tap. getChildAt counts attached children, so the row must be on screen.
     */
    private void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Fails with ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
