/*
 * Opens the camera screen for popListener's host activity when the permission helper calls back,
 * so the shot comes back under popListener's camera request code and is stored under its save
 * path.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.cjt2325.cameralibrary.JCamera;
import com.weldadex.logisticsbase.dialog.PermissionUtils;

public class PopCameraPermissionCallback implements PermissionUtils.CallBackListener {
    final PhotoSourcePopListener popListener;

    public PopCameraPermissionCallback(PhotoSourcePopListener popListener) {
        this.popListener = popListener;
    }

    @Override
    public void callBack() {
        // The select listener is handed this callback, and through it reaches popListener.
        CameraLauncher cameraLauncher = JCamera.createCamera(popListener.hostActivity)
                .setOnSelectListener(new CameraAlbumSelectListener(this));
        cameraLauncher.start(popListener.cameraRequestCode, popListener.savePath);
    }
}
