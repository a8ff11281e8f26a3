/*
 * Callbacks of the camera proxy: the picture taken from the latest preview frame, and the camera
 * having been (re)opened.
 */
package com.baidu.ai.base.camera;

import android.graphics.Bitmap;

public interface CameraListener {

    interface TakePictureListener {
        void onTakenPicture(Bitmap bitmap);
    }

    interface CommonListener {
        void onSwitchCamera();
    }
}
