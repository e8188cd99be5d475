/*
 * Declares getters and setters for configuration values such as app key, channel, version, debug
 * flag, placement, format and screen size. Every body is throw null, so each call raises a
 * NullPointerException and nothing is stored or returned.
 */
package com.alratec.ad.internal;

import android.content.Context;

public class SdkSettings {
    public void setChannel(String str) {
        throw null;
    }

    public void setDebug(boolean z) {
        throw null;
    }

    public String getUserAgent() {
        throw null;
    }

    public void setAppKey(String str) {
        throw null;
    }

    public void setVersion(String str) {
        throw null;
    }

    public String getAppKey() {
        throw null;
    }

    public int getDensityDpi() {
        throw null;
    }

    public int getPlacement() {
        throw null;
    }

    public boolean isDebug() {
        throw null;
    }

    public Context getContext() {
        throw null;
    }

    public int getScreenHeight() {
        throw null;
    }

    public int getScreenWidth() {
        throw null;
    }

    public void setFormat(int i) {
        throw null;
    }

    public void setPlacement(int i) {
        throw null;
    }
}
