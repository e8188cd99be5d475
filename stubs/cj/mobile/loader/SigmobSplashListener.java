// Stand-in for the CJ ad SDK's Sigmob splash callback relay (cj.mobile.loader.SigmobSplashListener).
package cj.mobile.loader;

import android.app.Activity;

import cj.mobile.core.AdLoadListener;
import cj.mobile.listener.CJSplashListener;
import com.sigmob.windad.Splash.WindSplashADListener;

/** Relays the network's no-fill answer to the holder, which reports the slot failed once. */
public class SigmobSplashListener implements WindSplashADListener {
    private final SigmobSplashHolder holder;
    private final String slotId;
    private final String requestId;
    private final AdLoadListener adListener;

    public SigmobSplashListener(SigmobSplashHolder holder, Activity activity, String advertId, String slotId, String requestId,
                                CJSplashListener splashListener, AdLoadListener adListener) {
        this.holder = holder;
        this.slotId = slotId;
        this.requestId = requestId;
        this.adListener = adListener;
    }

    @Override
    public void onSplashAdLoadFail(int code, String msg) {
        holder.fail(slotId, requestId, adListener, code + "-" + msg);
    }
}
