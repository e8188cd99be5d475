/*
 * Holds one process-wide SharedPreferences handle and editor for the "yx_game" file. getInstance
 * only creates the holder; init must be called with a non-null Context first, or clear does
 * nothing.
 */
package com.seldenix.ssp.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public static SharedPrefManager instance;

    public static synchronized SharedPrefManager getInstance() {
        if (instance == null) {
            instance = new SharedPrefManager();
        }
        return instance;
    }

    /**
     * Uses a fresh editor and commit, which writes synchronously, so the shared editor field is
     * left alone.
     */
    public void clear() {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.commit();
        }
    }

    /**
     * A null context returns early and keeps any earlier preferences and editor.
     */
    public void init(Context context) {
        if (context == null) {
            return;
        }
        preferences = context.getSharedPreferences("yx_game", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
