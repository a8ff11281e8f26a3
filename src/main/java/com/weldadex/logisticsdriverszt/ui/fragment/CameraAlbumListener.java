/*
 * Camera-screen select listener used when the camera permission was already granted; onSelect
 * switches the user to the EasyPhotos album.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

class CameraAlbumListener implements CameraLauncher.OnSelectListener {
    final AvatarPickItemListener pickItemListener;

    CameraAlbumListener(AvatarPickItemListener pickItemListener) {
        this.pickItemListener = pickItemListener;
    }

    @Override
    public void onSelect() {
        // With the code MeFragment supplies, the pick returns to its REQUEST_EASY_PHOTOS branch
        // and is then cropped.
        EasyPhotos.createAlbum(pickItemListener.meFragment.activity, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false).setCleanMenu(false)
                .start(pickItemListener.albumRequestCode);
    }
}
