// Stand-in for the AMap trace-correction service (not served): keeps the track it is given and answers, on the main looper, that correction is not available (the app then draws the raw track).
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class LBSTraceClient {
    private static LBSTraceClient instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<TraceLocation> lastTrack;

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient();
        }
        return instance;
    }

    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int coordinateType, final TraceListener listener) {
        lastTrack = locations;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFailed(lineID, "trace correction is not available");
            }
        });
    }
}
