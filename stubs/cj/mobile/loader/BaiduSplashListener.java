// Stand-in for the CJ ad SDK's Baidu splash callback relay (cj.mobile.loader.BaiduSplashListener).
package cj.mobile.loader;

import android.app.Activity;

import cj.mobile.core.AdLoadListener;
import cj.mobile.listener.CJSplashListener;
import com.baidu.mobads.sdk.api.SplashAd;

/** Relays the network's no-fill answer to the holder, which reports the slot failed once. */
public class BaiduSplashListener implements SplashAd.SplashAdListener {
    private final BaiduSplashHolder holder;
    private final String slotId;
    private final String requestId;
    private final AdLoadListener adListener;

    public BaiduSplashListener(BaiduSplashHolder holder, String slotId, String requestId, AdLoadListener adListener,
                               CJSplashListener splashListener, Activity activity, String advertId) {
        this.holder = holder;
        this.slotId = slotId;
        this.requestId = requestId;
        this.adListener = adListener;
    }

    @Override
    public void onAdFailed(String msg) {
        holder.fail(slotId, requestId, adListener, msg);
    }
}
