// Stand-in for the Baidu splash ad (com.baidu.mobads.sdk.api.SplashAd): every load ends with no fill.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/** Without an ad network there is no ad: load reports onAdFailed on the main thread. */
public class SplashAd {
    public interface SplashAdListener {
        void onAdFailed(String msg);
    }

    private final String adPlaceId;
    private SplashAdListener listener;
    private String appSid;
    private int bidFloor;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setBidFloor(int price) {
        bidFloor = price;
    }

    public void load() {
        // Always a failure here; Baidu's SDK fetches an ad and reports a successful load when one
        // fills.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailed("no ad for " + adPlaceId + ": no ad network in this build");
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
