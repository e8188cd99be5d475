// Stand-in for the Kuaishou ad loader (com.kwad.sdk.api.KsLoadManager): every request ends with no fill.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

/** Without an ad network there is no ad, so each load reports onError on the main thread. */
public class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String msg);
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(-1, "no ad for " + scene.posId + ": no ad network in this build"));
    }
}
