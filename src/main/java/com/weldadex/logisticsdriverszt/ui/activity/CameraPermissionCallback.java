package com.weldadex.logisticsdriverszt.ui.activity;

import com.cjt2325.cameralibrary.c_2;
import com.weldadex.logisticsbase.utils.PermissionUtils;

/**
 * Opens the camera once the user confirms the camera permission dialog.
 */
class CameraPermissionCallback implements PermissionUtils.CallBackListener {
    final PhotoSourceListener photoSourceListener;

    CameraPermissionCallback(PhotoSourceListener photoSourceListener) {
        this.photoSourceListener = photoSourceListener;
    }

    @Override
    public void callBack() {
        c_2.createCamera(photoSourceListener.loadingActivity).setOnSelectListener(new CameraFallbackAlbumCallback(this)).start(photoSourceListener.requestCodeChooseCamera, photoSourceListener.saveFilePath);
    }
}
