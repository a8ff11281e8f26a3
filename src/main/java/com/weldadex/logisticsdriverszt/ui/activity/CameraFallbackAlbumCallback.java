/*
 * Select listener attached to the camera that CameraPermissionCallback starts. When the camera
 * screen's select action fires, it opens the EasyPhotos album instead, reaching the activity and
 * album request code through the permission callback's PhotoSourceListener, so the result arrives
 * as an album pick rather than a capture.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

class CameraFallbackAlbumCallback implements CameraLauncher.OnSelectListener {
    final CameraPermissionCallback permissionCallback;

    CameraFallbackAlbumCallback(CameraPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(permissionCallback.photoSourceListener.loadingActivity, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(permissionCallback.photoSourceListener.requestCodeChooseAlbum);
    }
}
