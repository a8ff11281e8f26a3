// Stand-in for the hdgq national freight-tracking SDK (a service, not served): keeps the shipping notes it is given in memory, answers every call with success and logs it.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps started and restarted notes in memory by shipping note number and drops stopped ones.
 * Every call answers onSuccess at once, without contacting any server. The hdgq SDK reports to the
 * national freight platform and can answer onFailure, which this class never calls.
 */
public class LocationOpenApi {
    private static final String TAG = "LocationOpenApi";
    /** The notes being tracked, by shipping note number. */
    private static final Map<String, ShippingNoteInfo> NOTES = new LinkedHashMap<>();

    public static void init(Application application) {
        Log.i(TAG, "init");
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode, String environment, OnResultListener listener) {
        List<ShippingNoteInfo> cached;
        synchronized (NOTES) {
            cached = new ArrayList<>(NOTES.values());
        }
        Log.i(TAG, "auth appId=" + appId + " sender=" + enterpriseSenderCode + " environment=" + environment + ", " + cached.size() + " cached notes");
        listener.onSuccess(cached);
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] notes, OnResultListener listener) {
        keep(notes);
        Log.i(TAG, "start " + numbers(notes) + " vehicle=" + vehicleNumber + " driver=" + driverName);
        listener.onSuccess(Arrays.asList(notes));
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] notes, OnResultListener listener) {
        keep(notes);
        Log.i(TAG, "restart " + numbers(notes) + " vehicle=" + vehicleNumber + " driver=" + driverName);
        listener.onSuccess(Arrays.asList(notes));
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] notes, OnResultListener listener) {
        forget(Arrays.asList(notes));
        Log.i(TAG, "stop " + numbers(notes) + " vehicle=" + vehicleNumber + " driver=" + driverName);
        listener.onSuccess(Arrays.asList(notes));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark, ShippingNoteInfo[] notes, OnSendResultListener listener) {
        Log.i(TAG, "send " + numbers(notes) + " vehicle=" + vehicleNumber + " driver=" + driverName);
        listener.onSuccess(Arrays.asList(notes));
    }

    /** Called by the app through reflection to drop notes from the cache. */
    private void deleteShippingNoteInfo(Context context, List<ShippingNoteInfo> notes) {
        forget(notes);
        Log.i(TAG, "deleteShippingNoteInfo " + notes.size() + " notes");
    }

    /** Called by the app through reflection to drop notes from the cache. */
    private void deleteShippingNotes(Context context, List<ShippingNoteInfo> notes) {
        forget(notes);
        Log.i(TAG, "deleteShippingNotes " + notes.size() + " notes");
    }

    /** Keeps the notes; a started note gets the send interval (system property hdgq.interval, ms). */
    private static void keep(ShippingNoteInfo[] notes) {
        long interval = Long.parseLong(System.getProperty("hdgq.interval", "60000"));
        synchronized (NOTES) {
            for (ShippingNoteInfo note : notes) {
                if (note.getInterval() <= 0) {
                    note.setInterval(interval);
                }
                NOTES.put(note.getShippingNoteNumber(), note);
            }
        }
    }

    private static void forget(List<ShippingNoteInfo> notes) {
        synchronized (NOTES) {
            for (ShippingNoteInfo note : notes) {
                NOTES.remove(note.getShippingNoteNumber());
            }
        }
    }

    private static String numbers(ShippingNoteInfo[] notes) {
        StringBuilder sb = new StringBuilder();
        for (ShippingNoteInfo note : notes) {
            sb.append(note.getShippingNoteNumber()).append(' ');
        }
        return sb.toString().trim();
    }
}
