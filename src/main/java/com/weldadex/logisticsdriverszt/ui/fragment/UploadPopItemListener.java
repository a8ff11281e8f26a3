/*
 * Reacts to the bottom sheet choice from showPhotoPicker: the take-photo item opens the JCamera
 * screen and any other item opens the EasyPhotos album, each only once the needed runtime
 * permission is granted on API 23 and above. When a permission is missing it shows a
 * PermissionUtils dialog with a camera or album callback instead. Camera results return under
 * requestCodeIDCardFront with photoFileName, and album results return under
 * verifyUploadTypeIDCardFront, so the fragment's result handling must recognize both codes.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.cjt2325.cameralibrary.JCamera;
import com.huantansheng.easyphotos.EasyPhotos;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.ys.logisticsdriverszt.R;

class UploadPopItemListener implements PopUtils.OnPopItemClickListener {
    /**
     * Supplies the activity and the resources; the select listeners and permission callbacks reach
     * it through this object.
     */
    final DriverAuthFragment fragment;
    final int verifyUploadTypeIDCardFront;
    final int requestCodeIDCardFront;
    final String photoFileName;

    UploadPopItemListener(DriverAuthFragment fragment, int verifyUploadTypeIDCardFront, int requestCodeIDCardFront, String photoFileName) {
        this.fragment = fragment;
        this.verifyUploadTypeIDCardFront = verifyUploadTypeIDCardFront;
        this.requestCodeIDCardFront = requestCodeIDCardFront;
        this.photoFileName = photoFileName;
    }

    @Override
    public void onItemClick(String item) {
        // Compares the displayed text, so it depends on the same string resource as the list built
        // in showPhotoPicker.
        if (fragment.getResources().getString(R.string.driver_auth_photo_take).equals(item)) {
            // Below API 23 permissions are granted at install time, so the camera starts without a
            // check.
            if (Build.VERSION.SDK_INT >= 23) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(fragment.activity,
                        Manifest.permission.CAMERA);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.showPermissionDialog(fragment.activity,
                            fragment.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                            fragment.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_camera),
                            new UploadCameraPermissionCallback(this), null);
                } else {
                    // Starts the camera for requestCodeIDCardFront, saving under photoFileName;
                    // CameraAlbumSelectListener handles the camera screen's select callback.
                    JCamera.createCamera(fragment.activity).setOnSelectListener(new CameraAlbumSelectListener(this)).start(requestCodeIDCardFront, photoFileName);
                }
            } else {
                JCamera.createCamera(fragment.activity).setOnSelectListener(new LegacyAlbumSelectListener(this)).start(requestCodeIDCardFront, photoFileName);
            }

        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                // Both storage permissions must be granted; if either one is missing, the album
                // dialog asks for access.
                if (ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Camera option off and the puzzle and clean menus hidden; the result arrives
                    // with verifyUploadTypeIDCardFront as its request code.
                    EasyPhotos.createAlbum(fragment.activity, false, com.huantansheng.easyphotos.engine.GlideEngine.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(verifyUploadTypeIDCardFront);
                } else {
                    PermissionUtils.showPermissionDialog(fragment.activity,
                            fragment.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                            fragment.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_album),
                            new UploadAlbumPermissionCallback(this), null);
                }

            } else {
                EasyPhotos.createAlbum(fragment.activity, false, com.huantansheng.easyphotos.engine.GlideEngine.getInstance())
                        .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(verifyUploadTypeIDCardFront);
            }
        }
    }
}
