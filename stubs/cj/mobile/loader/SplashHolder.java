// Stand-in for the CJ ad SDK's per-source splash holder base (part of cj.mobile.loader).
package cj.mobile.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cj.mobile.core.AdLoadListener;
import cj.mobile.core.AdLog;
import cj.mobile.core.AdReporter;

/**
 * State of one source's splash request. A slot answers once: either through its network callback
 * or through the timeout message CJSplash posts to timeoutHandler (message obj = slot id); the one
 * that comes second is ignored. Subclasses keep the "answered" mark (a per-slot map or a flag).
 */
public abstract class SplashHolder {
    protected final String platform;
    public int price;
    public AdLoadListener loadListener;
    public String requestId;
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            fail((String) msg.obj, requestId, loadListener, "timeout");
        }
    };

    protected SplashHolder(String platform) {
        this.platform = platform;
    }

    /** Marks the slot answered; false when it already was. */
    protected abstract boolean answer(String slotId);

    /** Reports the slot as failed to the load listener, unless the slot already answered. */
    void fail(String slotId, String reqId, AdLoadListener listener, String msg) {
        if (!answer(slotId)) {
            return;
        }
        AdReporter.reportError(platform, slotId, reqId, msg);
        AdLog.info("splash", platform + "-" + slotId + "-" + msg);
        if (listener != null) {
            listener.onError(platform, slotId);
        }
    }

    /** Bid result for this source: it won, the second price is given. */
    public void onBidWin(int secondPrice) {
        AdLog.debug("bid-win", platform + "-" + price + "-" + secondPrice);
    }
}
