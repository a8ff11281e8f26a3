/*
 * Callback handed to PermissionUtils' storage dialog by AvatarPickItemListener; when called, it
 * opens the EasyPhotos album for the owning fragment's activity.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;
import com.weldadex.logisticsbase.dialog.PermissionUtils;

class AlbumPermissionCallback implements PermissionUtils.CallBackListener {
    final AvatarPickItemListener pickItemListener;

    AlbumPermissionCallback(AvatarPickItemListener pickItemListener) {
        this.pickItemListener = pickItemListener;
    }

    @Override
    public void callBack() {
        // Uses the picker's album request code, so the chosen photo returns through the same
        // result branch as a direct album open.
        EasyPhotos.createAlbum(pickItemListener.meFragment.activity, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false).setCleanMenu(false)
                .start(pickItemListener.albumRequestCode);
    }
}
