package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

/**
 * Same as AlbumSelectListener, used on devices below API 23, where permissions are granted at
 * install time.
 */
public class LegacyAlbumSelectListener implements CameraLauncher.OnSelectListener {
    final PhotoSourcePopListener popListener;

    public LegacyAlbumSelectListener(PhotoSourcePopListener popListener) {
        this.popListener = popListener;
    }

    @Override
    public void onSelect() {
        // The file provider authority given here must match one that is declared in the manifest.
        EasyPhotos.createAlbum(popListener.hostActivity, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(popListener.albumRequestCode);
    }
}
