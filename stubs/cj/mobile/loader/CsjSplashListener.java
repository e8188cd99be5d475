// Stand-in for the CJ ad SDK's Pangle (csj) splash callback relay (cj.mobile.loader.CsjSplashListener).
package cj.mobile.loader;

import android.app.Activity;

import cj.mobile.listener.CJSplashListener;

import com.bytedance.sdk.openadsdk.TTAdNative;

/** Relays the network's no-fill answer to the holder, which reports the slot failed once. */
public class CsjSplashListener implements TTAdNative.CSJSplashAdListener {
    private final CsjSplashHolder holder;
    private final String slotId;
    private final String requestId;

    public CsjSplashListener(CsjSplashHolder holder, String slotId, String requestId, Activity activity,
                             String advertId, CJSplashListener splashListener) {
        this.holder = holder;
        this.slotId = slotId;
        this.requestId = requestId;
    }

    @Override
    public void onSplashLoadFail(int code, String msg) {
        holder.fail(slotId, requestId, holder.loadListener, code + "-" + msg);
    }
}
