/*
 * After PermissionUtils reports the permission granted, opens JCamera from the fragment's activity
 * with the listener's request code and photoFileName.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import com.cjt2325.cameralibrary.JCamera;
import com.weldadex.logisticsbase.dialog.PermissionUtils;

class UploadCameraPermissionCallback implements PermissionUtils.CallBackListener {
    final UploadPopItemListener uploadListener;

    UploadCameraPermissionCallback(UploadPopItemListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void callBack() {
        // Selections go to a CameraPermissionAlbumListener built on this callback, which can reach
        // uploadListener through it.
        JCamera.createCamera(uploadListener.fragment.activity)
                .setOnSelectListener(new CameraPermissionAlbumListener(this))
                .start(uploadListener.requestCodeIDCardFront, uploadListener.photoFileName);
    }
}
