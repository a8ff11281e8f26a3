package com.weldadex.logisticsdriverszt.ui.fragment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.e.b_2;
import com.weldadex.logisticsbase.utils.PermissionUtils;

/**
 * Runs after the album permission dialog is accepted. It opens the album with albumRequestCode so
 * that onActivityResult starts the crop.
 */
class AlbumPermissionCallback implements PermissionUtils.CallBackListener {
    final AvatarPickItemListener pickItemListener;

    AlbumPermissionCallback(AvatarPickItemListener pickItemListener) {
        this.pickItemListener = pickItemListener;
    }

    @Override
    public void callBack() {
        EasyPhotos.createAlbum(pickItemListener.meFragment.activity, false, b_2.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false).setCleanMenu(false)
                .start(pickItemListener.albumRequestCode);
    }
}
