/*
 * Opens the EasyPhotos album when the camera screen reports a select; UploadPopItemListener
 * attaches it below API 23, where no runtime permission check comes before the camera.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import com.cjt2325.cameralibrary.CameraLauncher;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;

class LegacyAlbumSelectListener implements CameraLauncher.OnSelectListener {
    final UploadPopItemListener uploadListener;

    LegacyAlbumSelectListener(UploadPopItemListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onSelect() {
        // Uses the same album settings as the other paths, and the result comes back under
        // verifyUploadTypeIDCardFront.
        EasyPhotos.createAlbum(uploadListener.fragment.activity, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(uploadListener.verifyUploadTypeIDCardFront);
    }
}
