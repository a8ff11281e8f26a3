/*
 * The camera as the scanning screens drive it: open it onto a preview surface, start and stop the
 * preview, switch the torch, take the latest frame as a picture, and close it.
 */
package com.baidu.ai.base.camera;

import android.graphics.SurfaceTexture;

public interface ICameraProxy {
    void setDisplayRotation(int degree);

    void setEventListener(CameraListener.CommonListener cameraListener);

    void setSurfaceTexture(SurfaceTexture surface);

    void openCamera();

    void toggleFlash(boolean open);

    void startPreview();

    void startPreviewForce();

    void stopPreview();

    void closeCamera();

    void takePicture(CameraListener.TakePictureListener takePictureListener);

    int getStatus();
}
