/*
 * Loads the shared config on first use and records a one-shot init state that the next read
 * returns and then resets to zero.
 */
package com.alratec.group.loader;

import android.content.Context;
import android.text.TextUtils;

import com.alratec.group.model.ConfigManager;

public class AdLoader {
    public static int initState;

    /**
     * Returns null for a null context or an empty id. Otherwise it initializes the config only if
     * it is not yet loaded. When no default config exists, it sets the state to 1 and still
     * returns null.
     */
    public static com.alratec.group.model.AppConfig loadAd(Context context, String id) {
        if (context == null || TextUtils.isEmpty(id)) {
            return null;
        }
        ConfigManager configManager = ConfigManager.getInstance(context);
        if (!configManager.isLoaded()) {
            configManager.initConfig();
        }
        if (configManager.getDefaultConfig() != null) {
            // a present default config ends in a NullPointerException
            throw null;
        }
        setInitState(1);
        return null;
    }

    public static int getInitState() {
        // Read-and-clear: after a load that sets the state, the first call returns 1 and later
        // calls return 0 until another load sets it again.
        int i = initState;
        setInitState(0);
        return i;
    }

    public static void setInitState(int i) {
        initState = i;
    }
}
