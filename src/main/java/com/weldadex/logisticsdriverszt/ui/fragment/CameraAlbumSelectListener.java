/*
 * Opens the EasyPhotos album when the camera screen reports a select, using the fragment's
 * activity and album request code from the UploadPopItemListener that attached it on API 23 and
 * above.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

class CameraAlbumSelectListener implements CameraLauncher.OnSelectListener {
    final UploadPopItemListener uploadListener;

    CameraAlbumSelectListener(UploadPopItemListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onSelect() {
        // Album results return under verifyUploadTypeIDCardFront, not under the camera's request
        // code.
        EasyPhotos.createAlbum(uploadListener.fragment.activity, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(uploadListener.verifyUploadTypeIDCardFront);
    }
}
