package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.cjt2325.cameralibrary.a_2;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.e.b_2;

/**
 * The switch-to-album action for a camera opened after the permission prompt. It opens a
 * single-selection album that reports to the host's album request code.
 */
class CameraRequestAlbumListener implements a_2.e_2 {
    final CameraPermissionCallback permissionCallback;

    CameraRequestAlbumListener(CameraPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(permissionCallback.photoSourceListener.host, false, b_2.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false).start(permissionCallback.photoSourceListener.albumRequestCode);
    }
}
