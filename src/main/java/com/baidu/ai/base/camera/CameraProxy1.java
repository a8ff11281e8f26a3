/*
 * Drives the legacy android.hardware.Camera API. It opens a camera, picks the preview size whose
 * aspect ratio is closest to the layout's, and rotates the display to match the device. It keeps
 * the newest full NV21 preview frame, so takePicture can turn that frame into a rotated Bitmap
 * without a real capture. status moves from INIT (0) to OPENED (1) to PREVIEWING (2) and back, and
 * startPreviewForce acts only in OPENED. While the preview runs, a timer from AutoTrigger keeps
 * asking for autofocus.
 */
package com.baidu.ai.base.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.baidu.ai.base.util.AutoTrigger;
import com.baidu.ai.base.util.ImageUtil;
import com.baidu.ai.base.util.UILog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class CameraProxy1 implements ICameraProxy {
    public static final int STATUS_OPENED = 1;
    public static final int STATUS_INIT = 0;
    public static final int STATUS_PREVIEWING = 2;
    public static final int TEXTURE_STATUS_INITED = 0;
    private static final int TEXTURE_STATUS_READY = 1;

    private Camera.Parameters cameraParameters;
    private Camera mCamera;
    private SurfaceTexture mSurfaceTexture;
    private boolean isBack = true;
    private int layoutWidth;
    private int layoutHeight;
    private int status;
    /**
     * Defaults to 90 until open() computes it from the camera's mounting orientation and
     * displayRotation.
     */
    private int previewRotation = 90;
    private int displayRotation = 0;
    private int previewCaptureRotation = 0;
    private int textureStatus;
    private CameraListener.CommonListener mCameraListener;
    private byte[] currentFrameData;

    /**
     * Back camera with orientation 90 and displayRotation 0 gives (90 - 0 + 360) % 360 = 90. Front
     * camera with orientation 270 and displayRotation 0 gives swap 270 and preview (360 - 270) %
     * 360 = 90, which offsets the front camera's mirroring.
     */
    private void caculatePreviewRotation(Camera.CameraInfo cameraInfo) {
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int swap = (cameraInfo.orientation + this.displayRotation) % 360;
            this.previewRotation = (360 - swap) % 360;
            this.previewCaptureRotation = this.previewRotation;
        } else {
            this.previewRotation = (cameraInfo.orientation - this.displayRotation + 360) % 360;
            this.previewCaptureRotation = (this.previewRotation + 360) % 360;
        }
    }

    public CameraProxy1(int layoutWidth, int layoutHeight) {
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        this.status = 0;
        this.textureStatus = 0;
    }

    @Override
    public void setDisplayRotation(int degree) {
        this.displayRotation = degree;
    }

    @Override
    public void setEventListener(CameraListener.CommonListener cameraListener) {
        this.mCameraListener = cameraListener;
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surface) {
        mSurfaceTexture = surface;
    }

    /**
     * Set the display rotation and listener before calling this, because the rotation is read
     * inside open(). Any RuntimeException releases the camera and is rethrown, so mCamera is
     * either fully configured or null.
     */
    @Override
    public void openCamera() {
        try {
            this.mCamera = open(isBack);
        } catch (RuntimeException exception) {
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            UILog.error("unexpected fail to open camera", exception);
            throw exception;
        }

        try {
            this.cameraParameters = mCamera.getParameters();
            // If no supported size qualifies, size is null and reading size.width throws
            // NullPointerException, which the catch below handles like any other setup failure.
            Camera.Size size = getSimilarRatioSize(this.layoutWidth, this.layoutHeight);
            UILog.d("setPreviewSize",
                    "size.width:" + size.width + ",size.height:" + size.height);
            if (isBack) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            this.cameraParameters.setPreviewSize(size.width, size.height);
            UILog.d("setPreviewSize",
                    "size.width:" + size.width + ",size.height:" + size.height);
            cameraParameters.setPictureFormat(ImageFormat.JPEG);
            // NV21 is the layout that the preview callback's length check and the YuvImage
            // conversion both assume.
            cameraParameters.setPreviewFormat(ImageFormat.NV21);
            // Uses the previewRotation computed in open(), so this must follow that call.
            mCamera.setDisplayOrientation(previewRotation);
            mCamera.setParameters(cameraParameters);
        } catch (RuntimeException exception) {
            mCamera.release();
            mCamera = null;
            UILog.error("unexpected fail to open camera", exception);
            throw exception;
        }

        this.status = STATUS_OPENED;

        if (mCameraListener != null) {
            mCameraListener.onSwitchCamera();
        }
    }


    /**
     * Normalizes to landscape (width >= height) to match how supported sizes are listed. An exact
     * size match wins at once. Otherwise it keeps the size with the smallest height/width ratio
     * difference among sizes taller than 400. Example: a 1080x1920 layout becomes 1920x1080 with a
     * target of 0.5625, so 1280x720 (difference 0) beats 640x480 (difference 0.1875). The start
     * value of 1 means a size is only picked if its difference is below 1, and the result is null
     * if no size passes.
     */
    private Camera.Size getSimilarRatioSize(int width, int height) {
        if (width < height) {
            int temp = height;
            height = width;
            width = temp;
        }

        final float DEFAULT_VALUE = 1;
        float diffRatio = DEFAULT_VALUE;
        float ratioTarget = height / (float) width;
        Camera.Size resultSize = null;
        Camera.Parameters parameters = mCamera.getParameters();
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();


        UILog.d("getSimilarRatioSize", "getSimilarRatioSize(" + width + height + ")");

        for (Iterator<Camera.Size> it = supportedPreviewSizes.listIterator(); it.hasNext(); ) {
            Camera.Size size = it.next();
            UILog.d("getSimilarRatioSize", String.format("supported size:(%d,%d)", size.width, size.height));
            if (size.width == width && size.height == height) {
                resultSize = size;
                break;
            }

            float currentRatioDiff = Math.abs(ratioTarget - (float) size.height / size.width);
            if (diffRatio > currentRatioDiff && 400 < size.height) { //排除高度不超过400的过小预览尺寸
                diffRatio = currentRatioDiff;
                resultSize = size;
            }
        }
        return resultSize;
    }

    /**
     * Works on the parameters cached by openCamera, so it needs an opened camera. A device that
     * reports no flash modes is left unchanged, and an unsupported mode only logs a warning before
     * the parameters are re-applied.
     */
    @Override
    public void toggleFlash(boolean open) {
        Camera.Parameters mParameters = cameraParameters;
        List<String> flashModes = mParameters.getSupportedFlashModes();
        if (flashModes == null) {
            return;
        }
        if (open) {
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else {
                UILog.warn("flash open fail, FLASH_MODE_TORCH not supported");
            }
        } else {
            if (cameraParameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_OFF)) {
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            } else {
                UILog.warn("flash off fail, FLASH_MODE_OFF not supported");
            }
        }
        mCamera.setParameters(cameraParameters);
    }


    /**
     * With no camera yet, this opens one and then starts preview. In both branches, status
     * becomes PREVIEWING afterwards.
     */
    @Override
    public void startPreview() {
        if (mCamera == null) {
            try {
                openCamera();
                this.status = STATUS_OPENED;
            } catch (RuntimeException exception) {
                return;
            }

            // A null texture is skipped here, so the preview starts without a surface until one is
            // set.
            if (mSurfaceTexture != null) {
                try {
                    mCamera.setPreviewTexture(mSurfaceTexture);
                } catch (IOException e) {
                    UILog.error("camera setPreviewTexture throw exception", e);
                }
            }
            this.startPreviewForce();
            this.status = STATUS_PREVIEWING;
        } else {
            try {
                mCamera.setPreviewTexture(mSurfaceTexture);
            } catch (IOException e) {
                UILog.error("camera setPreviewTexture throw exception", e);
            }
            this.startPreviewForce();
            // Repeats the callback that startPreviewForce sets, so frames are still captured when
            // that call returns early because status is not OPENED.
            mCamera.setPreviewCallback(mPreviewCallback);
            this.status = STATUS_PREVIEWING;
        }
    }

    /**
     * Does nothing unless status is OPENED, so a second call while previewing is ignored. The
     * autofocus task locks on this proxy and swallows any failure, for example when the camera has
     * already been released.
     */
    @Override
    public void startPreviewForce() {
        if (status != STATUS_OPENED) {
            return;
        }
        UILog.d("camera start Preview");
        mCamera.startPreview();
        mCamera.setPreviewCallback(mPreviewCallback);
        AutoTrigger.createAutoFocusTimerTask(new Runnable() {
            public void run() {
                synchronized (CameraProxy1.this) {
                    try {
                        mCamera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {

                            }
                        });
                    } catch (Throwable th) {
                    }
                }
            }
        });
    }

    /**
     * Cancels the autofocus timer before stopping so no focus request reaches a stopped preview;
     * status returns to OPENED so startPreviewForce can run again.
     */
    @Override
    public void stopPreview() {
        AutoTrigger.cancelAutoFocusTimer();
        mCamera.stopPreview();
        status = STATUS_OPENED;
        UILog.info("stop preview");
    }

    /**
     * Needs a non-null camera. The preview callback is cleared before release so no frame arrives
     * for a released camera.
     */
    @Override
    public void closeCamera() {
        this.stopPreview();
        mCamera.setPreviewCallback(null);
        mCamera.release();
        mCamera = null;
        status = STATUS_INIT;
        UILog.info("close camera");
    }

    /**
     * 拍照{@link CameraListener.TakePictureListener}
     */
    @Override
    public void takePicture(CameraListener.TakePictureListener takePictureListener) {
        // If no valid frame has arrived yet, the listener is never called.
        if (currentFrameData != null) {
            takePictureListener.onTakenPicture(convertPreviewDataToBitmap(currentFrameData));
            UILog.info("convert bitmap success");
        }
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * Always reads info for camera index 0 and opens that index; the rotation is computed before
     * Camera.open, so it is ready for openCamera.
     */
    private Camera open(boolean isOpenBack) {
        UILog.d("Camera open isOpenBack:" + isOpenBack);
        Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(0, cameraInfo);
        caculatePreviewRotation(cameraInfo);
        return Camera.open(0);
    }

    /**
     * 预览帧数据处理
     */
    // 只保存最新的一帧完整数据
    private Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // An NV21 frame holds width*height*1.5 bytes, for example 1280*720*1.5 = 1382400.
            // Frames of any other length are ignored, so currentFrameData always matches the
            // current preview size.
            if (data.length != 1.5 * cameraParameters.getPreviewSize().width
                    * cameraParameters.getPreviewSize().height) {
                return;
            }
            currentFrameData = data;
        }
    };

    /**
     * Compresses the NV21 frame to JPEG at quality 100, decodes that into a Bitmap, and then
     * rotates it by previewCaptureRotation so it is upright.
     */
    private Bitmap convertPreviewDataToBitmap(byte[] data) {
        YuvImage yuvImage;
        Bitmap bitmap = null;
        int previewWidth = cameraParameters.getPreviewSize().width;
        int previewHeight = cameraParameters.getPreviewSize().height;
        yuvImage = new YuvImage(data, ImageFormat.NV21, previewWidth, previewHeight, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);

        yuvImage.compressToJpeg(new Rect(0, 0, previewWidth, previewHeight), 100, baos);
        byte[] rawImage = baos.toByteArray();
        bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);

        if (isBack) {
            bitmap = ImageUtil.createRotateBitmap(bitmap, previewCaptureRotation);
        } else {
            bitmap = ImageUtil.createRotateBitmap(bitmap, previewCaptureRotation);
        }


        try {
            baos.close();
        } catch (IOException exception) {
            UILog.error("convertPreviewDataToBitmap close io exception", exception);
        }

        return bitmap;
    }


    /**
     * Needs openCamera to have run first, because cameraParameters is null until then.
     */
    public Camera.Size getCameraSize() {
        return cameraParameters.getPreviewSize();
    }

}
