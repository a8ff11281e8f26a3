// Stand-in for Tiny (com.zxy.android:tiny, not served): compresses image files with android.graphics.Bitmap.
package com.zxy.tiny;

import com.zxy.tiny.core.CompressEngine;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** Starts a compression of the image file at path. */
    public CompressEngine source(String path) {
        return new CompressEngine(path);
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0-100. */
        public int quality = 76;
        /** true: keep the pixel size and only lower the quality to reach {@link #size}. */
        public boolean isKeepSampling = false;
        /** Upper bound of the output file in KB; 0 or less means no bound. */
        public float size = 0;
    }
}
