// Stand-in for the CJ ad SDK's init entry (cj.mobile.CJMobileAd): no ad network SDK is started.
package cj.mobile;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cj.mobile.core.AdLog;
import cj.mobile.core.AdSdkConfig;
import cj.mobile.listener.CJInitListener;

/**
 * Records the app key and marks the SDK initialised, then reports success on the main thread. The
 * per-network flags in AdSdkConfig stay false, as no ad network SDK is present.
 */
public class CJMobileAd {
    public static void init(Application application, String appKey, final CJInitListener listener) {
        AdSdkConfig.appKey = appKey;
        AdSdkConfig.initialized = true;
        AdLog.info("init", "appKey=" + appKey);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.initSuccess();
                }
            }
        });
    }
}
