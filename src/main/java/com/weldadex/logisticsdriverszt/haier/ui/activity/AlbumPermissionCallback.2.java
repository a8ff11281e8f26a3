package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.e.b_2;
import com.weldadex.logisticsbase.utils.PermissionUtils;

/**
 * Runs after the storage permission dialog approves; opens the album directly, with the album
 * request code for the result.
 */
public class AlbumPermissionCallback implements PermissionUtils.CallBackListener {
    final PhotoSourcePopListener popListener;

    public AlbumPermissionCallback(PhotoSourcePopListener popListener) {
        this.popListener = popListener;
    }

    @Override
    public void callBack() {
        // The result is read in onActivityResult under albumRequestCode, from the
        // "keyOfEasyPhotosResult" extra.
        EasyPhotos.createAlbum(popListener.hostActivity, false, b_2.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(popListener.albumRequestCode);
    }
}
