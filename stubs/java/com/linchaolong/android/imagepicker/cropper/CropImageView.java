// Stand-in for the cropper's CropImageView (not served): shows the crop and holds the option enums the callers name.
package com.linchaolong.android.imagepicker.cropper;

import android.content.Context;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public enum Guidelines {
        OFF
    }

    public enum CropShape {
        RECTANGLE
    }
}
