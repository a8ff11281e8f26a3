/*
 * Callback given to PermissionUtils' camera dialog; when called, it starts JCamera with the
 * picker's camera request code and save path.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import com.cjt2325.cameralibrary.JCamera;
import com.weldadex.logisticsbase.dialog.PermissionUtils;

class CameraPermissionCallback implements PermissionUtils.CallBackListener {
    final AvatarPickItemListener pickItemListener;

    CameraPermissionCallback(AvatarPickItemListener pickItemListener) {
        this.pickItemListener = pickItemListener;
    }

    @Override
    public void callBack() {
        // Its select listener is CameraDeniedAlbumListener, so the album stays reachable from this
        // camera screen.
        JCamera.createCamera(pickItemListener.meFragment.activity)
                .setOnSelectListener(new CameraDeniedAlbumListener(this))
                .start(pickItemListener.cameraRequestCode, pickItemListener.savePath);
    }
}
