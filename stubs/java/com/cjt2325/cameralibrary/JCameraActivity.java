// Stand-in for the CJT2325 camera fork's screen (not served): takes the photo through the system camera and copies it to savePath.
package com.cjt2325.cameralibrary;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks the device's camera app for a full-size photo in a MediaStore entry, copies it to the
 * caller's savePath and deletes the entry. Without a camera app the user is sent to the album
 * through the launcher's OnSelectListener, as the fork's album button does.
 */
public class JCameraActivity extends Activity {
    static final String EXTRA_SAVE_PATH = "savePath";
    private static final int REQUEST_CAPTURE = 1;
    private static final String STATE_OUTPUT = "output";

    static CameraLauncher.OnSelectListener onSelectListener;

    private String savePath;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savePath = getIntent().getStringExtra(EXTRA_SAVE_PATH);
        // Taken once, so the static field does not keep the calling screen alive.
        CameraLauncher.OnSelectListener listener = onSelectListener;
        onSelectListener = null;
        if (savedInstanceState != null) {
            output = savedInstanceState.getParcelable(STATE_OUTPUT);
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            finish();
            if (listener != null) {
                listener.onSelect();
            }
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "camera_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        output = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (output != null) {
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_OUTPUT, output);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        boolean saved = false;
        if (resultCode == RESULT_OK) {
            try {
                saved = save(data);
            } catch (IOException ignored) {
                // reported below as a cancelled shot
            }
        }
        if (output != null) {
            getContentResolver().delete(output, null, null);
        }
        if (saved) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_SAVE_PATH, savePath));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Copies the full-size shot; a camera app that ignored EXTRA_OUTPUT leaves only its thumbnail. */
    private boolean save(Intent data) throws IOException {
        File target = new File(savePath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (output != null) {
            try (InputStream in = getContentResolver().openInputStream(output);
                 OutputStream out = new FileOutputStream(target)) {
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    int read;
                    long total = 0;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        total += read;
                    }
                    if (total > 0) {
                        return true;
                    }
                }
            }
        }
        Bitmap thumbnail = data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (thumbnail == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            return thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
