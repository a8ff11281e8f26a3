package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.cjt2325.cameralibrary.a_2;
import com.cjt2325.cameralibrary.c_2;
import com.weldadex.logisticsbase.utils.PermissionUtils;

/**
 * Runs after the camera permission dialog approves; opens the camera with the save path and lets
 * the user switch to the album.
 */
public class CameraPermissionCallback implements PermissionUtils.CallBackListener {
    final PhotoSourcePopListener popListener;

    public CameraPermissionCallback(PhotoSourcePopListener popListener) {
        this.popListener = popListener;
    }

    @Override
    public void callBack() {
        a_2 cameraLauncher = c_2.createCamera(popListener.hostActivity)
                .setOnSelectListener(new CameraAlbumSelectListener(this));
        // Camera results return under the camera request code, together with a "savePath" extra.
        cameraLauncher.start(popListener.cameraRequestCode, popListener.savePath);
    }
}
