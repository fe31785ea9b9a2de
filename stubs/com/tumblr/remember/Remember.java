/*
 * Stand-in for com.tumblr:remember, which no registry here serves: a small working replacement
 * that keeps each value in the SharedPreferences named by init, with only the members the app calls.
 */
package com.tumblr.remember;

import android.content.Context;
import android.content.SharedPreferences;

public final class Remember {
    private static SharedPreferences preferences;

    private Remember() {
    }

    public static void init(Context context, String sharedPrefsName) {
        preferences = context.getApplicationContext()
                .getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String fallback) {
        return preferences.getString(key, fallback);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return preferences.getBoolean(key, fallback);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long fallback) {
        return preferences.getLong(key, fallback);
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
