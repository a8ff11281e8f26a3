/*
 * Lets a closed screen be collected: the input method manager keeps the last focused views of a
 * window, and with them their activity; those references to the given activity are cleared.
 */
package com.baidu.ai.base.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class MemoryLeakUtil {
    private static final String[] VIEW_FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    public static void fixLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        for (String name : VIEW_FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(manager);
                if (value instanceof View && ((View) value).getContext() == context) {
                    field.set(manager, null);
                }
            } catch (Throwable ignored) {
                // the field is not there in this Android version, or may not be touched
            }
        }
    }
}
