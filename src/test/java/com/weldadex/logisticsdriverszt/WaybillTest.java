package com.weldadex.logisticsdriverszt;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.ui.activity.LoadingActivity;
import com.weldadex.logisticsdriverszt.ui.fragment.WaybillFragment;
import com.weldadex.logisticsdriverszt.ui.fragment.WaybillTabFragment;
import com.winspread.base.util.DateUtils;
import com.ys.logisticsdriverszt.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The waybill tab: lists and counts, loading and unloading, the row's menu, detail, signing, batches. */
@RunWith(RobolectricTestRunner.class)
public class WaybillTest {
    @Rule
    public final AppHost host = new AppHost();

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Before
    public void grant() {
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLocationEnabled(true);
    }

    private static JsonObject waybill(String id) {
        return AppHost.server.state.find("waybills", "waybillId", id);
    }

    /** Signs in as D1, opens the main screen and its waybill tab; answers the tab fragment. */
    private WaybillTabFragment waybillTab() {
        AppHost.signIn("13800000001", "123456");
        Activity main = host.open("/logis_app/MainActivity");
        host.run(500);
        host.click(R.id.rbWaybill);
        host.run(1500);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof WaybillTabFragment) {
                return (WaybillTabFragment) f;
            }
        }
        throw new AssertionError("no waybill tab");
    }

    private static RecyclerView list(WaybillTabFragment tab, int page) {
        WaybillFragment fragment = (WaybillFragment) tab.getChildFragmentManager().getFragments().get(page);
        return fragment.getView().findViewById(R.id.rcView);
    }

    /** The row of the list whose waybill id is shown. */
    private static View row(RecyclerView rc, String waybillId) {
        rc.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rc.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rc.getChildCount(); i++) {
            View child = rc.getChildAt(i);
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
        assertEquals("全部(6)", tabs.getTabAt(0).getText().toString());
        assertEquals("进行中(3)", tabs.getTabAt(1).getText().toString());
        assertEquals("已卸货(1)", tabs.getTabAt(2).getText().toString());
        assertEquals("已签收(1)", tabs.getTabAt(3).getText().toString());
        assertEquals("已取消(1)", tabs.getTabAt(4).getText().toString());
        View loaded = row(list(tab, 1), "YD20261130001");
        assertEquals("待卸货", ((TextView) loaded.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("卸货", ((TextView) loaded.findViewById(R.id.tvLoading)).getText().toString());
    }

    @Test
    public void loadingFromTheListMovesTheWaybillOn() {
        waybill("YD20261130001").addProperty("status", 2);
        SharedPrefs.putStringValue("firstLoadDate", DateUtils.getDateMonthStr());
        WaybillTabFragment tab = waybillTab();
        row(list(tab, 1), "YD20261201001").findViewById(R.id.tvLoading).performClick();
        host.run(2000);
        assertTrue(String.valueOf(host.front()), host.front() instanceof LoadingActivity);
    }
}
