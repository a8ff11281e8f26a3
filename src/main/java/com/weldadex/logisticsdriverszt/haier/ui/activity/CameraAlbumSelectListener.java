/*
 * Same album launch as AlbumSelectListener, except that the host activity and album request code
 * are read through the PopCameraPermissionCallback's popListener. The in-album camera, puzzle and
 * clean menus are off, and the pick returns to that activity under that album request code.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

public class CameraAlbumSelectListener implements CameraLauncher.OnSelectListener {
    final PopCameraPermissionCallback permissionCallback;

    public CameraAlbumSelectListener(PopCameraPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(permissionCallback.popListener.hostActivity, false,
                GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(permissionCallback.popListener.albumRequestCode);
    }
}
