// Stand-in for the Pangle (CSJ) ad loader (com.bytedance.sdk.openadsdk.TTAdNative): every request ends with no fill.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/** Without an ad network there is no ad, so each load reports a failure on the main thread. */
public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadFail(int code, String msg);
    }

    public void loadSplashAd(final AdSlot slot, final CSJSplashAdListener listener, int timeoutMs) {
        // timeoutMs is never read; the failure is posted at once, on the next main-loop turn.
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onSplashLoadFail(-1, "no ad for " + slot.codeId + ": no ad network in this build"));
    }
}
