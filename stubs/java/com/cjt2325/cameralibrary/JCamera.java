// Stand-in for the app's fork of the CJT2325 camera library (not served; real class names unknown): entry point of the photo screen.
package com.cjt2325.cameralibrary;

import android.app.Activity;

public class JCamera {
    public static CameraLauncher createCamera(Activity activity) {
        return new CameraLauncher(activity);
    }
}
