package com.weldadex.logisticsdriverszt.ui.activity;

import com.cjt2325.cameralibrary.a_2;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.e.b_2;

/**
 * Camera select callback used below API 23; it opens the album instead.
 */
class LegacyCameraAlbumCallback implements a_2.e_2 {
    final PhotoSourceListener photoSourceListener;

    LegacyCameraAlbumCallback(PhotoSourceListener photoSourceListener) {
        this.photoSourceListener = photoSourceListener;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(photoSourceListener.loadingActivity, false, b_2.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(photoSourceListener.requestCodeChooseAlbum);
    }
}
