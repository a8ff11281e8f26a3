/*
 * Drives location recording end to end against the AppHost server: sign-in, the main screen, load
 * and unload reports, the local GreenDAO Location table and the server's locations table. follow
 * turns recorded service starts and stops into live ServiceControllers kept in services, and run
 * calls it around each advance of the clock. Fix positions come from the amap system properties,
 * and each nextFix moves the main looper 30 s on. setUp clears the driver's waybills and grants
 * location permissions; tearDown destroys the services and ends the upload thread.
 */
package com.weldadex.logisticsdriverszt;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.TextureMapView;
import com.google.gson.JsonObject;
import com.weldadex.locationrecord.BootReceiver;
import com.weldadex.locationrecord.LocationRecorder;
import com.weldadex.locationrecord.LocationUploadThread;
import com.weldadex.locationrecord.MapActivity;
import com.weldadex.locationrecord.RecordService;
import com.weldadex.locationrecord.UploadService;
import com.weldadex.logisticsdriverszt.ui.service.AutoWaybillService;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationOpenApiManager;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationParams;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.weldadex.network.domain.GreenDaoHelper;
import com.weldadex.network.domain.Location;
import com.weldadex.network.domain.LocationWaybill;
import com.weldadex.network.paramvo.ZJXLLocationParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.winspread.base.util.DateUtils;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The truck's track: recorded every 30 s while a waybill is driven, uploaded to map/addMapPath,
 * shown by the track screen; stopped after the unload; resumed after a boot; automatic load and
 * unload at the waybill's sites.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    /**
     * Each test gets a fresh host, but the server from server() keeps its tables across tests,
     * hence the cleanup in setUp.
     */
    @Rule
    public final AppHost host = new AppHost();
    /** Services the app started, run as Android runs them (Robolectric only records the starts). */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Before
    public void setUp() {
        LocationRecorder.currentWaybillId = null; // a new process
        // Only the waybills each test makes are D1's, not the other areas' starting data.
        AppHost.server.state.table("waybills").removeIf(row -> "D1".equals(row.has("driverId") ? row.get("driverId").getAsString() : null));
        // Fixes report this position; with step 0.001 successive fixes differ, and
        // repeatedAndZeroFixesAreNotKept sets step 0 to get repeats.
        System.setProperty("amap.latitude", "31.2304");
        System.setProperty("amap.longitude", "121.4737");
        System.setProperty("amap.step", "0.001");
        // Granted up front so recording and LocationPermission go ahead without a permission
        // screen; the permission test revokes them itself.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    @After
    public void tearDown() throws InterruptedException {
        // The upload thread is interrupted out of its wait and joined for up to 5 s, so it stops
        // before the next test begins.
        LocationUploadThread uploader = LocationUploadThread.getCurThread();
        for (ServiceController<? extends Service> c : services.values()) {
            c.destroy();
        }
        services.clear();
        if (uploader != null) {
            uploader.interrupt();
            uploader.join(5000);
        }
        // Only the step is cleared; setUp sets all three properties again.
        System.clearProperty("amap.step");
    }

    @Test
    public void afterALoadPositionsAreRecordedUploadedAndShownOnTheTrack() throws Exception {
        AppHost.signIn("13800000001", "123456");
        // Status 0 means not loaded yet; the returned row is the server's own object, so the edits
        // below change what the server answers.
        JsonObject waybill = waybill("W-T1", 0);
        Activity main = openMain();
        assertTrue("uploads run from the main screen", services.containsKey(UploadService.class));

        // The load is reported (the server's waybill is loaded); the load screen then hands on:
        waybill.addProperty("status", 1);
        // A loading time one minute back puts every fix recorded from here on inside the track
        // window built below, which runs from loadingTime to now.
        waybill.addProperty("loadingTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 60000)));
        LocationOpenApiManager.load(0, params("W-T1"), true);
        run(800);
        assertTrue(services.containsKey(RecordService.class));
        nextFix();
        nextFix();
        List<Location> recorded = GreenDaoHelper.getDaoSession().getLocationDao().loadAll();
        // One fix at the start of recording plus one per nextFix makes three rows, the last
        // carrying the waybill id.
        assertEquals(3, recorded.size());
        assertEquals("W-T1", recorded.get(2).getWaybillId());

        wakeUploader();
        List<JsonObject> uploaded = AppHost.server.state.findAll("locations", "waybillId", "W-T1");
        assertEquals(3, uploaded.size());
        // Location keeps the latitude as a String, so it is compared as text here and parsed to a
        // double for the map check.
        assertEquals(recorded.get(2).getLatitude(), uploaded.get(2).get("latitude").getAsString());
        assertFalse("only the @Expose fields go out", uploaded.get(0).has("id"));
        assertEquals("rows go once the server has them", 0, GreenDaoHelper.getDaoSession().getLocationDao().count());

        // The waybill's track (WaybillDetailActivity's rlLocation).
        ZJXLLocationParamVo param = new ZJXLLocationParamVo();
        param.setOrderId("W-T1");
        // The window starts at the load time set above and ends now, covering all three fixes.
        param.setStartTime(waybill.get("loadingTime").getAsString());
        param.setEndTime(DateUtils.getDateStr());
        ARouter.getInstance().build("/logis_location/MapActivity").withParcelable("zjxlLocationParamVo", param).navigation(main);
        host.run(1500);
        assertTrue(host.front() instanceof MapActivity);
        // The map's drawn lines are read from its polylines field by reflection: one line of three
        // points, its last point at the last recorded latitude within 1e-6.
        List<?> lines = (List<?>) field(((TextureMapView) host.front().findViewById(com.ys.logisticsdriverszt.R.id.mapView)).getMap(), "polylines");
        assertEquals(1, lines.size());
        List<?> points = (List<?>) field(lines.get(0), "points");
        assertEquals(3, points.size());
        assertEquals(Double.parseDouble(recorded.get(2).getLatitude()), (double) field(points.get(2), "latitude"), 1e-6);
    }

    @Test
    public void theWaybillInProgressIsRecordedUntilItsUnload() throws Exception {
        AppHost.signIn("13800000001", "123456");
        // Status 1 is already loaded, so the main screen finds this waybill in progress without
        // any load call.
        waybill("W-T2", 1);
        openMain();
        run(1000);
        assertTrue("the main screen's in-progress check", services.containsKey(RecordService.class));
        assertEquals(1, GreenDaoHelper.getDaoSession().getLocationDao().count());

        LocationOpenApiManager.load(1, params("W-T2"), true);
        run(800);
        assertFalse(services.containsKey(RecordService.class));
        // After the unload stops RecordService, 60 s covers two fix intervals, yet the count stays
        // at the one fix from the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        run(200);
        assertEquals("no fix after the unload", 1, GreenDaoHelper.getDaoSession().getLocationDao().count());
    }

    @Test
    public void aDriverWithNoWaybillInProgressStartsWithoutACrash() {
        AppHost.signIn("13800000001", "123456");
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions thrown on this thread are collected rather than ending the test; the old
        // handler returns in finally.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            openMain();
            run(1000);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertTrue(host.front() instanceof MainActivity);
        // setUp removed every D1 waybill, so nothing is in progress and no recording starts.
        assertFalse(services.containsKey(RecordService.class));
    }

    @Test
    public void afterABootRecordingResumesForTheCurrentWaybill() {
        LocationWaybill current = new LocationWaybill();
        current.setWaybillId("W-T4");
        // The row marked now is what the boot resumes; its id must appear on the first recorded
        // fix.
        current.setNow(true);
        GreenDaoHelper.getDaoSession().getLocationWaybillDao().insert(current);

        // The receiver is called directly with the boot action; run then brings up the
        // RecordService it starts.
        new BootReceiver().onReceive(AppHost.app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        run(300);
        assertTrue(services.containsKey(RecordService.class));
        assertEquals("W-T4", GreenDaoHelper.getDaoSession().getLocationDao().loadAll().get(0).getWaybillId());
    }

    @Test
    public void repeatedAndZeroFixesAreNotKept() {
        System.setProperty("amap.step", "0");
        // Recording starts with no sign-in or waybill row; the first fix is kept, so the count
        // starts at 1.
        LocationRecorder.startRecord(AppHost.app(), "W-T5");
        run(300);
        nextFix();
        assertEquals("a repeat is skipped", 1, GreenDaoHelper.getDaoSession().getLocationDao().count());

        System.setProperty("amap.latitude", "0");
        nextFix();
        assertEquals("a zero fix is skipped", 1, GreenDaoHelper.getDaoSession().getLocationDao().count());
    }

    @Test
    public void threeRefusedUploadsDropTheBatch() throws Exception {
        AppHost.signIn("13800000001", "123456");
        // W-UNKNOWN has no waybill row on the server, so each upload of its fix is refused.
        LocationRecorder.startRecord(AppHost.app(), "W-UNKNOWN");
        run(300);
        LocationRecorder.startUploadService(AppHost.app());
        // The first upload attempt happens in this run, before the thread's first 30 s wait; each
        // wakeUploader adds one more, so the second wake brings the third refusal.
        run(1500);
        wakeUploader();
        assertEquals("kept after two refusals", 1, GreenDaoHelper.getDaoSession().getLocationDao().count());
        wakeUploader();
        assertEquals("dropped after the third", 0, GreenDaoHelper.getDaoSession().getLocationDao().count());
        assertTrue(AppHost.server.state.table("locations").isEmpty());
    }

    @Test
    public void automaticClockingLoadsAtTheStartAndUnloadsAtTheEnd() {
        AppHost.signIn("13800000001", "123456");
        JsonObject row = waybill("W-T7", 0);
        // The start point equals the position from setUp, and the end point is 0.003 degrees off
        // on each axis; step 0 keeps fixes in place until the properties move them.
        row.addProperty("punchRange", 500);
        row.addProperty("startLatitude", 31.2304);
        row.addProperty("startLongitude", 121.4737);
        row.addProperty("endLatitude", 31.2334);
        row.addProperty("endLongitude", 121.4767);
        System.setProperty("amap.step", "0");
        OrderListDetailVo vo = AppHost.server.GSON.fromJson(row, OrderListDetailVo.class);
        // As RecOrderActivity starts it after accepting with automatic clocking on.
        AppHost.app().startForegroundService(new Intent(AppHost.app(), AutoWaybillService.class).putExtra("orderListDetailVo", vo));
        run(1500);
        // The service reported the load, and the server wrote status 1 and a loading time into
        // this same row object.
        assertEquals(1, row.get("status").getAsInt());
        assertNotNull(row.get("loadingTime"));

        System.setProperty("amap.latitude", "31.2334");
        System.setProperty("amap.longitude", "121.4767");
        // The next 30 s fix lands on the end point and triggers the unload: status 2, then the
        // service stops itself, which follow turns into a destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        run(1500);
        assertEquals(2, row.get("status").getAsInt());
        assertFalse("done after the unload", services.containsKey(AutoWaybillService.class));
    }

    @Test
    public void locationPermissionAnswersTrueWhenGrantedAndFalseWhenRefused() {
        Activity screen = host.launch();
        List<Boolean> results = new ArrayList<>();
        new LocationPermission().requestLocationPermission(screen, true, results::add);
        host.run(500);
        assertEquals(Collections.singletonList(true), results);

        results.clear();
        shadowOf(AppHost.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        new LocationPermission().requestLocationPermission(screen, true, results::add);
        // AndPermission asks through its bridge screen, which asks the system.
        Intent bridge = null;
        // Polls for up to 40 × 50 ms = 2 s until the bridge screen's start intent appears.
        for (int i = 0; i < 40 && bridge == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            bridge = shadowOf(AppHost.app()).getNextStartedActivity();
        }
        // Built by hand from that intent because a started activity is only recorded; its setup
        // asks the system, whose screen start is checked next.
        Activity asking = Robolectric.buildActivity(BridgeActivity.class, bridge).setup().get();
        assertNotNull("the system's permission screen", shadowOf(AppHost.app()).getNextStartedActivity());
        // The user refuses.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        host.run(1500);
        assertEquals(Collections.singletonList(false), results);
        assertEquals(AppHost.app().getString(com.ys.logisticsdriverszt.R.string.location_permission_always), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Adds a row to the server's waybills table under driverId D1, which setUp removes again, and
     * returns the live row so tests can change what the server holds.
     */
    private static JsonObject waybill(String id, int status) {
        JsonObject row = new JsonObject();
        row.addProperty("waybillId", id);
        row.addProperty("driverId", "D1");
        row.addProperty("status", status);
        row.addProperty("payCompanyType", 2);
        row.addProperty("truckNo", "沪A12345");
        AppHost.server.state.table("waybills").add(row);
        return row;
    }

    private static LocationParams params(String waybillId) {
        LocationParams params = new LocationParams();
        params.setWaybillId(waybillId);
        params.setVehicleNumber("沪A12345");
        params.setDriverName("张师傅");
        return params;
    }

    /** The main screen, as the sign-in opens it (ARouter may first wait for its interceptors). */
    private Activity openMain() {
        host.open("/logis_app/MainActivity");
        // Allows up to 40 rounds of 250 ms, about 10 s, for the screen to reach the front; the
        // extra 500 ms lets its start-up work, such as starting UploadService, happen.
        for (int i = 0; i < 40 && !(host.front() instanceof MainActivity); i++) {
            run(250);
        }
        assertTrue(host.front() instanceof MainActivity);
        run(500);
        return host.front();
    }

    /** 30 s on: RecordService asks for its next fix. */
    private void nextFix() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        run(200);
    }

    /** Ends the upload thread's 30 s wait, then runs until the server's answer is handled. */
    private void wakeUploader() {
        LocationUploadThread.getCurThread().interrupt();
        run(1500);
    }

    private void run(long ms) {
        // Two rounds of advance-then-follow: a service created in the first round can start or
        // stop others, and the second round picks those up.
        host.run(ms);
        follow();
        host.run(100);
        follow();
        // A service started just now gets its first posted work done too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates each started service (or hands it the new start) and destroys the stopped ones. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void follow() {
        Context app = AppHost.app();
        Intent intent;
        // For each recorded start, the class comes from the intent's component; a service is
        // created once and kept, and every later start only calls startCommand with the new
        // intent, always with flags 0 and startId 1.
        while ((intent = shadowOf(AppHost.app()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                ServiceController c = services.get(type);
                if (c == null) {
                    c = Robolectric.buildService(type, intent).create();
                    services.put(type, c);
                }
                c.withIntent(intent).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Services stopped from outside are removed and destroyed; a stop for one never created is
        // ignored.
        while ((intent = shadowOf(AppHost.app()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> c = services.remove(componentClass(intent));
            if (c != null) {
                c.destroy();
            }
        }
        // The key set is copied because entries are removed while iterating; this catches services
        // that called stopSelf.
        for (Class<?> type : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(type).get()).isStoppedBySelf()) {
                services.remove(type).destroy();
            }
        }
        // Publishes the kept services to the ActivityManager, so app code that lists running
        // services sees exactly these.
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (Class<?> type : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, type);
            running.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }

    private static Class<?> componentClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    private static Object field(Object target, String name) throws ReflectiveOperationException {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
