/*
 * Holds process-wide static switches and read accessors, and forwards initialization to the
 * AdManager singleton.
 */
package com.alratec.group;

import android.content.Context;

import androidx.annotation.RequiresPermission;

import com.alratec.group.core.AdManager;

public class AdSdk {
    public static boolean enabled = true;

    public static boolean debug = false;

    public static String sdkVersion = "1.0.25";

    /**
     * Starts as null, so getConfig returns null unless this public field is assigned.
     */
    public static AdConfig config = null;

    /**
     * 初始化 SDK
     */
    @RequiresPermission("android.permission.INTERNET")
    public static void init(Context context, String appId) {
        // The application id is passed on unchanged, with null as the third argument.
        AdManager.getInstance().init(context, appId, null);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static AdConfig getConfig() {
        return config;
    }

    /**
     * Returns a fixed literal that does not follow the mutable sdkVersion field.
     */
    public static String getVersion(){
        return "3.2.11.8";
    }
}
