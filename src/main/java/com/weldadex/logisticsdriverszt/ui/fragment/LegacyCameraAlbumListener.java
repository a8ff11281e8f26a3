/*
 * Camera-screen select listener for releases before Android M, where AvatarPickItemListener starts
 * JCamera without a permission check; onSelect opens the EasyPhotos album.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

class LegacyCameraAlbumListener implements CameraLauncher.OnSelectListener {
    final AvatarPickItemListener pickItemListener;

    LegacyCameraAlbumListener(AvatarPickItemListener pickItemListener) {
        this.pickItemListener = pickItemListener;
    }

    @Override
    public void onSelect() {
        // Behaves exactly like CameraAlbumListener: the pick returns under the album request code
        // and follows MeFragment's crop path.
        EasyPhotos.createAlbum(pickItemListener.meFragment.activity, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false).setCleanMenu(false)
                .start(pickItemListener.albumRequestCode);
    }
}
