/*
 * Drives an Android camera screen that scans ID and bank cards: it checks the camera permission,
 * opens the camera once the preview surface exists, and then either captures on an automatic timer
 * or lets the user shoot, review and confirm by hand. Startup runs onCreate, then init, then
 * requestCameraPermission, then initView, and the camera itself opens later in
 * onSurfaceTextureAvailable. Captured frames are cropped to the on-screen mask frame, scaled into
 * preview coordinates, and passed to the subclass through onPictureProcess. A self-rescheduling
 * main-thread handler shows the tip that matches errorCode. The AtomicInteger card state picks
 * which dialogs, tips and icons appear.
 */
package com.baidu.ai.base.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.ai.base.R;
import com.baidu.ai.base.api.OCRManager;
import com.baidu.ai.base.camera.CameraListener;
import com.baidu.ai.base.camera.CameraProxy1;
import com.baidu.ai.base.dialog.IDDetectErrorDialog;
import com.baidu.ai.base.dialog.IDLoadingBackDialog;
import com.baidu.ai.base.dialog.IDLoadingFrontDialog;
import com.baidu.ai.base.listener.Detect2TakePhotoListener;
import com.baidu.ai.base.listener.DialogDismissListener;
import com.baidu.ai.base.parameter.BaseParameter;
import com.baidu.ai.base.util.AutoTrigger;
import com.baidu.ai.base.util.ImageUtil;
import com.baidu.ai.base.util.MemoryLeakUtil;
import com.baidu.ai.base.util.UILog;
import com.baidu.ai.base.view.BioAlertDialog;
import com.baidu.ai.base.view.MaskView;
import com.baidu.ai.base.view.ScanLineView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base activity for card capture, generic over the parameter type that carries the Intent "extra"
 * bundle options; subclasses provide the top view, the per-picture processing and the creation
 * hook.
 */
public abstract class BaseActivity<T extends BaseParameter> extends Activity {
    /**
     * Detection result codes; each one is also a key in resultMapper and selects the tip that
     * toastUI shows.
     */
    public static final int IDCARD_WRONG_LOCATION = 1;
    public static final int IDCARD_BLURRED = 2;
    public static final int IDCARD_OVER_EXPOSURE = 3;
    public static final int IDCARD_REVERSED_SIDE = 4; 
    public static final int IDCARD_MOVING = 5;
    public static final int IDCARD_TOO_SMALL = 6;
    public static final int IDCARD_INCOMPLETE = 7;
    public static final int IDCARD_NORMAL = 0;
    /**
     * Scan-state values stored in mIDCardState; the START states accept auto captures, and the
     * LOADING states block them and choose which loading dialog is shown.
     */
    protected static final int IDCARD_STATE_FRONT_START = 0;
    protected static final int IDCARD_STATE_FRONT_LOADING = 1;
    protected static final int IDCARD_STATE_BACK_START = 2;
    protected static final int IDCARD_STATE_BACK_LOADING = 3;

    protected static final int BANKCARD_STATE_FRONT_START = 4;
    protected static final int BANKCARD_STATE_FRONT_LOADING = 5;
    
    protected int type;
    public TextView topTitle;
    protected IDLoadingFrontDialog mFrontDialog;
    protected IDLoadingBackDialog mBackDialog;
    protected IDDetectErrorDialog mErrorDialog;
    protected DialogDismissListener dismissListener;
    public TextView mTvSideTipText;

    private static final int TOAST_DELAY = 1500;
    private static final int MESSAGE_TOKEN = 1024;

    /**
     * Initialized to the activity itself, so the (Activity) casts used for the dialogs always
     * succeed.
     */
    protected Context mContext = this;
    private CameraProxy1 mCameraProxy;

    private ViewGroup mContentView;
    private TextureView mPreviewView;
    private ImageView mTvTitleBack;
    private ImageView mTvFlashLight;
    private ImageView mIvSideTipImg;
    protected TextView mTvSideTipBottom;
    private TextView mTvInputPrompt;
    private ScanLineView mlineView;
    private ImageView takePictureBtn;
    private ImageView cancelBtn;
    private ImageView confirmBtn;

    private View mToastArea;
    private ImageView mToastImg;
    private TextView mToastText;
    private ImageView previewSnapshot;

    private MaskView mMaskView;

    private Bitmap snapShotBitmap;
    protected Bitmap frontOrigin;
    protected Bitmap frontBitmap;

    private boolean isAuto;
    private int previewWidth;
    private int previewHeight;

    /**
     * Volatile because the auto-capture task reads it off the main thread; true while the live
     * preview is shown, and false while a manual snapshot is under review.
     */
    private volatile boolean statusPreview = true;
    protected boolean isDebug = false;

    /**
     * Ratio of the view's aspect to the preview frame's aspect, set when the surface becomes
     * available; relayoutUi uses it to size the scan line.
     */
    private float coefficient;
    private boolean hasSurfaceDestory = false;

    protected String log;

    protected T parameter;
    /**
     * Milliseconds an automatic scan may run, counted from lastStartTime, before the error dialog
     * replaces further processing; doCropBitmap sets it to 5000 in debug mode and 20000 otherwise.
     */
    protected int captureTimeout = 20000;
    protected long lastStartTime;

    /**
     * Volatile so the value written by detection code is seen by the handler's periodic toast
     * refresh on the main thread.
     */
    protected volatile int errorCode = 0;

    protected String[] tips;

    protected Map<Integer, String> resultMapper;

    private int layoutWidth;
    private int layoutHeight;

    private boolean isFlashOpen = false;

    /**
     * Atomic so the capture callbacks and the main thread share one consistent scan state.
     */
    protected AtomicInteger mIDCardState;
    protected int layoutId = R.layout.camera_view;

    /**
     * While true, the auto-capture task stops taking pictures even if the preview is live.
     */
    protected volatile boolean collectFinishFlag = false;
    protected AtomicInteger hitOneCount = new AtomicInteger(0);

    protected abstract View getCustomizedTopView();

    protected Detect2TakePhotoListener detect2TakePhotoListener;

    private static final int PERMISSION_REQUEST_CODE_CAMERA = 10000;
    private static final int REQUEST_PERMISSION_CODE_CAMERA = 1;
    private BioAlertDialog permissionAlertDialog;

    protected abstract void onPictureProcess(Bitmap srcPicture, @Nullable Bitmap originPicture, boolean fromResult);

    protected abstract void onDispatchCreate(@Nullable Bundle savedInstanceState);

    protected abstract void initMode();

    public void setTipString(String tip) {
    }

    /**
     * Main-looper handler that forms a repeating loop: each MESSAGE_TOKEN message repaints the tip
     * for errorCode and schedules the next one TOAST_DELAY (1500 ms) later.
     */
    protected Handler mUIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears any queued token first, so a duplicate send cannot start a second loop
            // running in parallel.
            mUIHandler.removeMessages(MESSAGE_TOKEN);
            // The loop ends once the activity is finishing, because no further message is
            // scheduled after this return.
            if (isFinishing()) {
                return;
            }
            toastUI(errorCode);
            mUIHandler.sendEmptyMessageDelayed(MESSAGE_TOKEN, TOAST_DELAY);
        }

    };

    /**
     * 取出大于检测框的矩形框， 比例为50%
     *
     * @param width
     *            允许的最大宽度
     * @param height
     *            允许的最大高度
     * @param matDetected
     *            检测框
     * @return 扩大后的矩形框，超出范围时返回检测框的副本
     */
    private Rect calculateRect(int width, int height, Rect matDetected) {
        // Works on a copy, so the mask view's own frame rect is never changed by the expansion.
        Rect matchRect = new Rect(matDetected);

        int matchRectLeft = matchRect.left;
        int matchRectTop = matchRect.top;
        int matchRectWidth = matchRect.width();
        int matchRectHeight = matchRect.height();

        int marginRate = 50;

        // The products are computed in integer arithmetic before they become floats, so for left =
        // 100 this gives 100 - 50 = 50.
        float left = matchRectLeft - matchRectLeft * marginRate / 100;
        // Despite its name, this holds the expanded width, not a right coordinate: for left 100
        // and width 400 it is 400 + 100 = 500.
        float right = matchRectWidth + matchRectLeft * 2 * marginRate / 100;

        //宽度为范围的百分比
        float hor = right / matchRectWidth;
        // The height is scaled by the same factor as the width, which keeps the aspect ratio: 500
        // / 400 = 1.25, so a height of 250 becomes 312.5, and bottom also holds a height.
        float bottom = hor * matchRectHeight;
        // The added height is split evenly above and below: 200 - (312.5 - 250) / 2 = 168.75.
        float top = matchRectTop - (bottom - matchRectHeight) / 2;

        // The expanded width and height are compared with the limits directly as sizes; if any
        // check fails, the unexpanded copy is returned.
        if (top < 0 || left < 0 || right > width || bottom > height
                || left > matchRectLeft || top > matchRectTop
                || right < matchRectWidth || bottom < matchRectHeight) {
            return matchRect;
        }

        matchRect.left = (int) left;
        matchRect.top = (int) top;
        // Converts the size back to coordinates; in the example the result is (50, 168, 550, 481).
        matchRect.right = (int) (left + right);
        matchRect.bottom = (int) (top + bottom);
        return matchRect;
    }

    /**
     * 取消自动触发定时
     */
    private void cancelAutoTakeTimer() {
        // The timer is only used for type 0, the same type that sets isAuto in onCreate.
        if (getParameter().getType() == 0) {
            AutoTrigger.cancelAutoTakeTimer();
        }
    }

    /**
     * 切换到选择照片数据状态
     *
     * @param isUpdateUI 为 false 时停止预览并刷新闪光灯
     */
    private void changeToAction(boolean isUpdateUI) {
        // Switches the screen to review mode: the side tip and shutter button are hidden, and
        // confirm and cancel are shown.
        toggleTopImgAndTxt(false);
        togglePreviewBtns(false);
        toggleActionBtns(true);
        //隐藏扫描线
        mlineView.setVisibility(View.GONE);
        //闪光灯置为off
        isFlashOpen = false;
        // With false, the preview stops and refreshFlash turns the torch off, since isFlashOpen
        // was just cleared.
        if (!isUpdateUI) {
            //隐藏预览
            mCameraProxy.stopPreview();
            refreshFlash();
        }
        // Marking the preview as inactive stops the auto task from capturing, and makes back press
        // return to the preview instead of leaving.
        statusPreview = false;
    }

    /**
     * 启动自动触发定时
     */
    private void createAutoTakeTimer() {
        if (getParameter().getType() == 0) {
            // The task captures only while the preview is live and collection has not finished;
            // its result goes through the timeout check and the crop in pictureTakenAndCrop.
            AutoTrigger.createAutoTakeTimerTask(new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        if (statusPreview && !collectFinishFlag) {
                            takePicture(new CameraListener.TakePictureListener() {
                                @Override
                                public void onTakenPicture(Bitmap bitmap) {
                                    pictureTakenAndCrop(bitmap);
                                }
                            });
                        }
                    }
                }
            });
        }
    }


    /** 裁剪图片
     * @param srcData  bitmap
     * @return 裁剪后的图片 bitmap
     * */
    private Bitmap doCropBitmap(Bitmap srcData) {
        Rect cropRect = new Rect();
        Rect detectedRect = mMaskView.getMaskFrame();
        // The mask frame is expanded against the bitmap's size, with its height and width passed
        // in that order as the width and height limits.
        detectedRect = calculateRect(srcData.getHeight(), srcData.getWidth(), detectedRect);

        float croppedRateLeft = (float) detectedRect.left / layoutWidth;
        // Screen coordinates are mapped to frame coordinates by proportion, with the preview
        // height on the horizontal axis: for layoutWidth 1080, left 54 and previewHeight 1080, the
        // left edge is 54.
        cropRect.left = Math.round(previewHeight * croppedRateLeft);
        // The right edge mirrors the left, so the crop is always centered horizontally: 1080 - 54
        // = 1026, which makes the width 972.
        cropRect.right = previewHeight - cropRect.left;

        float croppedRateTop = (float) detectedRect.top / layoutHeight;
        // The top edge scales the same way, using previewWidth and layoutHeight.
        cropRect.top = Math.round(previewWidth * croppedRateTop);
        // The height comes from the width times a fixed 0.631 and ignores the mask's height: for
        // width 972 and top 300, the bottom is round(613.3 + 300) = 913.
        cropRect.bottom = Math.round(cropRect.width() * 0.631F + cropRect.top);

        UILog.d("cropRect:" + cropRect.left + "," + cropRect.top + ","
                + cropRect.right + "," + cropRect.bottom);

        Matrix matrix = new Matrix();

        Bitmap bm = ImageUtil.createCropBitmap(srcData, cropRect.left,
                cropRect.top, cropRect.width(), cropRect.height(), matrix);
        // This write only affects later timeout checks; in debug mode the next auto scans time out
        // after 5 s instead of 20 s.
        if (isDebug) {
            captureTimeout = 5000;
        } else {
            captureTimeout = 20000;
        }
        return bm;
    }

    /**
     * Returns the app's display label, or null if anything throws; the permission message then
     * shows that null as text.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo
                    .loadLabel(packageManager).toString();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Runs only after the camera permission is known to be granted, and wires every view, dialog
     * and listener; the camera itself opens later, when the texture surface becomes available.
     */
    private void initView() {
        takePictureBtn = (ImageView) findViewById(R.id.take_picture_btn);

        cancelBtn = (ImageView) findViewById(R.id.cancel_btn);

        confirmBtn = (ImageView) findViewById(R.id.confirm_btn);

        toggleActionBtns(false);

        mToastArea = findViewById(R.id.rim_ocr_idcard_toast);
        mToastImg = (ImageView) findViewById(R.id.rim_ocr_idcard_toast_warning);
        mToastText = (TextView) findViewById(R.id.rim_ocr_idcard_toast_text);

        previewSnapshot = (ImageView) findViewById(R.id.preview_snapshot);

        // The subclass's top view is appended to the inflated layout before the title views are
        // looked up, so ids inside it can be found.
        mContentView.addView(getCustomizedTopView());

        topTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitleBack = (ImageView) findViewById(R.id.tv_title_back);
        mTvFlashLight = (ImageView) findViewById(R.id.iv_flash_light);
        mIvSideTipImg = (ImageView) findViewById(R.id.iv_side_tip_img);
        mTvSideTipText = (TextView) findViewById(R.id.tv_side_tip_text);
        mTvSideTipBottom = (TextView)findViewById(R.id.tv_side_tip_bottom);
        // Tapping either side tip toggles debug mode, which changes captureTimeout the next time
        // doCropBitmap runs.
        mTvSideTipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDebug = !isDebug;
            }
        });

        mTvSideTipBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDebug = !isDebug;
            }
        });

        mTvInputPrompt = (TextView) findViewById(R.id.tv_input_prompt);

        mPreviewView.setVisibility(View.VISIBLE);

        mPreviewView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                UILog.d("onSurfaceTextureAvailable", "w:" + i + ",h:" + i1);
                // The view size is recorded for doCropBitmap, which scales mask coordinates
                // against it.
                layoutWidth = i;
                layoutHeight = i1;
                mCameraProxy = new CameraProxy1(i, i1);
                try {
                    mCameraProxy.openCamera();
                    previewWidth = mCameraProxy.getCameraSize().width;
                    previewHeight = mCameraProxy.getCameraSize().height;
                    // Relates the view's aspect to the frame's aspect: a 1080x1920 view with a
                    // 1920x1080 preview gives 1920*1080/1080/1920 = 1.0.
                    coefficient = (float) i1 * previewHeight / i / previewWidth;
                    UILog.d("coefficient:" + coefficient);
                    relayoutUi();
                } catch (RuntimeException e) {
                    showPermissionDialog();
                    return;
                }
                mCameraProxy.setSurfaceTexture(surfaceTexture);
                mCameraProxy.startPreview();

                // The scan line animates for every mask type except 3, and only when the picture
                // type is not 1; this is the same rule that sets its visibility below.
                if (parameter.getMaskType() != 3 &&
                        parameter.getType() != 1) {
                    mlineView.start();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                UILog.info("onSurfaceTextureDestroyed");
                return false;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });

        mMaskView = (MaskView) findViewById(R.id.maskview);
        mlineView = (ScanLineView) findViewById(R.id.lineview);

        // Hidden with INVISIBLE rather than GONE, so the line keeps its layout size, which
        // relayoutUi reads to size the mask frame.
        if ((parameter.getMaskType() == 3) ||
                (parameter.getType() == 1)) {
            mlineView.setVisibility(View.INVISIBLE);
        } else {
            mlineView.setVisibility(View.VISIBLE);
        }

        // Both loading dialogs are created up front; startLoadingWithDelay and
        // finishLoadingWithDelay show and dismiss them by scan state.
        mFrontDialog = new IDLoadingFrontDialog((Activity) mContext);
        mBackDialog = new IDLoadingBackDialog((Activity) mContext);
        mFrontDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // In mask type 0, closing the front dialog moves the flow to the back side: the
                // preview resumes, the mask switches to type 2, and the timeout clock restarts.
                if (parameter.getMaskType() == 0) {
                    returnToPreview();
                    if (parameter.getType() == 0) {
                        mUIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mlineView != null) {
                                    mlineView.start();
                                    mlineView.setVisibility(View.VISIBLE);
                                    mCameraProxy.startPreview();
                                }
                            }
                        });
                    }
                    updateUI4Front2Back();
                    // Resetting the clock gives the back side its own full captureTimeout.
                    lastStartTime = System.currentTimeMillis();
                }
                if (dismissListener != null) {
                    dismissListener.onBeforeDialogDismiss();
                }
            }
        });
        mBackDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onBackDialogDismiss();
                }
            }
        });
        // The flag passed here follows getNoPhoto() == 1, the same value the upload button checks
        // below.
        mErrorDialog = new IDDetectErrorDialog((Activity) mContext, parameter.getNoPhoto() == 1);
        mErrorDialog.setRescanListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parameter.getMaskType() == 3) {
                    OCRManager.getInstance().onEvent("event_bank_card_scan_retry", "重新扫描");
                } else if (parameter.getMaskType() == 1){
                    OCRManager.getInstance().onEvent("event_idcard_scan_retry_single_front", "重新扫描");
                } else if (parameter.getMaskType() == 2) {
                    OCRManager.getInstance().onEvent("event_idcard_scan_retry_single_back", "重新扫描");
                } else if (parameter.getMaskType() == 0) {
                    if (mIDCardState.get() == IDCARD_STATE_FRONT_START) {
                        OCRManager.getInstance().onEvent("event_idcard_scan_retry_double_front", "重新扫描");
                    } else if (mIDCardState.get() == IDCARD_STATE_BACK_START) {
                        OCRManager.getInstance().onEvent("event_idcard_scan_retry_double_back", "重新扫描");
                    }
                }
                // A rescan restarts the timeout window; the analytics event chosen depends on the
                // mask type and, for type 0, on which side is being scanned.
                lastStartTime = System.currentTimeMillis();
            }
        });
        mErrorDialog.setUploadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detect2TakePhotoListener == null) {
                    return;
                }

                // Does nothing when no listener is set; with getNoPhoto() == 1 the screen closes,
                // and otherwise the listener switches to photo capture.
                if (parameter.getNoPhoto() == 1) {
                    finish();
                } else {
                    detect2TakePhotoListener.detect2TakePhoto();
                }
            }
        });

        // A manual shutter exists only when isAuto is false, that is, when the type is not 0.
        if (!isAuto) {
            takePictureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePicture(new CameraListener.TakePictureListener() {
                        @Override
                        public void onTakenPicture(Bitmap bitmap) {
                            pictureTaken(bitmap);
                            mCameraProxy.stopPreview();
                        }
                    });
                }
            });
            takePictureBtn.setVisibility(View.VISIBLE);
        } else {
            takePictureBtn.setVisibility(View.GONE);
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToPreview();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming crops the reviewed snapshot and passes both versions with fromResult
                // true, unlike the auto path, which passes false.
                Bitmap bitmap = doCropBitmap(snapShotBitmap);
                onPictureProcess(bitmap, snapShotBitmap, true);
            }
        });
        mTvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OCRManager.getInstance().onEvent("event_common_scan_cancel", "用户取消");
                finish();
            }
        });
        mTvFlashLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFlashOpen = !isFlashOpen;
                refreshFlash();
            }
        });
        mTvInputPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The side tip is hidden for mask type 3; for all other types, the image and text match
        // the side given by the current scan state.
        toggleTopImgAndTxt(parameter.getMaskType() != 3);
        mTvSideTipBottom.setVisibility(parameter.getMaskType() == 3 ? View.VISIBLE : View.GONE);
        mIvSideTipImg.setImageResource(mIDCardState.intValue() == IDCARD_STATE_FRONT_START
                ? R.drawable.rim_idcard_detect_front_tips_img
                : R.drawable.rim_idcard_detect_back_tips_img);
        mTvSideTipText.setText(mIDCardState.intValue() == IDCARD_STATE_FRONT_START ?
                "请将二代身份证头像正面朝上置入此框内" : "请将二代身份证国徽正面朝上置入此框内");

        // Mask types 0 to 3 are passed straight to the mask view together with the default tip;
        // other values leave the mask unchanged.
        switch (parameter.getMaskType()) {
            case 1:
                mMaskView.setMaskType(1);
                mMaskView.setTipString(parameter.getDefaultTip());
                break;
            case 2:
                mMaskView.setMaskType(2);
                mMaskView.setTipString(parameter.getDefaultTip());
                break;
            case 3:
                mMaskView.setMaskType(3);
                mMaskView.setTipString(parameter.getDefaultTip());
                break;
            case 0:
                mMaskView.setMaskType(0);
                mMaskView.setTipString(parameter.getDefaultTip());
                break;
            default:
                break;
        }
        // The auto timer and the toast loop both start only after the views exist, because both
        // touch them.
        if (isAuto) {
            createAutoTakeTimer();
        }
        lastStartTime = System.currentTimeMillis();
        // The periodic error tip loop is not started for mask type 3.
        if (parameter.getMaskType() != 3) {
            mUIHandler.sendEmptyMessageDelayed(MESSAGE_TOKEN, TOAST_DELAY);
        }
    }

    /**
     * Inflates the layout and hides the preview until initView makes it visible, so nothing is
     * drawn before the permission is granted.
     */
    public void init() {
        mContentView = (ViewGroup) View.inflate(mContext, layoutId, null);
        setContentView(mContentView);
        mPreviewView = (TextureView) findViewById(R.id.preview_view);
        mPreviewView.setVisibility(View.GONE);
    }

    /**
     * Manual capture: the frame is kept for review, and the UI switch happens on the main thread,
     * because the callback thread is not guaranteed.
     */
    private void pictureTaken(Bitmap bitmap) {
        snapShotBitmap = bitmap;
        UILog.info("takePictureSuccess");
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                mCameraProxy.stopPreview();
                changeToAction(false);
            }
        });
    }

    /**
     * Auto capture: while a loading dialog's state is active, frames are dropped; otherwise the
     * shot is checked against the timeout and then cropped.
     */
    private void pictureTakenAndCrop(Bitmap bitmap) {

        long now = System.currentTimeMillis();
        boolean timeOut = (now - lastStartTime) > captureTimeout;
        // Captures are ignored while a result is loading, so one card is not processed twice.
        if (mIDCardState.intValue() != IDCARD_STATE_FRONT_LOADING && mIDCardState.intValue() != IDCARD_STATE_BACK_LOADING) {
            boolean noPhoto = parameter.getNoPhoto() != 1;
            boolean isBankCard = parameter.getMaskType() == 3;
            // On timeout the error dialog appears instead of processing, unless the mask type is 3
            // and getNoPhoto() is 1, in which case capture goes on. Example: with a 20000 ms
            // timeout, a shot 21 s after lastStartTime counts as timed out.
            if (timeOut && (!isBankCard || (isBankCard && noPhoto))) {
                startShowErrorDialog();
                return;
            }
            UILog.info("autoTakePictureSuccess");
            Bitmap cropped = doCropBitmap(bitmap);
            onPictureProcess(cropped, bitmap, false);
        }
    }

    /**
     * Applies isFlashOpen to the camera and swaps the icon, whose set depends on mask type 3;
     * nothing happens if the camera is not open.
     */
    private void refreshFlash() {
        if (isCameraOpened()) {
            mCameraProxy.toggleFlash(isFlashOpen);
            if (isFlashOpen) {
                mTvFlashLight.setImageResource(parameter.getMaskType() == 3 ?
                        R.drawable.rim_ocr_bankcard_camera_flashlight_on_btn : R.drawable.rim_idcard_detect_flashlight_on_btn);
            } else {
                mTvFlashLight.setImageResource(parameter.getMaskType() == 3 ?
                        R.drawable.rim_ocr_bankcard_camera_flashlight_off_btn : R.drawable.rim_idcard_detect_flashlight_off_btn);
            }
        }

    }

    /**
     * 返回到拍摄数据状态
     */
    private void returnToPreview() {
        // Undoes changeToAction: the mask and, where allowed, the scan line come back, the preview
        // is forced to restart, and the auto timer is rescheduled.
        mIvSideTipImg.setVisibility(parameter.getMaskType() == 3 ? View.INVISIBLE : View.VISIBLE);
        if (getParameter().getType() == 1) {
            togglePreviewBtns(true);
        }
        toggleActionBtns(false);
        mMaskView.setVisibility(View.VISIBLE);
        if ((parameter.getMaskType() != 3) &&
                (parameter.getType() != 1)) {
            mlineView.setVisibility(View.VISIBLE);
        }
        previewSnapshot.setVisibility(View.GONE);
        // The forced start is used because the preview was stopped for review.
        mCameraProxy.startPreviewForce();
        mPreviewView.setVisibility(View.VISIBLE);
        statusPreview = true;
        if (isAuto) {
            createAutoTakeTimer();
        }
    }

    /**
     * The dialog is built once and reused; its only button closes the activity, and it cannot be
     * cancelled, so the user cannot stay on a screen without a camera.
     */
    private void showPermissionDialog() {
        if (permissionAlertDialog == null) {
            permissionAlertDialog = new BioAlertDialog((Activity) mContext);
            permissionAlertDialog.setTitleMsg("权限申请");
            permissionAlertDialog.setTitleVisible(true);
            String msg = String.format("请在 设置-应用-%s-权限 中开启相机权限，以正常使用OCR功能",
                    getAppName(this));
            permissionAlertDialog.setDialogMsg(msg);
            permissionAlertDialog.setNeutralBtn("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionAlertDialog.dismiss();
                    finish();
                }
            });
        }

        permissionAlertDialog.setCancelable(false);
        // Guards against showing on a finishing activity, and against showing the same dialog
        // twice when both the permission result and a camera failure trigger it.
        if (!isFinishing() && !permissionAlertDialog.isShowing()) {
            permissionAlertDialog.show();
        }
    }

    /**
     * Turns a result code into the tip banner; code 0, or a code missing from resultMapper (get
     * returns null), hides the banner and stops its icon animation.
     */
    private void toastUI(int errorCode) {
        String tip;
        if (errorCode == 0) {
            tip = "";
        } else {
            tip = resultMapper.get(errorCode);
        }
        // The reversed-side code ignores the mapped text and tells the user which side to show,
        // based on the current scan state.
        if (errorCode == IDCARD_REVERSED_SIDE) {
            tip = mIDCardState.intValue() == IDCARD_STATE_FRONT_START ? "请将身份证切换至头像面" : "请将身份证切换至国徽面";
        }
        if (!TextUtils.isEmpty(tip)) {
            mToastArea.setVisibility(View.VISIBLE);
            mToastText.setText(tip);
        } else {
            mToastArea.setVisibility(View.GONE);
            mToastText.setText("");
            mToastImg.clearAnimation();
        }
    }

    /**
     * Shows or hides the confirm and cancel pair that is used while reviewing a manual snapshot.
     */
    private void toggleActionBtns(boolean b) {
        int visible = b ? View.VISIBLE : View.GONE;
        confirmBtn.setVisibility(visible);
        cancelBtn.setVisibility(visible);
    }

    private void togglePreviewBtns(boolean b) {
        int visible = b ? View.VISIBLE : View.GONE;
        takePictureBtn.setVisibility(visible);
    }

    private void toggleTopImgAndTxt(boolean b) {
        mIvSideTipImg.setVisibility(b ? View.VISIBLE : View.GONE);
        mTvSideTipText.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Prepares the mask and tips for the second side after the front finishes; the text and icon
     * follow mIDCardState, so the caller must set the state before calling.
     */
    private void updateUI4Front2Back() {
        mMaskView.setMaskType(2);
        mMaskView.setTipString(parameter.getDefaultTip());
        mMaskView.invalidate();
        mIvSideTipImg.setImageResource(mIDCardState.intValue() == IDCARD_STATE_FRONT_START
                ? R.drawable.rim_idcard_detect_front_tips_img
                : R.drawable.rim_idcard_detect_back_tips_img);
        mTvSideTipText.setText(mIDCardState.intValue() == IDCARD_STATE_FRONT_START
                ? "请将二代身份证头像正面朝上置入此框内"
                : "请将二代身份证国徽正面朝上置入此框内");
    }

    protected T getParameter() {
        return this.parameter;
    }

    /**
     * Closes the loading dialog for the current state after the delay: in the front-loading state,
     * mask type 1 uses dismissWithDoneDelay and type 0 uses dismissWithDelay, and any other mask
     * type falls through to the back dialog check.
     */
    protected void finishLoadingWithDelay(long delay) {
        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // States other than the two loading states return without touching any dialog.
                switch (mIDCardState.intValue()) {
                    case IDCARD_STATE_FRONT_LOADING:
                        if (mFrontDialog.isShowing() && parameter.getMaskType() == 1) {
                            mFrontDialog.dismissWithDoneDelay(200L);
                            return;
                        } else if (mFrontDialog.isShowing() && parameter.getMaskType() == 0) {
                            mFrontDialog.dismissWithDelay(200L);
                            return;
                        }
                        // falls through to the back dialog check
                    case IDCARD_STATE_BACK_LOADING:
                        break;
                    default:
                        return;
                }
                if (mBackDialog.isShowing()) {
                    mBackDialog.dismissWithDelay(200L);
                }
            }
        }, delay);
    }

    /**
     * Builds the tip text for each result code; codes -5 and -6 have no entry, so toastUI hides
     * the banner for them.
     */
    public void initResultMapper() {
        resultMapper = new HashMap<>();
        resultMapper.put(-1, "请将身份证边缘对齐扫描框");
        resultMapper.put(-2, "请将身份证边缘对齐扫描框");
        resultMapper.put(-3, "请将身份证边缘对齐扫描框");
        resultMapper.put(-4, "请将身份证边缘对齐扫描框");
        
        // The negative codes -7 to -10 share the alignment tip with -1 to -4.
        resultMapper.put(-7, "请将身份证边缘对齐扫描框");
        resultMapper.put(-8, "请将身份证边缘对齐扫描框");
        resultMapper.put(-9, "请将身份证边缘对齐扫描框");
        resultMapper.put(-10, "请将身份证边缘对齐扫描框");

        // Code 0 maps to an empty string, which toastUI treats as nothing to show.
        resultMapper.put(IDCARD_NORMAL, "");
        resultMapper.put(IDCARD_WRONG_LOCATION, "请将身份证移入框内");
        resultMapper.put(IDCARD_BLURRED, "对准焦点，避免出现模糊");
        resultMapper.put(IDCARD_OVER_EXPOSURE, "调整角度，避免出现反光");
        resultMapper.put(IDCARD_REVERSED_SIDE, "请将身份证前后反转再进行识别");
        resultMapper.put(IDCARD_MOVING, "保持手机平稳，避免出现抖动");
        resultMapper.put(IDCARD_TOO_SMALL, "请将身份证边缘对齐扫描框");
        resultMapper.put(IDCARD_INCOMPLETE, "请将身份证边缘对齐扫描框");
    }

    /**
     * The camera counts as open only when the proxy exists and reports a positive status, which
     * excludes a failed open in onSurfaceTextureAvailable.
     */
    public boolean isCameraOpened() {
        return (mCameraProxy != null) && (mCameraProxy.getStatus() > 0);
    }

    /**
     * In preview, back leaves the screen and logs a cancel event; during snapshot review, it
     * returns to the preview instead.
     */
    @Override
    public void onBackPressed() {
        if (statusPreview) {
            super.onBackPressed();
            OCRManager.getInstance().onEvent("event_common_scan_cancel", "用户取消");
        } else {
            returnToPreview();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("extra");
        // The subclass hook runs before the defaults and the bundle values are applied, so it can
        // install its own parameter object through setParameter.
        onDispatchCreate(savedInstanceState);
        // The fallback is a plain BaseParameter cast to T, which is only valid while nothing else
        // relies on T being a subclass.
        if (parameter == null) {
            parameter = (T) new BaseParameter();
        }
        // Without an "extra" bundle the parameter keeps its defaults, and no result image path is
        // set.
        if (bundle != null) {
            parameter.setType(bundle.getInt("take_picture_type", 0));
            parameter.setMethod(bundle.getString("method", "reconginzeDriverCard"));
            parameter.setMaskType(bundle.getInt("mask_type"));
            parameter.setNoEdit(bundle.getInt("noEdit"));
            parameter.setNoInput(bundle.getInt("noInput"));
            parameter.setNoPhoto(bundle.getInt("noPhoto"));
            parameter.setNeedComplete(bundle.getInt("needComplete"));

            parameter.setBankCardKey(bundle.getString("bankCardKey"));
            parameter.setIdCardKey(bundle.getString("idCardKey"));
            parameter.setIdCardFigureKey(bundle.getString("idCardFigureKey"));
            parameter.setPermitCardKey(bundle.getString("permitCardKey"));
            parameter.setDriverCardKey(bundle.getString("driverCardKey"));
            parameter.setIdCardQualityKey(bundle.getString("idCardQualityKey"));
            // The output path is fixed inside the app's private files directory.
            parameter.setResultImagePath(mContext.getApplicationContext().getFilesDir() + "/output.jpg");
        }

        // Type 0 is the automatic mode; any other type gets the manual shutter button.
        if (parameter.getType() == 0) {
            isAuto = true;
        }

        //初始化扫描状态
        if (parameter.getMaskType() == 2) {
            // Mask type 2 starts on the back side, and every other mask type starts on the front.
            mIDCardState = new AtomicInteger(IDCARD_STATE_BACK_START);
        } else {
            mIDCardState = new AtomicInteger(IDCARD_STATE_FRONT_START);
        }

        // The order matters: the tips map and the inflated layout must both exist before
        // requestCameraPermission can call initView synchronously.
        initResultMapper();
        init();
        requestCameraPermission();
    }

    /**
     * Stops the scan line, drops all pending handler work, which ends the toast loop and any
     * delayed dialog runnables, and cancels both auto timers before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mlineView != null) {
            mlineView.stop();
            mlineView = null;
        }
        if (mUIHandler != null) {
            // After this the handler is null, so any later call that posts to it would fail.
            mUIHandler.removeCallbacksAndMessages(null);
            mUIHandler = null;
        }
        // Both the focus timer and the capture timer are cancelled here, whatever the picture
        // type.
        AutoTrigger.cancelAutoFocusTimer();
        AutoTrigger.cancelAutoTakeTimer();
        MemoryLeakUtil.fixLeak(mContext);
        super.onDestroy();
    }

    /**
     * Releases the camera when leaving the foreground, turning the torch off and cancelling the
     * auto timer first so the timer does not capture from a closed camera.
     */
    @Override
    protected void onPause() {
        if (mPreviewView != null && isCameraOpened()) {
            isFlashOpen = false;
            refreshFlash();
            cancelAutoTakeTimer();
            mCameraProxy.closeCamera();
        }
        UILog.info("activity pause");
        super.onPause();
    }

    /**
     * Receives the answer to the request made in requestCameraPermission; initView runs only on a
     * grant, and every other outcome leads to the permission dialog.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] grantPermissions, int[] grantResults) {
        // Requires a matching code and a non-empty result whose first entry is a grant; a denied
        // or cancelled request shows the dialog.
        if (requestCode == PERMISSION_REQUEST_CODE_CAMERA && grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initView();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Restarts the preview and the auto timer after a pause; on the first resume the proxy is
     * still null, because the camera opens only when the surface becomes available.
     */
    @Override
    protected void onResume() {
        if ((mPreviewView != null) && (mCameraProxy != null)) {
            UILog.info("activity resume");
            if (isAuto) {
                createAutoTakeTimer();
            }
            mCameraProxy.startPreview();
            statusPreview = true;
        }
        super.onResume();
    }

    /**
     * 设置控件的长宽值
     */
    public void relayoutUi() {
        // Sizes the scan line from its current width, scaled by the parameter ratio and
        // coefficient, then copies its on-screen rect into the mask frame so the crop follows what
        // the user sees.
        float ratio = parameter.getRatio();
        ViewGroup.LayoutParams clp = mlineView.getLayoutParams();
        clp.width = mlineView.getWidth();
        // For example, a width of 900 with ratio 0.6 and coefficient 1.0 gives a height of 540.
        clp.height = Math.round(clp.width * ratio * coefficient);
        mlineView.setLayoutParams(clp);
        mlineView.requestLayout();

        UILog.d("扫描线", "mlineView.getWidth():" + mlineView.getWidth() + ",mlineView.getHeight():" + mlineView.getHeight());

        int[] surface = new int[2];
        int[] linePosition = new int[2];
        Rect rect = new Rect();
        mlineView.getLocationOnScreen(linePosition);
        mPreviewView.getLocationOnScreen(surface);
        // Both positions are taken on screen, so the difference is the line's offset inside the
        // preview view, the same coordinate space that doCropBitmap scales from.
        rect.left = linePosition[0] - surface[0];
        rect.right = rect.left + clp.width;
        rect.top = linePosition[1] - surface[1];
        rect.bottom = rect.top + clp.height;

        // set writes into the Rect returned by getMaskFrame, and invalidate redraws the mask with
        // it.
        Rect mDetectRect = mMaskView.getMaskFrame();
        mDetectRect.set(rect);
        mMaskView.invalidate();
    }

    /**
     * Before Android 6.0 the permission is granted at install time, so initView runs directly;
     * from 6.0 on it runs directly only if the permission is already held, and otherwise after
     * onRequestPermissionsResult.
     */
    public void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permissionGranted = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!permissionGranted) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE_CAMERA);
            } else {
                initView();
            }
        } else {
            initView();
        }
    }

    /**
     * For subclasses to call from onDispatchCreate, before onCreate fills in the bundle values.
     */
    protected void setParameter(T parameter) {
        this.parameter = parameter;
    }

    /**
     * Freezes the scan right away, then shows the loading dialog for the current state after the
     * delay, unless the error dialog has appeared in the meantime.
     */
    protected void startLoadingWithDelay(long delay) {
        // This step is posted to the main thread, because the caller may be on a camera callback
        // thread.
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mlineView != null) {
                    mlineView.stop();
                    mlineView.setVisibility(View.GONE);
                    mCameraProxy.stopPreview();
                }

            }
        });
        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // A visible error dialog takes priority, so a loading dialog is not stacked on top
                // of it.
                if (mErrorDialog.isShowing()) {
                    return;
                }
                switch (mIDCardState.intValue()) {
                    case IDCARD_STATE_FRONT_LOADING:
                        if (!mFrontDialog.isShowing()) {
                            mFrontDialog.show();
                        }
                        break;
                    case IDCARD_STATE_BACK_LOADING:
                        if (!mBackDialog.isShowing()) {
                            mBackDialog.show();
                        }
                        break;
                    default:
                        break;
                }
            }
        }, delay);
    }

    /**
     * Returns early if the error dialog is already up; otherwise, after 500 ms, it closes any
     * loading dialog and then shows the error dialog, checking again since it may have appeared
     * during the wait.
     */
    protected void startShowErrorDialog() {
        if (mErrorDialog.isShowing()) {
            return;
        }
        mUIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // A delay of 0 still posts, so the loading dialog is dismissed in a later handler
                // turn.
                finishLoadingWithDelay(0L);
                if (!mErrorDialog.isShowing()) {
                    mErrorDialog.show();
                }
            }
        }, 500L);
    }

    /**
     * Passes the captured bitmap straight to the caller's listener.
     */
    public void takePicture(final CameraListener.TakePictureListener listener) {
        // Before the surface is available, no proxy exists, so the capture request is silently
        // dropped.
        if (mCameraProxy == null) {
            return;
        }
        mCameraProxy.takePicture(new CameraListener.TakePictureListener() {
            @Override
            public void onTakenPicture(Bitmap bitmap) {
                listener.onTakenPicture(bitmap);
            }
        });
    }
}
