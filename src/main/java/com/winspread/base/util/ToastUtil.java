/*
 * Toasts through the application context, so any class can show one. A call from a background
 * thread is handed to the main thread, where toasts must be shown.
 */
package com.winspread.base.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.winspread.base.app.App;

public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShortlToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLonglToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.context, msg, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.context, msg, duration).show();
                }
            });
        }
    }
}
