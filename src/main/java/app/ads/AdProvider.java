/*
 * Routes an ad request for a placement id to a helper for that placement's ad format, and
 * initialises the shared ad SDK holder. initSdk passes the current debug flag into
 * TTAdManagerHolder.init, so setDebugEnabled only takes effect if it is called before initSdk.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

import com.evsarel.csj.CSJFullScreenVideoAdHelper;
import com.evsarel.csj.CSJRewardVideoAdHelper;
import com.evsarel.csj.CSJSplashAdHelper;
import com.evsarel.sdk.duotsdk.ExParams;
import com.evsarel.sdk.duotsdk.util.TTAdManagerHolder;

import ads.normal.loader.AdCallbacks;
import ads.normal.loader.BannerAd;
import ads.normal.loader.NormalAdManager;

public class AdProvider extends AdCallbacks {
    public boolean debugEnabled = false;

    /**
     * Each call builds a new helper and starts one load, so no helper state carries over between
     * requests. A type that matches none of the six branches is ignored without notifying the
     * listener or the callback.
     */
    @Override
    public void showAd(Activity activity, long pid, ExParams exParams, AdListener listener, AdCallback callback) {
        // The same pid keys both adConfigs, for the format, and codeIds, for the code id handed to
        // the helper.
        int adType = adConfigs.get(pid).appAdTypeId;
        if (adType == NormalAdManager.AdType.TYPE_SPLASH.code) {
            new CSJSplashAdHelper(activity, codeIds.get(pid), exParams, listener, callback).loadSplash();
        } else if (adType == NormalAdManager.AdType.TYPE_DY_INFO_FLOW.code) {
            new NativeExpressAdHelper(activity, codeIds.get(pid), exParams, listener, callback).loadAd();
        } else if (adType == NormalAdManager.AdType.TYPE_INCENTIVE_VIDEO.code) {
            new CSJRewardVideoAdHelper(activity, codeIds.get(pid), exParams, listener, callback).loadAd();
        } else if (adType == NormalAdManager.AdType.TYPE_BANNER.code) {
            new BannerAdHelper(activity, codeIds.get(pid), exParams, listener, callback).loadAd();
        } else if (adType == NormalAdManager.AdType.TYPE_INSERT_SCREEN.code) {
            new InsertScreenAdHelper(activity, codeIds.get(pid), exParams, listener, callback).loadAd();
        } else if (adType == NormalAdManager.AdType.TYPE_VIDEO_PATCH.code) {
            new CSJFullScreenVideoAdHelper(activity, codeIds.get(pid), exParams, listener, callback).loadAd();
        }
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Sets initialized after the holder init returns and before afterInit receives bannerAd.
     */
    @Override
    public void initSdk(Application application, BannerAd bannerAd) {
        TTAdManagerHolder.init(application, appId, getAppName(), debugEnabled);
        initialized = true;
        afterInit(bannerAd);
    }
}
