/*
 * Camera-screen select listener attached after the camera permission dialog; onSelect opens the
 * EasyPhotos album, reaching the fragment and the request code through the
 * CameraPermissionCallback it was built with.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

class CameraDeniedAlbumListener implements CameraLauncher.OnSelectListener {
    final CameraPermissionCallback permissionCallback;

    CameraDeniedAlbumListener(CameraPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onSelect() {
        // Two hops, from permission callback to pick listener, lead to the same activity and album
        // code as the directly launched path.
        EasyPhotos.createAlbum(permissionCallback.pickItemListener.meFragment.activity, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false).setCleanMenu(false)
                .start(permissionCallback.pickItemListener.albumRequestCode);
    }
}
