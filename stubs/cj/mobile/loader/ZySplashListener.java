// Stand-in for the CJ ad SDK's alratec (zy) splash callback relay (cj.mobile.loader.ZySplashListener).
package cj.mobile.loader;

import android.app.Activity;

import cj.mobile.core.AdLoadListener;
import cj.mobile.listener.CJSplashListener;

import com.alratec.group.SplashListener;

/** Relays a failure to the holder, which reports the slot failed once; show and close go to the splash listener. */
public class ZySplashListener implements SplashListener {
    private final ZySplashHolder holder;
    private final String slotId;
    private final String requestId;
    private final AdLoadListener adListener;
    private final CJSplashListener splashListener;

    public ZySplashListener(ZySplashHolder holder, String slotId, String requestId, AdLoadListener adListener,
                            CJSplashListener splashListener, Activity activity, String advertId) {
        this.holder = holder;
        this.slotId = slotId;
        this.requestId = requestId;
        this.adListener = adListener;
        this.splashListener = splashListener;
    }

    @Override
    public void onAdFailed(int errorCode) {
        holder.fail(slotId, requestId, adListener, "code " + errorCode);
    }

    @Override
    public void onAdShown() {
        splashListener.onShow();
    }

    @Override
    public void onAdClosed() {
        splashListener.onClose();
    }
}
