/*
 * Handles the clicked item of the photo-source popup: the take-photo text opens JCamera, and any
 * other text opens the EasyPhotos album. On API 23+ each branch first checks its runtime
 * permissions (camera, or both storage permissions). If one is missing, a PermissionUtils
 * explanation dialog appears, and its callback starts the same screen; below 23 the screen starts
 * directly. The activity, both request codes and the camera save path are held here and read by
 * the callback classes. Each camera start therefore attaches a select listener that can switch to
 * the album with the album request code, and all results return to the activity's onActivityResult
 * keyed by those codes.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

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
    /**
     * Used as the launching activity, and through its activity field for permission checks and
     * dialogs.
     */
    final LoadingActivity loadingActivity;
    final int requestCodeChooseAlbum;
    final int requestCodeChooseCamera;
    /**
     * Path where JCamera saves the capture. LoadingActivity passes the weight-paper file.
     */
    final String saveFilePath;

    PhotoSourceListener(LoadingActivity loadingActivity, int requestCodeChooseAlbum, int requestCodeChooseCamera, String saveFilePath) {
        this.loadingActivity = loadingActivity;
        this.requestCodeChooseAlbum = requestCodeChooseAlbum;
        this.requestCodeChooseCamera = requestCodeChooseCamera;
        this.saveFilePath = saveFilePath;
    }

    @Override
    public void onItemClick(String str) {
        // Matches on the displayed string, so it must equal the popup's take-photo item text.
        if (loadingActivity.getResources().getString(R.string.driver_auth_photo_take).equals(str)) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(loadingActivity.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.showPermissionDialog(loadingActivity.activity, loadingActivity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), loadingActivity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_camera), new CameraPermissionCallback(this), null);
                } else {
                    JCamera.createCamera(loadingActivity).setOnSelectListener(new CameraGrantedAlbumCallback(this)).start(requestCodeChooseCamera, saveFilePath);
                }
            } else {
                JCamera.createCamera(loadingActivity).setOnSelectListener(new LegacyCameraAlbumCallback(this)).start(requestCodeChooseCamera, saveFilePath);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                // The album needs both write and read storage permission. Missing either one
                // brings up the explanation dialog.
                if (ContextCompat.checkSelfPermission(loadingActivity.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(loadingActivity.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.showPermissionDialog(loadingActivity.activity, loadingActivity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), loadingActivity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_album), new AlbumPermissionCallback(this), null);
                } else {
                    EasyPhotos.createAlbum(loadingActivity, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(requestCodeChooseAlbum);
                }
            } else {
                EasyPhotos.createAlbum(loadingActivity, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(requestCodeChooseAlbum);
            }
        }
    }
}
