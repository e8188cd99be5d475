// Stand-in for the seldenix ("yt") ad SDK entry class com.seldenix.ssp.ad.api.u98ddu6dfcu6dfcu9f98u9c7bu6724u9ea4u6dfcu9c7b (name kept as written): every load ends with no fill.
package com.seldenix.ssp.ad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * The SDK's single instance hands out a per-activity splash loader. Without an ad network there is
 * no ad, so a load reports onError on the main thread.
 */
public class u98ddu6dfcu6dfcu9f98u9c7bu6724u9ea4u6dfcu9c7b {
    private static final int NO_FILL = -1;

    private static u98ddu6dfcu6dfcu9f98u9c7bu6724u9ea4u6dfcu9c7b instance;

    /** The SDK's single instance. */
    public static synchronized u98ddu6dfcu6dfcu9f98u9c7bu6724u9ea4u6dfcu9c7b 飝靐灥鱻龘() {
        if (instance == null) {
            instance = new u98ddu6dfcu6dfcu9f98u9c7bu6724u9ea4u6dfcu9c7b();
        }
        return instance;
    }

    /** A splash loader for the activity. */
    public SplashLoader 飝靐灥鱻龘(Activity activity) {
        return new SplashLoader(activity);
    }

    public interface SplashListener {
        void onError(int code, String msg);
    }

    public static class SplashLoader {
        private Activity activity;
        private SplashListener listener;

        SplashLoader(Activity activity) {
            this.activity = activity;
        }

        /** Loads a splash ad for the slot; the second argument is optional (callers pass null). */
        public void 飍鱻譶鱻龘淼朤(final u8b76u8b76u8b76u99abu99ab slot, Object extra, int timeoutMs, SplashListener l) {
            listener = l;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onError(NO_FILL, "no ad for " + slot.posId + ": no ad network in this build");
                }
            });
        }

        /** Sets the activity the ad is shown in. */
        public void 龘馫靐麤龘馫鱻(Activity showActivity) {
            activity = showActivity;
        }

        /** Shows the loaded ad in the container; nothing was loaded, so nothing is added. */
        public void 淼灥淼龘飍馫譶(ViewGroup container) {
        }

        /** Drops the listener and activity so no callback arrives afterwards. */
        public void destroy() {
            listener = null;
            activity = null;
        }
    }
}
