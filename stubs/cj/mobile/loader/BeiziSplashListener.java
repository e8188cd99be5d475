// Stand-in for the CJ ad SDK's Beizi splash callback relay (cj.mobile.loader.BeiziSplashListener).
package cj.mobile.loader;

import android.app.Activity;

import cj.mobile.core.AdLoadListener;
import cj.mobile.listener.CJSplashListener;
import com.beizi.fusion.SplashAd;

/** Relays the network's no-fill answer to the holder, which reports the slot failed once. */
public class BeiziSplashListener implements SplashAd.Listener {
    private final BeiziSplashHolder holder;
    private final String slotId;
    private final String requestId;
    private final AdLoadListener adListener;

    public BeiziSplashListener(BeiziSplashHolder holder, String slotId, String requestId, AdLoadListener adListener,
                               CJSplashListener splashListener, Activity activity, String advertId) {
        this.holder = holder;
        this.slotId = slotId;
        this.requestId = requestId;
        this.adListener = adListener;
    }

    @Override
    public void onAdFailedToLoad(int code) {
        holder.fail(slotId, requestId, adListener, "code " + code);
    }
}
