package com.weldadex.logisticsdriverszt.ui.activity;

import com.cjt2325.cameralibrary.a_2;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.e.b_2;

/**
 * Camera select callback used after the permission dialog; it opens the album with the album
 * request code.
 */
class CameraFallbackAlbumCallback implements a_2.e_2 {
    final CameraPermissionCallback permissionCallback;

    CameraFallbackAlbumCallback(CameraPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(permissionCallback.photoSourceListener.loadingActivity, false, b_2.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(permissionCallback.photoSourceListener.requestCodeChooseAlbum);
    }
}
