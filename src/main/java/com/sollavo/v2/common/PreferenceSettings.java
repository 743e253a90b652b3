/*
 * Stores per-key done flags in a private preferences file named settings. init must run before
 * getInstance, which returns null until then, and each later init replaces the instance.
 */
package com.sollavo.v2.common;

import android.content.Context;
import android.content.SharedPreferences;

/** App settings, kept in SharedPreferences so that they outlast a run */
public class PreferenceSettings {

    private static PreferenceSettings instance;
    private final SharedPreferences mPreferences;

    private PreferenceSettings(Context context) {
        mPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Holding the application context means the shared instance keeps no reference to the
        // activity that was passed in.
        instance = new PreferenceSettings(context.getApplicationContext());
    }

    public static PreferenceSettings getInstance() {
        return instance;
    }

    public boolean getIsActionDone(String key) {
        // Keys get an action_done_ prefix; a key that was never set reads as false.
        return mPreferences.getBoolean("action_done_" + key, false);
    }

    public void setActionDone(String key, boolean done) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        mPreferences.edit().putBoolean("action_done_" + key, done).apply();
    }
}
