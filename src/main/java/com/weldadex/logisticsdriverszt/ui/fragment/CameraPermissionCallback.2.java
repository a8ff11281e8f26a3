package com.weldadex.logisticsdriverszt.ui.fragment;

import com.cjt2325.cameralibrary.c_2;
import com.weldadex.logisticsbase.utils.PermissionUtils;

/**
 * Runs after camera permission is granted through the dialog and opens the camera with the
 * listener's request code and file name.
 */
class CameraPermissionCallback implements PermissionUtils.CallBackListener {
    final UploadPopItemListener uploadListener;

    CameraPermissionCallback(UploadPopItemListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void callBack() {
        c_2.createCamera(uploadListener.fragment.activity)
                .setOnSelectListener(new CameraPermissionAlbumListener(this))
                .start(uploadListener.requestCodeIDCardFront, uploadListener.photoFileName);
    }
}
