/*
 * Keeps a LocationUploadThread running for the whole life of the service: it is created and
 * started in onCreate and stopped in onDestroy. Binding isn't supported, since onBind returns
 * null.
 */
package com.weldadex.locationrecord;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class UploadService extends Service {
    private LocationUploadThread worker;

    public void onCreate() {
        super.onCreate();
        worker = new LocationUploadThread();
        worker.startThread();
    }

    public void onDestroy() {
        if (worker != null) {
            worker.stopThread();
        }
        super.onDestroy();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
