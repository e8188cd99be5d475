// Stand-in for the Sigmob splash ad (com.sigmob.windad.Splash.WindSplashAD): every load ends with no fill.
package com.sigmob.windad.Splash;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/** Without an ad network there is no ad: loadAd reports onSplashAdLoadFail on the main thread. */
public class WindSplashAD {
    private final WindSplashAdRequest request;
    private WindSplashADListener listener;
    private int bidFloor;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void setBidFloor(int price) {
        bidFloor = price;
    }

    public void loadAd() {
        // Always reports a load failure here, while Sigmob's loadAd requests a real ad that may
        // load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSplashAdLoadFail(-1, "no ad for " + request.placementId + ": no ad network in this build");
            }
        });
    }

    /** Nothing was loaded, so nothing is added to the container. */
    public void show(ViewGroup container) {
    }

    /** Drops the listener so no callback arrives after destroy. */
    public void destroy() {
        listener = null;
    }
}
