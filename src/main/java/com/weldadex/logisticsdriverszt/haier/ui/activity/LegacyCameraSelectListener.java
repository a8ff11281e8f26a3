package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.cjt2325.cameralibrary.a_2;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.e.b_2;

/**
 * The switch-to-album action used below API 23, where no runtime permission check precedes the
 * camera.
 */
class LegacyCameraSelectListener implements a_2.e_2 {
    final PhotoSourceListener photoSourceListener;

    LegacyCameraSelectListener(PhotoSourceListener photoSourceListener) {
        this.photoSourceListener = photoSourceListener;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(photoSourceListener.host, false, b_2.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false).start(photoSourceListener.albumRequestCode);
    }
}
