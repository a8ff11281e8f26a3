package com.weldadex.logisticsdriverszt.ui.fragment;

import com.cjt2325.cameralibrary.a_2;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.e.b_2;

/**
 * Called when the album is chosen inside the camera opened after the permission dialog; opens the
 * picker with the upload type as request code.
 */
class CameraPermissionAlbumListener implements a_2.e_2 {
    final CameraPermissionCallback permissionCallback;

    CameraPermissionAlbumListener(CameraPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(permissionCallback.uploadListener.fragment.activity, false, b_2.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(permissionCallback.uploadListener.verifyUploadTypeIDCardFront);
    }
}
