// Stand-in for the WindMill splash ad (com.windmill.sdk.splash.WMSplashAd): every load ends with no fill.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/** Without an ad network there is no ad: loadAdOnly reports onSplashAdLoadFail on the main thread. */
public class WMSplashAd {
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        // Always reports a load failure here, while WindMill's loadAdOnly requests a real ad that
        // may load.
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onSplashAdLoadFail(-1, "no ad for " + request.placementId + ": no ad network in this build"));
    }

    /** Nothing was loaded, so nothing is added to the container. */
    public void showAd(ViewGroup container) {
    }
}
