package com.weldadex.logisticsdriverszt.ui.fragment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.e.b_2;
import com.weldadex.logisticsbase.utils.PermissionUtils;

/**
 * Runs after storage permission is granted through the dialog and opens the album picker; its
 * result is returned under the upload type value.
 */
class AlbumPermissionCallback implements PermissionUtils.CallBackListener {
    final UploadPopItemListener uploadListener;

    AlbumPermissionCallback(UploadPopItemListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void callBack() {
        EasyPhotos.createAlbum(uploadListener.fragment.activity, false, b_2.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(uploadListener.verifyUploadTypeIDCardFront);
    }
}
