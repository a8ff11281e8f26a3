/*
 * Camera-screen select hook that opens the EasyPhotos album on the pop listener's host activity,
 * with the in-album camera, puzzle and clean menus turned off. The pick returns to that activity
 * under the pop listener's album request code.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

public class AlbumSelectListener implements CameraLauncher.OnSelectListener {
    final PhotoSourcePopListener popListener;

    public AlbumSelectListener(PhotoSourcePopListener popListener) {
        this.popListener = popListener;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(popListener.hostActivity, false,
                GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(popListener.albumRequestCode);
    }
}
