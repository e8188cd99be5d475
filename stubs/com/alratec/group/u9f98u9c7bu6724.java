// Stand-in for the alratec ("zy") splash ad entry class com.alratec.group.u9f98u9c7bu6724 (name kept as written): every load ends with no fill.
package com.alratec.group;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * A splash ad for one placement, reporting to the SDK's own SplashListener. Without an ad network
 * there is no ad, so loading reports onAdFailed(NO_FILL) on the main thread.
 */
public class u9f98u9c7bu6724 {
    private static final int NO_FILL = -1;

    private final String placementId;
    private SplashListener listener;

    public u9f98u9c7bu6724(Activity activity, String placementId, SplashListener listener, long timeoutMs) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Loads the splash ad. */
    public void 飍鱻譶鱻龘淼朤() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailed(NO_FILL);
        });
    }

    /** Shows the loaded ad in the container; nothing was loaded, so nothing is added. */
    public void 鱻龘龘(ViewGroup container) {
    }

    /** Destroys the ad: no callback arrives afterwards. */
    public void 飝靐灥鱻龘() {
        listener = null;
    }
}
