/*
 * Robolectric tests for the screens reached from the main screen's me tab: vehicles, trailers,
 * payees, agreements, funds, tax, business licence, ratings, feedback, avatar, update, customer
 * service and the mini-program tile. Each test signs in with AppHost.signIn, opens a screen by its
 * ARouter route through open, acts on it with host clicks, row and clickText, and then checks both
 * the views and the server rows read through state(). List rows are found by the text they show.
 * row climbs from that text to the row view holding a wanted id, and deleteRow builds a row's menu
 * steps on top of row and clickText.
 */
package com.weldadex.logisticsdriverszt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsdriverszt.ui.activity.AddHandCarActivity;
import com.weldadex.logisticsdriverszt.ui.activity.AddVehicleActivity;
import com.weldadex.logisticsdriverszt.ui.activity.FeedbackActivity;
import com.weldadex.logisticsdriverszt.ui.activity.SelectHandCarActivity;
import com.weldadex.logisticsdriverszt.ui.activity.SelectHandCarByDriverActivity;
import com.weldadex.logisticsdriverszt.ui.activity.ToWxMinProgramActivity;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.network.vo.HandCarVo;
import com.weldadex.logisticsdriverszt.widget.FJEditTextCount;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.winspread.base.util.DateUtils;
import com.xuexiang.xui.widget.imageview.photoview.PhotoView;
import com.ys.logisticsdriverszt.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import stubserver.State;

import static com.weldadex.logisticsdriverszt.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab's screens: vehicles, trailers, payees, funds, tax, licence, ratings, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * JUnit applies this rule around every test method, so each test gets its own host.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Runs once before the first test of the class, so all tests in the class share one server.
     */
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    /**
     * Shorthand for the server's state. Several tests edit rows found here before a screen opens,
     * so the screen reads the edited data.
     */
    private State state() {
        return AppHost.server.state;
    }

    @Test
    public void meTabShowsBalancesAndRatingAndOpensTheVehicles() {
        AppHost.signIn("13800000001", "123456");
        Activity main = open("/logis_app/MainActivity");
        host.click(R.id.rbMe);
        host.run(1500);
        // The balances and the rating must show the values from D1's seeded data.
        assertEquals("1250.00", ((TextView) main.findViewById(R.id.tvOilBalance)).getText().toString());
        assertEquals("300.00", ((TextView) main.findViewById(R.id.tvLngBalance)).getText().toString());
        assertEquals(4f, ((RatingBar) main.findViewById(R.id.ratingBar)).getRating(), 0f);
        // Clicks the my-cars entry by its text, which must open VehicleActivity.
        clickText(main.getString(R.string.me_my_cars));
        host.run(1000);
        assertTrue(host.front() instanceof com.weldadex.logisticsdriverszt.ui.activity.VehicleActivity);
    }

    @Test
    public void certificationRefusesAnIdNumberThatAnotherDriverHolds() {
        AppHost.signIn("13800000001", "123456");
        Activity screen = open("/logis_app/DriverAuthActivity");
        host.run(1000);
        ((android.widget.EditText) screen.findViewById(R.id.etIdCode)).setText("110101198202021234");
        host.run(1000);
        assertEquals("该身份证号已被其他司机认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faceCheckWaitsForTheAgreement() {
        AppHost.signIn("13800000001", "123456");
        Activity screen = open("/logis_app/FaceAuthAgreementActivity");
        // Before the agreement is accepted, the auth button only shows a toast and the same screen
        // stays in front.
        host.click(R.id.tvToAuth);
        assertEquals(screen.getString(R.string.check_face_auth), ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() == screen);
    }

    @Test
    public void vehicleListShowsThePlatesAndDeletesOne() {
        AppHost.signIn("13800000001", "123456");
        Activity screen = open("/logis_app/VehicleActivity");
        host.run(1500);
        RecyclerView list = screen.findViewById(R.id.rcCars);
        int vehicles = state().findAll("vehicles", "driverId", "D1").size();
        // The adapter holds one extra row for adding, so it counts the vehicles plus one. After a
        // delete, the count equals the old number of vehicles.
        assertEquals("the vehicles and the add row", vehicles + 1, list.getAdapter().getItemCount());
        assertNotNull(find(screen.getWindow().getDecorView(), "京A54321"));
        deleteRow(screen, "京A54321");
        assertEquals(vehicles - 1, state().findAll("vehicles", "driverId", "D1").size());
        assertEquals(vehicles, list.getAdapter().getItemCount());
    }

    @Test
    public void addingAVehicleChecksPlateColourAndPhotosThenAddsItWithItsTrailer() throws Exception {
        AppHost.signIn("13800000001", "123456");
        open("/logis_app/VehicleActivity");
        host.click(R.id.tvAdd);
        host.run(500);
        Activity add = host.front();
        assertTrue(add instanceof AddVehicleActivity);
        int vehicles = state().findAll("vehicles", "driverId", "D1").size();
        android.widget.EditText plate = add.findViewById(R.id.etPlateNum);
        // Save checks run in order: plate format (京A123 is refused), then plate colour, then the
        // licence picture. None of the refused tries adds a vehicle row.
        plate.setText("京A123");
        host.click(R.id.tvSave);
        assertEquals(add.getString(R.string.hint_me_plate_format_wrong), ShadowToast.getTextOfLatestToast());
        plate.setText("京A88888");
        host.click(R.id.tvSave);
        assertEquals(add.getString(R.string.driver_auth_plate_color_hint), ShadowToast.getTextOfLatestToast());
        host.click(R.id.llPlateColor);
        clickText("黄色");
        host.click(R.id.tvSave);
        assertEquals(add.getString(R.string.me_drive_license_pic_isnull), ShadowToast.getTextOfLatestToast());
        assertEquals(vehicles, state().findAll("vehicles", "driverId", "D1").size());
        // The licence's two pages from the album, a trailer, then the vehicle is added.
        ArrayList<Photo> photos = new ArrayList<>();
        // The same JPEG answers both album requests (request codes 1 and 2), which stand for the
        // licence's two pages.
        photos.add(new Photo(null, AppHost.jpeg("licence.jpg").getAbsolutePath()));
        for (int request = 1; request <= 2; request++) {
            host.result(add, request, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        }
        host.click(R.id.llHandCarSelect);
        host.run(1500);
        Activity select = host.front();
        // Picking a trailer finishes the selector with a result. receiveResult delivers that
        // result to the add screen by hand.
        row(select, "京C1234挂", R.id.tvSel).performClick();
        shadowOf(add).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        host.run(300);
        host.click(R.id.tvSave);
        host.run(1500);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new vehicle must carry trailer H2, whose plate was chosen.
        JsonObject added = state().find("vehicles", "truckNo", "京A88888");
        assertEquals("H2", added.get("trailerId").getAsString());
        assertEquals("京C1234挂", added.get("trailerNo").getAsString());
    }

    @Test
    public void modifyingAVehicleShowsItsDetailWithTheTrailerAndSavesIt() {
        // Seeds T1 with auditStatus 3 and both licence pictures before the list loads.
        JsonObject t1 = state().find("vehicles", "truckId", "T1");
        t1.addProperty("auditStatus", 3);
        t1.addProperty("drivingLicenseFirstPic", "files/seed-weight.png");
        t1.addProperty("drivingLicenseSecondPic", "files/seed-weight.png");
        AppHost.signIn("13800000001", "123456");
        Activity list = open("/logis_app/VehicleActivity");
        host.run(1500);
        // The row's edge button opens its menu.
        row(list, "京A12345", R.id.llButtonEdge).performClick();
        host.run(300);
        clickText(list.getString(R.string.good_src_modify));
        host.run(1500);
        Activity detail = host.front();
        assertEquals("京A12345", ((TextView) detail.findViewById(R.id.etPlateNum)).getText().toString());
        assertEquals("黄色", ((TextView) detail.findViewById(R.id.tvPlateColor)).getText().toString());
        assertEquals("京B6789挂", ((TextView) detail.findViewById(R.id.tvHandCarPlateNum)).getText().toString());
        // Saving without changes must keep trailer H1 linked to T1.
        host.click(R.id.tvSave);
        host.run(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("H1", t1.get("trailerId").getAsString());
        assertEquals("京B6789挂", t1.get("trailerNo").getAsString());
    }

    @Test
    public void tractorIsLinkedToTheChosenTrailer() {
        AppHost.signIn("13800000001", "123456");
        Activity screen = open("/logis_app/VehicleActivity");
        host.run(1500);
        row(screen, "京A12345", R.id.llButtonEdge).performClick();
        host.run(300);
        clickText(screen.getString(R.string.modify_hand_car));
        host.run(1500);
        Activity select = host.front();
        assertTrue(select instanceof SelectHandCarActivity);
        row(select, "京C1234挂", R.id.tvSel).performClick();
        // Hands the selector's result back to the list screen, which must then link H2 to T1 on
        // the server.
        shadowOf(screen).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        host.run(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("H2", state().find("vehicles", "truckId", "T1").get("trailerId").getAsString());
        assertEquals("京C1234挂", state().find("vehicles", "truckId", "T1").get("trailerNo").getAsString());
    }

    @Test
    public void mainDriverOfAVehicleIsChangedToTheDriverFound() {
        AppHost.signIn("13800000001", "123456");
        Activity screen = open("/logis_app/VehicleActivity");
        host.run(1500);
        row(screen, "京A12345", R.id.llButtonEdge).performClick();
        host.run(300);
        clickText(screen.getString(R.string.modify_main_driver));
        host.run(1500);
        Activity select = host.front();
        TextView search = select.findViewById(R.id.waybillInputText);
        // Searching for 李 must leave 张师傅 out of the results. The found driver is picked, and the
        // right-hand button confirms the change.
        search.setText("李");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        host.run(1500);
        assertTrue(find(select.getWindow().getDecorView(), "张师傅") == null);
        row(select, "李师傅", R.id.viewClick).performClick();
        host.click(R.id.tvRight);
        host.run(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李师傅", state().find("vehicles", "truckId", "T1").get("masterDriverName").getAsString());
    }

    @Test
    public void addingATrailerWantsATrailerPlate() {
        AppHost.signIn("13800000001", "123456");
        open("/logis_app/HandCarsActivity");
        host.click(R.id.tvAdd);
        host.run(500);
        Activity add = host.front();
        assertTrue(add instanceof AddHandCarActivity);
        int trailers = state().findAll("trailers", "driverId", "D1").size();
        ((TextView) add.findViewById(R.id.etPlateNum)).setText("京A12345");
        host.click(R.id.tvSave);
        assertEquals(add.getString(R.string.hint_handcar_format_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(trailers, state().findAll("trailers", "driverId", "D1").size());
    }

    @Test
    public void trailerListDeletesOneAndUnlinksIt() {
        AppHost.signIn("13800000001", "123456");
        Activity screen = open("/logis_app/HandCarsActivity");
        host.run(1500);
        RecyclerView list = screen.findViewById(R.id.rcCars);
        int trailers = state().findAll("trailers", "driverId", "D1").size();
        // The trailers plus one add row.
        assertEquals(trailers + 1, list.getAdapter().getItemCount());
        deleteRow(screen, "京B6789挂");
        assertEquals(trailers - 1, state().findAll("trailers", "driverId", "D1").size());
        // Deleting the trailer must remove trailerId from T1's row, so get returns null.
        assertEquals("the tractor loses its trailer", null, state().find("vehicles", "truckId", "T1").get("trailerId"));
        assertEquals(trailers, list.getAdapter().getItemCount());
    }

    @Test
    public void payeeBecomesDefaultAndTheOtherIsDeletedByLongPress() {
        AppHost.signIn("13800000001", "123456");
        Activity screen = open("/logis_app/PayeeActivity");
        host.run(1500);
        assertEquals("two payees and the add row", 3, ((RecyclerView) screen.findViewById(R.id.rcPayees)).getAdapter().getItemCount());
        // Making P2 the default must set its defaultType to 1 and P1's to 2.
        row(screen, "139****0002", R.id.ivDefault).performClick();
        host.run(1500);
        assertEquals(1, state().find("payees", "payeeId", "P2").get("defaultType").getAsInt());
        assertEquals(2, state().find("payees", "payeeId", "P1").get("defaultType").getAsInt());
        // A long press on P1's card opens the delete menu; after the delete, P2 and the add row
        // remain.
        row(screen, "138****0001", R.id.rlCard).performLongClick();
        host.run(300);
        clickText(screen.getString(R.string.delete));
        host.run(1500);
        assertEquals(null, state().find("payees", "payeeId", "P1"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rcPayees)).getAdapter().getItemCount());
    }

    @Test
    public void payeeAgreementIsFetchedFromTheServer() throws Exception {
        AppHost.signIn("13800000001", "123456");
        Activity agreements = open("/logis_app/AgreementActivity");
        host.run(1500);
        // The payee agreement entry is labelled with the driver's name. Opening it saves a PDF to
        // the app's save path, and the 3000 ms wait gives the download time to finish.
        clickText(agreements.getString(R.string.agreement_payee, "张师傅"));
        host.run(3000);
        Activity screen = host.front();
        assertEquals("com.weldadex.logisticsdriverszt.ui.activity.PayeeAgreementActivity", screen.getClass().getName());
        java.io.File pdf = com.winspread.base.util.FileUtils.getSavePdfFile(screen);
        assertTrue(pdf.exists());
        // ISO-8859-1 maps every byte to one character, so the PDF's plain text can be searched
        // without decoding errors.
        assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("Payee: P1"));
    }

    @Test
    public void fundsOfThisMonthAreListedAndSummed() {
        AppHost.signIn("13800000001", "123456");
        // Dates the fund at 08:00 on the 1st of the current month, built from DateUtils' month
        // string, so it falls within this month. The screen must list it and include 1200.5 in the
        // total.
        JsonObject fund = new JsonObject();
        fund.addProperty("driverId", "D1");
        fund.addProperty("waybillId", "W1");
        fund.addProperty("realCreateTime", DateUtils.getDateMonthStr() + "-01 08:00:00");
        fund.addProperty("realDriverCashPrice", 1200.5);
        state().table("funds").add(fund);
        Activity screen = open("/logis_app/FundDetailsActivity");
        host.run(1500);
        assertTrue(((TextView) screen.findViewById(R.id.tvAllPriceFund)).getText().toString().contains("1200.5"));
        assertNotNull(find(screen.getWindow().getDecorView(), "单号:W1"));
    }

    @Test
    public void taxLicenceAndRatingsShowTheServersData() {
        AppHost.signIn("13800000001", "123456");
        Activity tax = open("/logis_app/TaxInfoActivity");
        host.run(1000);
        // Each screen must show the server's data: the credit code, a loaded licence image, and
        // the total score with its comment.
        assertEquals("91110000MA01ABCD1X", ((TextView) tax.findViewById(R.id.tvCreditCode)).getText().toString());
        Activity licence = open("/logis_app/BusinessLicenseActivity");
        host.run(1000);
        assertNotNull(((PhotoView) licence.findViewById(R.id.img)).getDrawable());
        Activity ratings = open("/logis_app/EvaluateDetailActivity");
        host.run(1000);
        assertEquals("85", ((TextView) ratings.findViewById(R.id.tvTotalScore)).getText().toString());
        assertEquals("85 gives four stars", 4f, ((RatingBar) ratings.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertNotNull(find(ratings.getWindow().getDecorView(), "准时送达，服务很好"));
    }

    @Test
    public void feedbackChecksItsTextThenReachesTheServer() {
        AppHost.signIn("13800000001", "123456");
        Activity screen = open("/logis_app/FeedbackActivity");
        FJEditTextCount edit = screen.findViewById(R.id.fjEdit);
        // Checks run in order: empty text gives the first hint, a two-character text gives the
        // second, and a longer text is sent.
        host.click(R.id.tvSubmit);
        assertEquals(screen.getString(R.string.feedback_hint1), ShadowToast.getTextOfLatestToast());
        edit.setText("太慢");
        host.click(R.id.tvSubmit);
        assertEquals(screen.getString(R.string.feedback_hint2), ShadowToast.getTextOfLatestToast());
        edit.setText("装货地 排队 太久了");
        host.click(R.id.tvSubmit);
        host.run(1000);
        // Exactly one complaint row for D1 must hold the text, and the feedback screen must no
        // longer be in front.
        List<JsonObject> complaints = state().findAll("complaints", "driverId", "D1");
        assertEquals(1, complaints.size());
        assertEquals("装货地 排队 太久了", complaints.get(0).get("content").getAsString());
        assertTrue(!(host.front() instanceof FeedbackActivity));
    }

    @Test
    public void avatarFromTheCameraIsCroppedSquareUploadedAndKept() throws Exception {
        AppHost.signIn("13800000001", "123456");
        // Grants the camera permission so that taking a photo can start the camera request.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = meTab();
        host.click(R.id.ivAvatar);
        AppHost.press(main.getString(R.string.driver_auth_photo_take));
        // The camera screen's answer, without its screen: a photo saved where it was asked to save it.
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        // The same start also sits in the application's queue of started activities. It is taken
        // off there so it is not picked up later.
        shadowOf(AppHost.app()).getNextStartedActivity();
        // The photo is not square, so a square upload can only come from the crop.
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(camera.getStringExtra("savePath"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("savePath", camera.getStringExtra("savePath")));
        host.run(500);
        Activity crop = host.front();
        // Confirming the crop finishes the crop screen. Its result goes back to the main screen,
        // and the 3000 ms wait covers the upload.
        clickText(crop.getString(android.R.string.ok));
        shadowOf(main).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        host.run(3000);
        // The server's userLogo for the account must equal the signed-in account's value, and the
        // image served at that path must be square.
        String logo = state().find("accounts", "accountId", LoginManager.getInstance().getLoginVo().getAccount().getAccountId()).get("userLogo").getAsString();
        assertEquals(logo, LoginManager.getInstance().getLoginVo().getAccount().getUserLogo());
        try (InputStream in = new URL(AppHost.server.baseUrl() + logo).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals("cropped 1:1", uploaded.getWidth(), uploaded.getHeight());
        }
    }

    @Test
    public void checkForUpdatesDownloadsTheNewerPackageAndOffersToInstallIt() throws Exception {
        AppHost.signIn("13800000001", "123456");
        // Grants storage access so the package download can be written.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Copies the appType 7 version with versionCode one higher and name 9.9, so the update
        // check finds a newer package.
        JsonObject version = state().find("versions", "appType", "7").deepCopy();
        version.addProperty("id", "V-next");
        version.addProperty("versionName", "9.9");
        version.addProperty("versionCode", version.get("versionCode").getAsInt() + 1);
        state().table("versions").add(version);
        Activity main = meTab();
        clickText(main.getString(R.string.me_check_update));
        host.run(1000);
        assertNotNull(find(host.dialog().getWindow().getDecorView(), main.getString(R.string.apk_update_need)));
        host.dialog().findViewById(R.id.tvPositive).performClick();
        // The install screen is asked for by an intent without a screen named: taken before host.run follows it.
        for (long end = System.currentTimeMillis() + 15000; shadowOf(AppHost.app()).peekNextStartedActivity() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        Intent install = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded package is read as a zip. Its version.txt must hold the name and the
        // code, for example "9.9 5" when the seeded code is 4.
        try (ZipFile apk = new ZipFile(com.winspread.base.util.FileUtils.getSaveApkFile(main))) {
            assertEquals("9.9 " + version.get("versionCode").getAsInt(), new String(apk.getInputStream(apk.getEntry("version.txt")).readAllBytes(), "UTF-8"));
        }
    }

    @Test
    public void customerServiceStartsTheChatInTheDriversName() {
        AppHost.signIn("13800000001", "123456");
        Activity main = meTab();
        clickText(main.getString(R.string.me_customer_service));
        JsonObject driver = state().find("drivers", "driverId", "D1");
        // The expected user name is the real name, then the mobile, then a full-width comma. The
        // first KfStartHelper log line must contain it followed by a space.
        String user = driver.get("realName").getAsString() + driver.get("mobile").getAsString() + "，";
        assertTrue(ShadowLog.getLogsForTag("KfStartHelper").get(0).msg.contains("userName=" + user + " "));
    }

    @Test
    public void miniProgramTileHandsTheSignedLinkToItsPage() throws Exception {
        AppHost.signIn("13800000001", "123456");
        Activity main = meTab();
        clickText(main.getString(R.string.me_to_wx_minprogram));
        host.run(1000);
        // With no package named com.tencent.mm installed, the tile only shows a toast. Once that
        // package is installed, the second click shows a confirm dialog that leads to the page.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(AppHost.app().getPackageManager()).installPackage(weixin);
        clickText(main.getString(R.string.me_to_wx_minprogram));
        host.run(1000);
        host.dialog().findViewById(R.id.tvPositive).performClick();
        host.run(1000);
        Activity page = host.front();
        assertTrue(page instanceof ToWxMinProgramActivity);
        String url = page.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("weixin://"));
        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/towxmin.html", shadowOf(web).getLastLoadedUrl());
        Object js = shadowOf(web).getJavascriptInterface("my");
        assertEquals("the page asks for the link", url, js.getClass().getMethod("getData").invoke(js));
    }

    @Test
    public void trailerPickerOfTakingAnOrderPagesThroughTheDriversTrailers() {
        AppHost.signIn("13800000001", "123456");
        // Adds copies of H1, each keeping H1's driverId, until D1 has more than 10 trailers. One
        // page of 10 then cannot show them all.
        for (int i = 0; state().findAll("trailers", "driverId", "D1").size() <= 10; i++) {
            JsonObject trailer = state().find("trailers", "trailerId", "H1").deepCopy();
            trailer.addProperty("trailerId", "HX" + i);
            trailer.addProperty("trailerNo", "京D" + (1000 + i) + "挂");
            state().table("trailers").add(trailer);
        }
        List<JsonObject> trailers = state().findAll("trailers", "driverId", "D1");
        // As the take-order screen opens it for a tractor (GoodsTest goes there through the goods hall).
        ARouter.getInstance().build("/logis_app/SelectHandCarByDriverActivity").withString("driverId", "D1")
                .withString("truckNo", state().find("vehicles", "truckId", "T4").get("truckNo").getAsString())
                .withBoolean("recOrder", true).navigation(open("/logis_app/MainActivity"), AppConstants.REQUEST_SELECT_HAND_CAR);
        host.run(1500);
        Activity picker = host.front();
        assertTrue(picker instanceof SelectHandCarByDriverActivity);
        assertEquals(picker.getString(R.string.hint_add_hand_car), ((TextView) picker.findViewById(R.id.tvRight)).getText().toString());
        RecyclerView list = picker.findViewById(R.id.rcCars);
        // The first page shows 10 rows. autoLoadMore must bring in the rest, up to the full count.
        assertEquals("one page", 10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) picker.findViewById(R.id.refreshLayout)).autoLoadMore();
        host.run(1500);
        assertEquals(trailers.size(), list.getAdapter().getItemCount());
        String last = trailers.get(trailers.size() - 1).get("trailerNo").getAsString();
        // Scrolls to the last row so that its view is bound and can be found by its text.
        list.scrollToPosition(trailers.size() - 1);
        host.run(300);
        row(picker, last, R.id.tvSel).performClick();
        // The result carries the chosen trailer with its plate encrypted; decryptECB must give
        // back the last plate.
        HandCarVo.ListBean chosen = shadowOf(picker).getResultIntent().getParcelableExtra("selectListBean");
        assertEquals(last, AESOperator.decryptECB(chosen.getTrailerNo()));
    }

    /** The main screen with its me tab open. */
    private Activity meTab() {
        Activity main = open("/logis_app/MainActivity");
        host.click(R.id.rbMe);
        host.run(1000);
        return main;
    }

    /**
     * Opens the screen by its route with this test's application as context: after a test class
     * without AppHost, ARouter still holds the earlier application and would start it there.
     */
    private Activity open(String route) {
        ARouter.getInstance().build(route).navigation(AppHost.app());
        host.run(300);
        return host.front();
    }

    /** The view with the id in the list row that shows the text. */
    private static View row(Activity screen, String text, int id) {
        // find must return a view for the text. The climb stops at the first ancestor that
        // contains the id; if no ancestor does, it runs past the decor view and the cast fails.
        View row = find(screen.getWindow().getDecorView(), text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** Opens the row's menu, picks 删除 and confirms. */
    private void deleteRow(Activity screen, String plate) {
        // The row's edge button opens the menu. Delete is picked by its text, and the dialog's
        // positive button confirms it.
        row(screen, plate, R.id.llButtonEdge).performClick();
        host.run(300);
        clickText(screen.getString(R.string.delete));
        host.click(R.id.tvPositive);
        // Gives the delete request time to reach the server and the list time to refresh.
        host.run(1500);
    }

    /** Clicks the text in the topmost window that shows it (pop-ups included). */
    private void clickText(String text) {
        // Presses the text, then runs 300 ms so the click's effects take place.
        AppHost.press(text);
        host.run(300);
    }
}
