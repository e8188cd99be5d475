// Stand-in for the CJ ad SDK's seldenix (yt) splash callback relay (cj.mobile.loader.YtSplashListener).
package cj.mobile.loader;

import android.app.Activity;

import cj.mobile.core.AdLoadListener;
import cj.mobile.listener.CJSplashListener;
import com.seldenix.ssp.ad.api.u98ddu6dfcu6dfcu9f98u9c7bu6724u9ea4u6dfcu9c7b;

/** Relays the network's no-fill answer to the holder, which reports the slot failed once. */
public class YtSplashListener implements u98ddu6dfcu6dfcu9f98u9c7bu6724u9ea4u6dfcu9c7b.SplashListener {
    private final YtSplashHolder holder;
    private final String slotId;
    private final String requestId;
    private final AdLoadListener adListener;

    public YtSplashListener(YtSplashHolder holder, String slotId, String requestId, AdLoadListener adListener,
                            CJSplashListener splashListener, Activity activity, String advertId) {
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
