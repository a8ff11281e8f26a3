/*
 * Opens the EasyPhotos album after the album permission dialog calls back. It reuses the host
 * activity and the album request code held by the PhotoSourceListener it wraps.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;
import com.weldadex.logisticsbase.dialog.PermissionUtils;

class AlbumPermissionCallback implements PermissionUtils.CallBackListener {
    final PhotoSourceListener photoSourceListener;

    AlbumPermissionCallback(PhotoSourceListener photoSourceListener) {
        this.photoSourceListener = photoSourceListener;
    }

    @Override
    public void callBack() {
        // The picked photos come back to the host's onActivityResult under albumRequestCode, where
        // only the first one is uploaded.
        EasyPhotos.createAlbum(photoSourceListener.host, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(photoSourceListener.albumRequestCode);
    }
}
