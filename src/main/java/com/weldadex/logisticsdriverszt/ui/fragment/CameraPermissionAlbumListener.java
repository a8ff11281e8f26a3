/*
 * Opens the EasyPhotos album when the camera screen reports a select, reaching the fragment's
 * activity and album request code through the camera permission callback's upload listener.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

class CameraPermissionAlbumListener implements CameraLauncher.OnSelectListener {
    /**
     * Only its uploadListener is read, two hops deep, so that chain must be non-null when onSelect
     * runs.
     */
    final UploadCameraPermissionCallback permissionCallback;

    CameraPermissionAlbumListener(UploadCameraPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onSelect() {
        // Result comes back under verifyUploadTypeIDCardFront, with the camera option off and the
        // puzzle and clean menus hidden.
        EasyPhotos.createAlbum(permissionCallback.uploadListener.fragment.activity, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(permissionCallback.uploadListener.verifyUploadTypeIDCardFront);
    }
}
