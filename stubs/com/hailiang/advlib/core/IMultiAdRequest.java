// Stand-in for the Hailiang ad request (com.hailiang.advlib.core.IMultiAdRequest): every request ends with no fill.
package com.hailiang.advlib.core;

import android.os.Handler;
import android.os.Looper;

/** Without an ad network there is no ad: invokeADV reports onADLoadedFail on the main thread. */
public class IMultiAdRequest {
    public void invokeADV(final AdRequestParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (param.loadListener != null) {
                param.loadListener.onADLoadedFail("no ad for " + param.adslotID + ": no ad network in this build");
            }
        });
    }
}
