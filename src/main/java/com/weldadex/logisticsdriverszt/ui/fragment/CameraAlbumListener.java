package com.weldadex.logisticsdriverszt.ui.fragment;

import com.cjt2325.cameralibrary.a_2;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.e.b_2;

/**
 * Select listener for a camera started on API 23 and above with permission already granted. It
 * switches to the album with albumRequestCode.
 */
class CameraAlbumListener implements a_2.e_2 {
    final AvatarPickItemListener pickItemListener;

    CameraAlbumListener(AvatarPickItemListener pickItemListener) {
        this.pickItemListener = pickItemListener;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(pickItemListener.meFragment.activity, false, b_2.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false).setCleanMenu(false)
                .start(pickItemListener.albumRequestCode);
    }
}
