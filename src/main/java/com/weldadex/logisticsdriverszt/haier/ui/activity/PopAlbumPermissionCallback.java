/*
 * Opens the photo album for popListener's host activity when the permission helper calls back, so
 * the chosen photos come back to that activity under popListener's album request code.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;
import com.weldadex.logisticsbase.dialog.PermissionUtils;

public class PopAlbumPermissionCallback implements PermissionUtils.CallBackListener {
    final PhotoSourcePopListener popListener;

    public PopAlbumPermissionCallback(PhotoSourcePopListener popListener) {
        this.popListener = popListener;
    }

    @Override
    public void callBack() {
        // Turns off the album's puzzle and clean menus before it starts.
        EasyPhotos.createAlbum(popListener.hostActivity, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(popListener.albumRequestCode);
    }
}
