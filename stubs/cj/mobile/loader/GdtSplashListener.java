// Stand-in for the CJ ad SDK's GDT splash callback relay (cj.mobile.loader.GdtSplashListener).
package cj.mobile.loader;

import android.app.Activity;

import cj.mobile.core.AdLoadListener;
import cj.mobile.listener.CJSplashListener;
import com.qq.e.ads.splash.SplashADListener;

/** Relays the network's no-fill answer to the holder, which reports the slot failed once. */
public class GdtSplashListener implements SplashADListener {
    private final GdtSplashHolder holder;
    private final String slotId;
    private final String requestId;
    private final AdLoadListener adListener;

    public GdtSplashListener(GdtSplashHolder holder, CJSplashListener splashListener, String slotId, String requestId,
                             AdLoadListener adListener, Activity activity, String advertId) {
        this.holder = holder;
        this.slotId = slotId;
        this.requestId = requestId;
        this.adListener = adListener;
    }

    @Override
    public void onNoAD(int code, String msg) {
        holder.fail(slotId, requestId, adListener, code + "-" + msg);
    }
}
