/*
 * Lazily creates one Handler bound to the main Looper, guarded by a lock so concurrent first calls
 * share it.
 */
package com.seldenix.ssp.ad.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerHolder {

    public static Handler handler;
    public static byte[] lock = new byte[0];

    public static Handler getHandler() {
        synchronized (lock) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        return handler;
    }

}
