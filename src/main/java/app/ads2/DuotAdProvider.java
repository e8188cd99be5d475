/*
 * Starts the KsAdSDK once per process and sends each ad load request to a helper class chosen by
 * the ad type configured for its code. init either returns early when the shared static flag is
 * already set, or hands the SDK a callback. Both the failure and the success callback lead to
 * markInitialized, so the banner is reported ready whether or not SDK startup worked.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.evsarel.ks.FullScreenVideoAdHelper;
import com.evsarel.ks.RewardVideoAdHelper;
import com.evsarel.ks.SplashScreenViewHelper;
import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

import app.loader.base.util.AppUtil;
import ads.normal.loader.BannerAd;
import app.loader.base.AdManager;
import ads.normal.loader.AdCallbacks;

public class DuotAdProvider extends AdCallbacks {

    /**
     * Process-wide flag, volatile so a write on one thread is seen by init calls on another; it is
     * set only after onReady has run.
     */
    public static volatile boolean initialized;

    @Override
    public void init(Application app, BannerAd banner) {
        // A repeat init skips SDK setup but still reports this banner ready, so every caller gets
        // its onReady.
        if (initialized) {
            markInitialized(banner);
            return;
        }

        KsAdSDK.init(app, new SdkConfig.Builder()
                .appId(appId)
                .appName(getAppName(app))
                .showNotification(true)
                .debug(DUOTSDK.sdkConfig.debug)
                .setInitCallback(new KsInitCallback() {
                    // Failure is handled like success: the provider still marks itself
                    // initialized, so later init calls will not retry the SDK start.
                    @Override
                    public void onFail(int i, String s) {
                        notifyListener(DuotAdProvider.this, banner);
                    }

                    @Override
                    public void onSuccess() {
                        notifyListener(DuotAdProvider.this, banner);
                    }
                })
                .build());
    }

    /**
     * Reports the banner ready first, then sets the shared flag so later init calls take the early
     * return.
     */
    public final void markInitialized(BannerAd banner) {
        onReady(banner);
        initialized = true;
    }

    @Override
    public void loadAd(Activity activity, long code, ExParams params, AdCallbacks.AdListener listener, AdCallback callback) {
        // Reads the configured type for this code and starts at most one helper, since every
        // matched branch returns. A type matching none of the six branches loads nothing and calls
        // neither the listener nor the callback.
        int type = adConfigs.get(code).appAdTypeId;
        if (type == AdManager.AdType.TYPE_SPLASH.typeId) {
            new SplashScreenViewHelper(activity, adIds.get(code), params, listener, callback).load();
            return;
        }
        if (type == AdManager.AdType.TYPE_DY_INFO_FLOW.typeId) {
            new FeedAdHelper(activity, adIds.get(code), params, listener, callback).load();
            return;
        }
        if (type == AdManager.AdType.TYPE_INCENTIVE_VIDEO.typeId) {
            // The reward and full-screen video helpers are started with loadAd() rather than
            // load().
            new RewardVideoAdHelper(activity, adIds.get(code), params, listener, callback).loadAd();
            return;
        }
        // Banner requests use FeedAdHelper with the same arguments as the info-flow type.
        if (type == AdManager.AdType.TYPE_BANNER.typeId) {
            new FeedAdHelper(activity, adIds.get(code), params, listener, callback).load();
            return;
        }
        if (type == AdManager.AdType.TYPE_INSERT_SCREEN.typeId) {
            new InsertScreenAdHelper(activity, adIds.get(code), params, listener, callback).load();
            return;
        }
        if (type == AdManager.AdType.TYPE_VIDEO_PATCH.typeId) {
            new FullScreenVideoAdHelper(activity, adIds.get(code), params, listener, callback).loadAd();
        }
    }

    /**
     * Single entry point for both SDK init callbacks; it only delegates to markInitialized.
     */
    public static void notifyListener(DuotAdProvider provider, BannerAd banner) {
        provider.markInitialized(banner);
    }

    public String getAppName(Context ctx) {
        return AppUtil.getAppName(ctx);
    }
}
