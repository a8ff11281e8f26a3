/*
 * Drives the bank-card OCR flow end to end under Robolectric, with the test acting as the camera
 * hardware. Each test signs in to the login screen, registers a ServiceCallBack through
 * OCRManager.accessService that records event names in events and the delivered map in result, and
 * then drives the scan screens by clicks and by advancing host time. surfaceAndFrame reaches the
 * camera by reflection and feeds it a synthetic NV21 frame. The JpegYuvImage shadow turns such
 * frames into real JPEGs, so the Base64 images handed back can be decoded and measured.
 * grantCamera has to run before the scan starts, because it installs the back camera's info and
 * sets the permission state that the scan checks.
 */
package com.weldadex.logisticsdriverszt;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Looper;
import android.util.Base64;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.ai.bank.OCRBankCardActivity;
import com.baidu.ai.bank.OCRBankCardTakePhotoActivity;
import com.baidu.ai.base.R;
import com.baidu.ai.base.api.OCRManager;
import com.baidu.ai.base.api.ServiceCallBack;
import com.baidu.ai.base.dialog.IDDetectErrorDialog;
import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.ui.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bank-card scanning (README's example): with the licence refused the scan finds nothing, times
 * out into the error dialog, and the manual photo comes back to the callback as Base64 JPEGs.
 * The test plays the device: one back camera, its preview surface and NV21 frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OcrTest.JpegYuvImage.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTest {
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Event names from onEvent, in arrival order; the tests read the first one for the scan start
     * and the last one for the cancel.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Stays null until onResult runs, so null means no result reached the caller; JUnit makes a
     * new instance for each test, so it starts null every time.
     */
    private Map<String, String> result;

    @BeforeClass
    public static void server() {
        // Started once for the class, before any test signs in or registers, since every flow here
        // talks to it.
        AppHost.startServer();
    }

    @Test
    public void refusedLicenceTimesOutToManualPhotoWhoseImagesReachTheCallback() throws Exception {
        // startScan returns the login activity that registered the callback; the scan screen it
        // opened is the one now in front.
        Activity caller = startScan();
        Activity scan = host.front();
        assertTrue(scan instanceof OCRBankCardActivity);
        assertEquals("event_common_scan_start", events.get(0));
        // The preview and a frame must exist before the timeout runs, or the scan would have no
        // camera to wait on.
        surfaceAndFrame(scan);
        host.click(R.id.tv_side_tip_bottom); // the tip's debug tap: a 5 s timeout instead of 20 s
        // 6500 ms passes the shortened 5 s timeout with room to spare for the dialog to show.
        host.run(6500);
        assertNull("no engine: nothing recognised", result);
        assertTrue(host.dialog() instanceof IDDetectErrorDialog);

        // The error dialog's upload button replaces the scan screen with the manual photo screen.
        host.click(R.id.rim_id_detect_btn_upload); // 拍照采集
        host.run(300);
        Activity photo = host.front();
        assertTrue(photo instanceof OCRBankCardTakePhotoActivity);
        assertTrue(scan.isFinishing());
        // The photo screen opens its own camera proxy, so it needs its own surface and frame
        // before a picture can be taken.
        surfaceAndFrame(photo);
        host.click(R.id.take_picture_btn);
        host.run(200);
        host.click(R.id.confirm_btn);
        host.run(300);

        assertNotNull(result);
        // Both images come back as Base64 strings; decode also checks that each one is a JPEG.
        Bitmap origin = decode(result.get("originImage"));
        Bitmap small = decode(result.get("smallImage"));
        // The 640×480 frame, taken by a camera whose orientation is 90, comes back rotated a
        // quarter turn to 480 wide and 640 high.
        assertEquals("the frame turned upright", 480, origin.getWidth());
        assertEquals(640, origin.getHeight());
        // The small image is a crop of the original, so it is smaller in both dimensions.
        assertTrue("the scan frame cut out", small.getWidth() < origin.getWidth() && small.getHeight() < origin.getHeight());
        assertTrue(photo.isFinishing());
        // Identity check: once the photo screen finishes, the same login activity that registered
        // the callback is back in front.
        assertTrue(host.front() == caller);
    }

    @Test
    public void cameraRefusedShowsTheSettingsHintWhoseButtonClosesTheScan() {
        // The camera is denied, so the scan screen has to ask for it when it is created.
        grantCamera(false);
        register(reachCaller());
        // The intent recorded from accessService is used to build the scan activity directly, so
        // its permission request can be captured instead of run.
        Intent start = shadowOf(AppHost.app()).getNextStartedActivity();
        Activity scan = Robolectric.buildActivity(OCRBankCardActivity.class, start).setup().get();
        // Robolectric records the permission request as a started intent, so a second intent shows
        // that the scan asked the system.
        assertNotNull("the system is asked", shadowOf(AppHost.app()).getNextStartedActivity());
        // The system's answer is replayed by hand as a denial of the camera.
        scan.onRequestPermissionsResult(10000, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Idling the main looper lets the hint dialog, posted after the denial, appear before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(hint.getWindow().getDecorView()).innerText().contains("开启相机权限"));
        // The first button found in the dialog's views is the one that closes the scan.
        button(hint.getWindow().getDecorView()).performClick();
        assertTrue(scan.isFinishing());
    }

    @Test
    public void backCancelsTheScanAndALaterResultIsDropped() {
        grantCamera(true);
        register(reachCaller());
        // Lets the scan activity opened by accessService come to the front before its back button
        // is clicked.
        host.run(300);
        Activity scan = host.front();
        host.click(R.id.tv_title_back);
        assertTrue(scan.isFinishing());
        assertEquals("event_common_scan_cancel", events.get(events.size() - 1));
        Map<String, String> late = new HashMap<>();
        late.put("smallImage", "x");
        // A result pushed straight into the manager after the cancel must not reach the callback,
        // so result stays null.
        OCRManager.getInstance().onResult(late, null);
        assertNull(result);
    }

    /**
     * Depth-first search of the view tree for the first Button; it returns null when no view under
     * the root is a Button.
     */
    private static View button(View view) {
        if (view instanceof Button) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The order matters: the camera and permission exist first, then the login screen is reached,
     * then the scan is registered, and the wait lets the scan screen open.
     */
    private Activity startScan() {
        grantCamera(true);
        Activity caller = reachCaller();
        register(caller);
        host.run(300);
        return caller;
    }

    /** The device: one back camera, and the camera permission granted or not. */
    private static void grantCamera(boolean granted) {
        // One back-facing camera whose sensor is turned 90 degrees; this is why returned frames
        // are rotated upright.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Camera id 0 is the only one registered, so it is the camera the scan opens.
        ShadowCamera.addCameraInfo(0, back);
        if (granted) {
            shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        } else {
            shadowOf(AppHost.app()).denyPermissions(Manifest.permission.CAMERA);
        }
    }

    private Activity reachCaller() {
        // firstRun is stored as false before launch, so the launch ends on the login screen that
        // the next assertion expects.
        SharedPrefs.putBooleanValue("firstRun", false);
        host.launch();
        host.run(1500);
        Activity caller = host.front();
        assertTrue(caller instanceof LoginActivity);
        return caller;
    }

    /** README's example. */
    private void register(Activity caller) {
        // The two entries are the method name and the licence key that accessService reads; the
        // key is a test value, so the engine does not accept it.
        Map<String, Object> params = new HashMap<>();
        params.put("method", "reconginzeBankCard");
        params.put("bankCardKey", "bank-card-licence");
        OCRManager.getInstance().accessService(caller, params, new ServiceCallBack() {
            @Override
            public void onEvent(String name, String msg) {
                events.add(name);
            }

            @Override
            public void onResult(Map<String, String> map, String log) {
                result = map;
            }
        });
    }

    /** The device's part: the preview surface becomes available and the camera delivers a frame. */
    private void surfaceAndFrame(Activity screen) throws Exception {
        // The listener is called directly with the view's own size, because no real surface ever
        // becomes available under Robolectric.
        TextureView preview = screen.findViewById(R.id.preview_view);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), preview.getWidth(), preview.getHeight());
        // mCameraProxy is private to the shared base activity, so it is read by reflection with
        // that class named explicitly.
        Object proxy = field(screen, Class.forName("com.baidu.ai.base.activity.BaseActivity"), "mCameraProxy");
        Camera camera = (Camera) field(proxy, proxy.getClass(), "mCamera");
        // An NV21 frame of 640×480 holds 307200 luma bytes followed by 153600 interleaved chroma
        // bytes.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < nv21.length; i++) {
            // Luma rises with the column, from 60 at x=0 to 60+639/4=219 at x=639, and chroma 128
            // is neutral, so the frame is a grey gradient.
            nv21[i] = (byte) (i < 640 * 480 ? 60 + (i % 640) / 4 : 128);
        }
        // The shadow hands the bytes to the preview callback the screen registered, as a camera
        // frame would.
        shadowOf(camera).invokePreviewCallback(nv21);
        // Gives the screen time to handle the frame before the next step.
        host.run(100);
    }

    private static Object field(Object target, Class<?> type, String name) throws Exception {
        // getDeclaredField looks only at the given class and not its superclasses, which is why
        // callers pass the class that declares the field.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static Bitmap decode(String base64) {
        byte[] jpeg = Base64.decode(base64, Base64.DEFAULT);
        // Every JPEG starts with the FF D8 start-of-image marker; checking it shows the string is
        // JPEG data, not just any image bytes.
        assertEquals(0xff, jpeg[0] & 0xff);
        assertEquals(0xd8, jpeg[1] & 0xff);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** The device's JPEG encoder for NV21 frames, which Robolectric lacks. */
    @Implements(YuvImage.class)
    public static class JpegYuvImage {
        @RealObject
        private YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            int w = real.getWidth(), h = real.getHeight();
            byte[] data = real.getYuvData();
            int[] colors = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int luma = data[y * w + x] & 0xff;
                    // NV21 keeps one V/U pair for each 2×2 block after the luma plane; for w=640,
                    // x=5, y=3 the index is 307200+1×640+4=307844.
                    int uv = w * h + (y / 2) * w + (x & ~1);
                    // NV21 stores V before U, so V is read at the pair's even byte and U at the
                    // byte after it, both centred on 128.
                    int v = (data[uv] & 0xff) - 128, u = (data[uv + 1] & 0xff) - 128;
                    // Standard YCbCr-to-RGB coefficients; with both chroma values at 128, u and v
                    // are 0, so r, g and b all equal the luma.
                    int r = clamp(luma + 1.402f * v), g = clamp(luma - 0.344f * u - 0.714f * v), b = clamp(luma + 1.772f * u);
                    // Packs the channels into an opaque ARGB_8888 pixel, with alpha forced to 255.
                    colors[y * w + x] = 0xff000000 | (r << 16) | (g << 8) | b;
                }
            }
            Bitmap frame = Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);
            // Only the requested rect is encoded, as the caller asked, rather than the whole
            // frame.
            Bitmap part = Bitmap.createBitmap(frame, rect.left, rect.top, rect.width(), rect.height());
            return part.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        private static int clamp(float value) {
            // Rounds to the nearest integer and limits the result to 0..255, so out-of-range sums
            // such as luma+1.402×v above 255 saturate instead of wrapping.
            return Math.max(0, Math.min(255, Math.round(value)));
        }
    }
}
