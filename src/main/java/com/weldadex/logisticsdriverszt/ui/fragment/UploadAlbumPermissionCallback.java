/*
 * After PermissionUtils reports the permission granted, opens the EasyPhotos album from the
 * activity of the listener's fragment, with its puzzle and clean menus hidden; all it uses comes
 * from the UploadPopItemListener it is built with.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;
import com.weldadex.logisticsbase.dialog.PermissionUtils;

class UploadAlbumPermissionCallback implements PermissionUtils.CallBackListener {
    final UploadPopItemListener uploadListener;

    UploadAlbumPermissionCallback(UploadPopItemListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void callBack() {
        // The chosen picture comes back to that activity under the request code
        // verifyUploadTypeIDCardFront.
        EasyPhotos.createAlbum(uploadListener.fragment.activity, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(uploadListener.verifyUploadTypeIDCardFront);
    }
}
