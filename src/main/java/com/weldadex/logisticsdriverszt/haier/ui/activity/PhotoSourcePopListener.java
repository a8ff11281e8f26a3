/*
 * Handles a tap in the photo-source pop of the modify-waybill activity by starting either the
 * camera or the EasyPhotos album on that activity. On Android 6.0 and later it first checks
 * runtime permissions: camera for the camera, and both storage permissions for the album. If any
 * is missing it shows a permission dialog whose callback holds this listener. Results return to
 * the activity's onActivityResult under the stored request codes, where the photo is uploaded.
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

class PhotoSourcePopListener implements PopUtils.OnPopItemClickListener {
    /**
     * Request codes and the camera save path are fixed per pop, so the loading and unloading grids
     * each get a listener with their own codes.
     */
    final HaierModifyWayBillActivity hostActivity;
    final int albumRequestCode;
    final int cameraRequestCode;
    final String savePath;

    PhotoSourcePopListener(HaierModifyWayBillActivity hostActivity, int albumRequestCode, int cameraRequestCode,
                           String savePath) {
        this.hostActivity = hostActivity;
        this.albumRequestCode = albumRequestCode;
        this.cameraRequestCode = cameraRequestCode;
        this.savePath = savePath;
    }

    @Override
    public void onItemClick(String item) {
        // Only an exact match with the take-photo string opens the camera; every other item is
        // handled as the album choice.
        if (hostActivity.getResources().getString(R.string.driver_auth_photo_take).equals(item)) {
            //拍照
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(hostActivity.activity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.showPermissionDialog(hostActivity.activity, hostActivity
                                    .getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                            hostActivity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_camera),
                            new PopCameraPermissionCallback(this), null);
                } else {
                    // The select hook lets the camera screen switch to the album, which answers
                    // under albumRequestCode rather than cameraRequestCode.
                    JCamera.createCamera(hostActivity)
                            .setOnSelectListener(new AlbumSelectListener(this))
                            .start(cameraRequestCode, savePath);
                }
            } else {
                // Below 6.0 permissions are granted at install time, so the camera starts without
                // a check, with the legacy album hook attached.
                JCamera.createCamera(hostActivity)
                        .setOnSelectListener(new LegacyAlbumSelectListener(this))
                        .start(cameraRequestCode, savePath);
            }

        } else {
            //相册
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If either storage permission is missing, the album permission dialog is shown
                // instead of opening the album.
                if (ContextCompat.checkSelfPermission(hostActivity.activity, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(hostActivity.activity, Manifest.permission
                            .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.showPermissionDialog(hostActivity.activity, hostActivity
                                    .getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                            hostActivity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_album),
                            new PopAlbumPermissionCallback(this), null);
                } else {
                    // The false argument leaves the camera entry out of the album; puzzle and
                    // clean menus are hidden, and the pick returns under albumRequestCode.
                    EasyPhotos.createAlbum(hostActivity, false,
                            GlideEngine.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(albumRequestCode);
                }
            } else {
                // Below 6.0 the album opens directly, with the same settings as above.
                EasyPhotos.createAlbum(hostActivity, false,
                        GlideEngine.getInstance())
                        .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(albumRequestCode);
            }
        }
    }
}
