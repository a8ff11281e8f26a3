// Stand-in for Tiny's file compressor (not served): decodes, scales down to the size bound and writes a JPEG at the quality.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileCompressEngine {
    private static final int MIN_QUALITY = 10;
    private static final int MIN_SIDE = 100;

    private final String path;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    FileCompressEngine(String path) {
        this.path = path;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        if (options != null) {
            this.options = options;
        }
        return this;
    }

    /** Compresses on a worker thread; the callback runs on the main thread. */
    public void compress(final FileCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final String outfile = compressToFile();
                main.post(() -> callback.callback(true, outfile, null));
            } catch (final Throwable t) {
                main.post(() -> callback.callback(false, null, t));
            }
        }, "tiny-compress").start();
    }

    private String compressToFile() throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("not a decodable image: " + path);
        }
        // With no size bound, this stub keeps the pixel size and encodes once. Tiny also scales
        // the image down by its own rules unless isKeepSampling is set.
        long limit = options.size > 0 ? (long) (options.size * 1024) : Long.MAX_VALUE;
        int quality = Math.max(0, Math.min(100, options.quality));
        byte[] jpeg = encode(bitmap, quality);
        while (jpeg.length > limit) {
            if (options.isKeepSampling) {
                if (quality <= MIN_QUALITY) {
                    break;
                }
                quality = Math.max(MIN_QUALITY, quality - 10);
            } else {
                // Pixel count scales roughly with file size, so each side shrinks by the square root.
                double scale = Math.max(0.5, Math.sqrt((double) limit / jpeg.length));
                int width = (int) (bitmap.getWidth() * scale);
                int height = (int) (bitmap.getHeight() * scale);
                if (Math.min(width, height) < MIN_SIDE) {
                    break;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
                bitmap.recycle();
                bitmap = scaled;
            }
            jpeg = encode(bitmap, quality);
        }
        bitmap.recycle();
        // java.io.tmpdir is the app's cache directory on Android.
        File out = File.createTempFile("tiny-", ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            stream.write(jpeg);
        }
        return out.getAbsolutePath();
    }

    private static byte[] encode(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        return bytes.toByteArray();
    }
}
