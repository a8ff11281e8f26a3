/*
 * Static helpers that read and write typed values in one private preferences file through the
 * application instance. Every call looks the file up again. Each write opens an editor, stores one
 * change and commits it synchronously, so the value is persisted before the method returns.
 * App.instance must already be set before any helper is called.
 */
package com.weldadex.logisticsbase.dialog;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;

import com.winspread.base.app.App;

public class SharedPrefs {

    /**
     * Every helper uses this one file name, so a key written by any helper is visible to all the
     * others and is wiped by clear().
     */
    private static final String FILE_NAME = "share_data";
    /**
     * 保存String类型
     */
    public static void putStringValue(String key, String val) {
        SharedPreferences sp = App.instance.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, val);
        // commit() writes on the calling thread and returns a success flag, which is ignored here.
        editor.commit();
    }

    /**
     * 读取String类型
     */
    public static String getStringValue(String key, String defVal) {
        SharedPreferences sp = App.instance.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        // Returns defVal when the key is missing; a key stored under another type makes
        // SharedPreferences throw ClassCastException.
        return sp.getString(key, defVal);
    }

    /**
     * 保存Int类型
     */
    public static void putIntValue(String key, int val) {
        SharedPreferences sp = App.instance.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, val);
        // The int is committed synchronously like the other writes, so a later getIntValue with
        // the same key sees it.
        editor.commit();
    }

    /**
     * 读取Int类型
     */
    public static int getIntValue(String key, int defVal) {
        SharedPreferences sp = App.instance.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        return sp.getInt(key, defVal);
    }

    /**
     * 保存Boolean类型
     */
    public static void putBooleanValue(String key, boolean val) {
        SharedPreferences sp = App.instance.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    /**
     * 读取Boolean类型
     */
    public static boolean getBooleanValue(String key, boolean defVal) {
        SharedPreferences sp = App.instance.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        // As with the other getters, defVal comes back only when the key is absent.
        return sp.getBoolean(key, defVal);
    }
    /**
     * 保存Long类型
     */
    public static void putLongValue(String key, long val) {
        SharedPreferences sp = App.instance.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, val);
        editor.commit();
    }

    /**
     * 读取Long类型
     */
    public static long getLongValue(String key, long defVal) {
        SharedPreferences sp = App.instance.getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        return sp.getLong(key, defVal);
    }

    /**
     * 清除sp
     */
    public static void clear() {
        // Removes every key in share_data, not only those written by one caller.
        SharedPreferences.Editor editor = App.instance.getSharedPreferences(FILE_NAME, MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 移除key为键的值
     */
    public static void remove(String key) {
        // Removing a key that is not present leaves the file unchanged, and commit still runs.
        SharedPreferences.Editor editor = App.instance.getSharedPreferences(FILE_NAME, MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }
}
