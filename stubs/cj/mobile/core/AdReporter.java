// Stand-in for the CJ ad SDK's server calls (cj.mobile.core.AdReporter): no ad server here, so a request fails; load reports go to the log.
package cj.mobile.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

/**
 * post answers on the main thread with an IOException: there is no ad server to ask. The load,
 * error and result reports are written to the log only; the stand-in has no statistics server.
 */
public class AdReporter {

    public static void post(Context context, String url, Map<String, Object> params, final AdHttpCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new IOException("no ad server here: " + url));
            }
        });
    }

    public static void reportLoad(String plat, String slotId, String requestId) {
        AdLog.debug("report-load", plat + "-" + slotId + "-" + requestId);
    }

    public static void reportError(String plat, String slotId, String requestId, String msg) {
        AdLog.debug("report-error", plat + "-" + slotId + "-" + requestId + "-" + msg);
    }

    public static void reportResult(Context context, String advertId, String requestId) {
        AdLog.debug("report-result", advertId + "-" + requestId);
    }
}
