package com.weldadex.logisticsdriverszt.ui.fragment;

import com.cjt2325.cameralibrary.a_2;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.e.b_2;

/**
 * Same album hand-off as on newer releases, used below API 23 where no permission check runs.
 */
class LegacyAlbumSelectListener implements a_2.e_2 {
    final UploadPopItemListener uploadListener;

    LegacyAlbumSelectListener(UploadPopItemListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onSelect() {
        EasyPhotos.createAlbum(uploadListener.fragment.activity, false, b_2.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(uploadListener.verifyUploadTypeIDCardFront);
    }
}
