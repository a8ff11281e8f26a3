/*
 * Handles the choice made in the bottom pop from HaierLoadingActivity.showPhotoSourcePop,
 * comparing the clicked text with the take-photo string. The camera choice starts JCamera writing
 * to savePath; the other choice opens the EasyPhotos album. On API 23 and later each choice first
 * checks its runtime permissions and, if they are missing, shows a PermissionUtils dialog whose
 * callback retries the launch. The camera and album callbacks it creates read these four fields,
 * so both paths report to the host under the request codes given here.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.cjt2325.cameralibrary.JCamera;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.ys.logisticsdriverszt.R;

class PhotoSourceListener implements PopUtils.OnPopItemClickListener {
    final HaierLoadingActivity host;
    final int albumRequestCode;
    final int cameraRequestCode;
    final String savePath;

    PhotoSourceListener(HaierLoadingActivity host, int albumRequestCode, int cameraRequestCode, String savePath) {
        this.host = host;
        this.albumRequestCode = albumRequestCode;
        this.cameraRequestCode = cameraRequestCode;
        this.savePath = savePath;
    }

    @Override
    public void onItemClick(String str) {
        // Matching is by display text, so any item other than the take-photo string, including a
        // renamed label, is treated as the album.
        if (host.getResources().getString(R.string.driver_auth_photo_take).equals(str)) {
            if (Build.VERSION.SDK_INT >= 23) {
                int hasCameraPermission = ContextCompat.checkSelfPermission(
                        host.activity,
                        Manifest.permission.CAMERA);
                // Camera permission missing: CameraPermissionCallback opens the camera once the
                // dialog calls back.
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.showPermissionDialog(host.activity, host.getResources().getString(R.string.dialog_permission_title), host.getResources().getString(R.string.dialog_permission_camera), new CameraPermissionCallback(this), null);
                } else {
                    // Permission already held: the camera opens now, and its select action goes to
                    // CameraSelectAlbumListener.
                    JCamera.createCamera(host)
                            .setOnSelectListener(new CameraSelectAlbumListener(this)).start(this.cameraRequestCode, savePath);
                }
            } else {
                // Below API 23 permissions are granted at install, so the camera opens without a
                // check.
                JCamera.createCamera(host)
                        .setOnSelectListener(new LegacyCameraSelectListener(this)).start(this.cameraRequestCode, savePath);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                int writeStoragePermission = ContextCompat.checkSelfPermission(
                        host.activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int readStoragePermission = ContextCompat.checkSelfPermission(
                        host.activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                // Both read and write storage must be granted; either one missing leads to the
                // permission dialog.
                if (writeStoragePermission == PackageManager.PERMISSION_GRANTED && readStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createAlbum(host, false, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(this.albumRequestCode);
                } else {
                    PermissionUtils.showPermissionDialog(host.activity, host.getResources().getString(R.string.dialog_permission_title), host.getResources().getString(R.string.dialog_permission_album), new AlbumPermissionCallback(this), null);
                }
            } else {
                // Below API 23 the album opens directly, with the same settings as the granted
                // branch.
                EasyPhotos.createAlbum(host, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(this.albumRequestCode);
            }
        }
    }
}
