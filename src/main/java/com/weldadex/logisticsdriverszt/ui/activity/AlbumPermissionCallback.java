/*
 * Callback handed to PermissionUtils for album access. When it fires, it opens the EasyPhotos
 * album from the listener's activity with the puzzle and clean menus turned off, so the chosen
 * photo returns to that activity's onActivityResult under the listener's album request code.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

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
        EasyPhotos.createAlbum(photoSourceListener.loadingActivity, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(photoSourceListener.requestCodeChooseAlbum);
    }
}
