// Stand-in for the CJ ad SDK's supply (house ad) splash loader (cj.mobile.loader.SupplySplashLoader).
package cj.mobile.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cj.mobile.core.AdLoadListener;
import cj.mobile.core.AdLog;
import cj.mobile.core.AdReporter;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.supply.ViewSplashHolder;

/** The stand-in has no house ads, so a supply load reports the "sup" source failed on the main thread. */
public class SupplySplashLoader {
    /** The loaded supply ad; null while none was loaded. */
    public ViewSplashHolder viewHolder;

    public void load(Activity activity, final String advertId, final String requestId, CJSplashListener splashListener,
                     final AdLoadListener adListener) {
        AdReporter.reportLoad("sup", advertId, requestId);
        new Handler(Looper.getMainLooper()).post(() -> {
            AdReporter.reportError("sup", advertId, requestId, "no supply ad");
            AdLog.info("splash", "sup-" + advertId + "-no supply ad");
            adListener.onError("sup", advertId);
        });
    }
}
