/*
 * Starts the JCamera capture screen after the camera permission dialog calls back, writing to the
 * PhotoSourceListener's savePath and reporting under its cameraRequestCode. The camera's select
 * action goes to CameraRequestAlbumListener, which opens the album instead.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.cjt2325.cameralibrary.JCamera;
import com.weldadex.logisticsbase.dialog.PermissionUtils;

class CameraPermissionCallback implements PermissionUtils.CallBackListener {
    final PhotoSourceListener photoSourceListener;

    CameraPermissionCallback(PhotoSourceListener photoSourceListener) {
        this.photoSourceListener = photoSourceListener;
    }

    @Override
    public void callBack() {
        JCamera.createCamera(photoSourceListener.host)
                .setOnSelectListener(new CameraRequestAlbumListener(this)).start(photoSourceListener.cameraRequestCode, photoSourceListener.savePath);
    }
}
