// Stand-in for the Beizi splash ad (com.beizi.fusion.SplashAd): every load ends with no fill.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.beizi.fusion.d.b;

/**
 * Without an ad network there is no ad: loadAd reports onAdFailedToLoad on the main thread, with
 * code 1 when no Beizi app id was set in b.a and code 0 (no fill) otherwise.
 */
public class SplashAd {
    public interface Listener {
        void onAdFailedToLoad(int code);
    }

    private final String adUnitId;
    private final Listener listener;

    public SplashAd(Context context, View skipView, String adUnitId, Listener listener, long timeoutMs) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd() {
        final int code = TextUtils.isEmpty(b.a) ? 1 : 0;
        // Always a failure here; Beizi's SDK requests an ad and reports a load when one fills.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(code));
    }

    /** Nothing was loaded, so nothing is added to the container. */
    public void show(ViewGroup container) {
    }
}
