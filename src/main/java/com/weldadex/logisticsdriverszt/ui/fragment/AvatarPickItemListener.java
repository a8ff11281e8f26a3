/*
 * Turns the avatar bottom-sheet choice into a camera or album launch. onItemClick compares the
 * tapped label with the take-photo string. A match goes to JCamera; any other label goes to the
 * EasyPhotos album. On Android M and later, a missing permission routes through PermissionUtils'
 * explanation dialog with CameraPermissionCallback or AlbumPermissionCallback, and each of these
 * launches the same screen once called back. The helper classes read this listener's fields, so
 * the request codes and save path travel through the whole chain from here.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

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

class AvatarPickItemListener implements PopUtils.OnPopItemClickListener {
    final MeFragment meFragment;
    final int albumRequestCode;
    final int cameraRequestCode;
    /**
     * File path JCamera writes the captured photo to; MeFragment passes its avatar save file.
     */
    final String savePath;

    AvatarPickItemListener(MeFragment meFragment, int albumRequestCode, int cameraRequestCode, String savePath) {
        this.meFragment = meFragment;
        this.albumRequestCode = albumRequestCode;
        this.cameraRequestCode = cameraRequestCode;
        this.savePath = savePath;
    }

    @Override
    public void onItemClick(String value) {
        // Only an exact match on the take-photo label opens the camera; every other value,
        // including an empty one, falls to the album branch.
        if (meFragment.getResources().getString(R.string.driver_auth_photo_take).equals(value)) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(meFragment.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 申请相机权限
                    PermissionUtils.showPermissionDialog(meFragment.activity, meFragment.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                            meFragment.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_camera),
                            new CameraPermissionCallback(this), null);
                } else {
                    // Permission already granted: the camera starts directly, with
                    // CameraAlbumListener keeping the album reachable from the camera screen.
                    JCamera.createCamera(meFragment.activity)
                            .setOnSelectListener(new CameraAlbumListener(this))
                            .start(cameraRequestCode, savePath);
                }
            } else {
                // Before Android M, permissions are granted at install time, so the camera starts
                // without a runtime check.
                JCamera.createCamera(meFragment.activity)
                        .setOnSelectListener(new LegacyCameraAlbumListener(this))
                        .start(cameraRequestCode, savePath);
            }
        } else {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // The album needs both storage permissions; if either is missing, the user goes
                // through the explanation dialog first.
                if (ContextCompat.checkSelfPermission(meFragment.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(meFragment.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 申请写文件的权限
                    PermissionUtils.showPermissionDialog(meFragment.activity, meFragment.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                            meFragment.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_album),
                            new AlbumPermissionCallback(this), null);
                } else {
                    // This album setup is repeated verbatim in the helper callbacks, so every
                    // entry point opens the same picker with the puzzle and clean menus off.
                    EasyPhotos.createAlbum(meFragment.activity, false, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false).setCleanMenu(false)
                            .start(albumRequestCode);
                }
            } else {
                EasyPhotos.createAlbum(meFragment.activity, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                        .setPuzzleMenu(false).setCleanMenu(false)
                        .start(albumRequestCode);
            }
        }
    }
}
