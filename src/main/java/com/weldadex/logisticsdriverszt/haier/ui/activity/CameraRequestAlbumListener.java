/*
 * Handles the select action of a camera opened by CameraPermissionCallback by opening the
 * EasyPhotos album. It reaches the host and album request code through that callback's
 * PhotoSourceListener, so the result lands in the same onActivityResult branch as a direct album
 * pick.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

class CameraRequestAlbumListener implements CameraLauncher.OnSelectListener {
    final CameraPermissionCallback permissionCallback;

    CameraRequestAlbumListener(CameraPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(permissionCallback.photoSourceListener.host, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false).start(permissionCallback.photoSourceListener.albumRequestCode);
    }
}
