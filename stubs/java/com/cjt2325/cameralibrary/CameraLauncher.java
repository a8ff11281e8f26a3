// Stand-in for the CJT2325 camera fork's launcher (not served): starts JCameraActivity, which returns the photo's path as "savePath".
package com.cjt2325.cameralibrary;

import android.app.Activity;
import android.content.Intent;

public class CameraLauncher {
    private final Activity activity;
    private OnSelectListener onSelectListener;

    CameraLauncher(Activity activity) {
        this.activity = activity;
    }

    /** Called when the user leaves the camera for the album instead. */
    public CameraLauncher setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    /** The photo is written to savePath and reported under requestCode with extra "savePath". */
    public void start(int requestCode, String savePath) {
        JCameraActivity.onSelectListener = onSelectListener;
        activity.startActivityForResult(new Intent(activity, JCameraActivity.class)
                .putExtra(JCameraActivity.EXTRA_SAVE_PATH, savePath), requestCode);
    }

    public interface OnSelectListener {
        void onSelect();
    }
}
