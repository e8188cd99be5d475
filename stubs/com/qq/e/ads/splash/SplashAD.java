// Stand-in for the Tencent GDT splash ad (com.qq.e.ads.splash.SplashAD): every fetch ends with no fill.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/** Without an ad network there is no ad: fetchAdOnly reports onNoAD on the main thread. */
public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeoutMs) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        // Always reports no fill here, while GDT's fetchAdOnly requests a real ad that may load.
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onNoAD(-1, "no ad for " + posId + ": no ad network in this build"));
    }

    /** Nothing was fetched, so nothing is added to the container. */
    public void showAd(ViewGroup container) {
    }
}
