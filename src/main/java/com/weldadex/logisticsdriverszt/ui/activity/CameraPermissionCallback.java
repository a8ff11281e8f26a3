/*
 * Callback given to PermissionUtils when camera permission is missing. When it fires, it launches
 * JCamera with the listener's camera request code and save path, and attaches a
 * CameraFallbackAlbumCallback so the camera screen's select action can still switch to the album.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.cjt2325.cameralibrary.JCamera;
import com.weldadex.logisticsbase.dialog.PermissionUtils;

class CameraPermissionCallback implements PermissionUtils.CallBackListener {
    final PhotoSourceListener photoSourceListener;

    CameraPermissionCallback(PhotoSourceListener photoSourceListener) {
        this.photoSourceListener = photoSourceListener;
    }

    @Override
    public void callBack() {
        JCamera.createCamera(photoSourceListener.loadingActivity).setOnSelectListener(new CameraFallbackAlbumCallback(this)).start(photoSourceListener.requestCodeChooseCamera, photoSourceListener.saveFilePath);
    }
}
