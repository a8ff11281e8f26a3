/*
 * Handles the select action of a camera that PhotoSourceListener opens without a permission check
 * below API 23. Like the other camera listeners, it switches to the EasyPhotos album and returns
 * the pick under the host's albumRequestCode.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

class LegacyCameraSelectListener implements CameraLauncher.OnSelectListener {
    final PhotoSourceListener photoSourceListener;

    LegacyCameraSelectListener(PhotoSourceListener photoSourceListener) {
        this.photoSourceListener = photoSourceListener;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(photoSourceListener.host, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false).start(photoSourceListener.albumRequestCode);
    }
}
