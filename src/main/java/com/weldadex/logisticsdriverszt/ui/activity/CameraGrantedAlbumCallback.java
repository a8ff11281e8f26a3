/*
 * Select listener for the camera started when camera permission was already granted on API 23+.
 * onSelect opens EasyPhotos with the puzzle and clean menus off and starts it with the listener's
 * album request code, so onActivityResult handles the result as an album pick.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

class CameraGrantedAlbumCallback implements CameraLauncher.OnSelectListener {
    final PhotoSourceListener photoSourceListener;

    CameraGrantedAlbumCallback(PhotoSourceListener photoSourceListener) {
        this.photoSourceListener = photoSourceListener;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(photoSourceListener.loadingActivity, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(photoSourceListener.requestCodeChooseAlbum);
    }
}
