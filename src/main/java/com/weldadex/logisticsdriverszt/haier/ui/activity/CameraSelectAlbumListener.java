/*
 * Handles the select action of a camera that PhotoSourceListener opened directly, when the camera
 * permission was already granted on API 23 and later. It switches to the EasyPhotos album, whose
 * result reaches the host under albumRequestCode.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

class CameraSelectAlbumListener implements CameraLauncher.OnSelectListener {
    final PhotoSourceListener photoSourceListener;

    CameraSelectAlbumListener(PhotoSourceListener photoSourceListener) {
        this.photoSourceListener = photoSourceListener;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(photoSourceListener.host, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(photoSourceListener.albumRequestCode);
    }
}
