/*
 * Select listener for the camera opened below API 23, where no runtime permission check runs.
 * Selecting from the camera screen opens EasyPhotos from the listener's activity with the puzzle
 * and clean menus disabled, and the pick returns under the album request code.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

class LegacyCameraAlbumCallback implements CameraLauncher.OnSelectListener {
    final PhotoSourceListener photoSourceListener;

    LegacyCameraAlbumCallback(PhotoSourceListener photoSourceListener) {
        this.photoSourceListener = photoSourceListener;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(photoSourceListener.loadingActivity, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(photoSourceListener.requestCodeChooseAlbum);
    }
}
