/*
 * Opens the app-private SharedPreferences file MyPrefs, creating it if absent, and exposes it as a
 * public field.
 */
package com.armored.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's shared preferences.
 */
public class MyPrefs {
    private static final String PREFS_NAME = "MyPrefs";
    public SharedPreferences prefs;

    public MyPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
