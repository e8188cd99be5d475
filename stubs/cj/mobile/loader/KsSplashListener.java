// Stand-in for the CJ ad SDK's Kuaishou splash callback relay (cj.mobile.loader.KsSplashListener).
package cj.mobile.loader;

import android.app.Activity;

import cj.mobile.core.AdLoadListener;
import cj.mobile.listener.CJSplashListener;
import com.kwad.sdk.api.KsLoadManager;

/** Relays the network's no-fill answer to the holder, which reports the slot failed once. */
public class KsSplashListener implements KsLoadManager.SplashScreenAdListener {
    private final KsSplashHolder holder;
    private final String slotId;
    private final String requestId;
    private final AdLoadListener adListener;

    public KsSplashListener(KsSplashHolder holder, String slotId, String requestId, AdLoadListener adListener,
                            Activity activity, CJSplashListener splashListener, String advertId) {
        this.holder = holder;
        this.slotId = slotId;
        this.requestId = requestId;
        this.adListener = adListener;
    }

    @Override
    public void onError(int code, String msg) {
        holder.fail(slotId, requestId, adListener, code + "-" + msg);
    }
}
