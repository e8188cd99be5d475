// Stand-in for the CJ ad SDK's WindMill ("bid") splash callback relay (cj.mobile.loader.WmSplashListener).
package cj.mobile.loader;

import android.app.Activity;

import cj.mobile.core.AdLoadListener;
import cj.mobile.core.AdLog;
import cj.mobile.core.AdReporter;
import cj.mobile.listener.CJSplashListener;

import com.windmill.sdk.splash.WMSplashAdListener;

/** Reports the network's no-fill answer as this slot's failure. */
public class WmSplashListener implements WMSplashAdListener {
    private final WmSplashHolder holder;
    private final AdLoadListener adListener;
    private final String slotId;
    private final String requestId;

    public WmSplashListener(WmSplashHolder holder, AdLoadListener adListener, Activity activity, String advertId,
                            String slotId, String requestId, CJSplashListener splashListener) {
        this.holder = holder;
        this.adListener = adListener;
        this.slotId = slotId;
        this.requestId = requestId;
    }

    @Override
    public void onSplashAdLoadFail(int code, String msg) {
        AdReporter.reportError(holder.platform, slotId, requestId, code + "-" + msg);
        AdLog.info("splash", holder.platform + "-" + slotId + "-" + code + "-" + msg);
        adListener.onError(holder.platform, slotId);
    }
}
