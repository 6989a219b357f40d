// Replacement for the ad SDK's MMKV key-value store, kept in SharedPreferences.
package com.talrevo.base.yuts;

import android.content.Context;
import android.content.SharedPreferences;

public class YMmkvUtils {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("y_mmkv", Context.MODE_PRIVATE);
    }

    public static void set(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
}
