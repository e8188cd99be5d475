/*
 * Sends a show request to an ad adapter chosen by format. The request id selects an entry in the
 * inherited config map, whose type code picks the adapter class. The matching code id from codeIds
 * is passed to that adapter before loading starts.
 */
package ads.express.banner;

import android.app.Activity;

import com.evsarel.gromore.GromoreRewardVideoAdHelper;
import com.evsarel.sdk.duotsdk.ExParams;

import ads.normal.loader.AdCallbacks;
import ads.normal.loader.NormalAdManager;

public class AdRouter extends ads.express.app.AdRouter {

    @Override
    public void showAd(Activity activity, long appCfgAndAdShowId, ExParams exParams, AdCallbacks.AdListener l,
                       AdCallbacks.AdCallback adCallback) {
        // The type code comes from the config entry for this id. A code that matches none of the
        // branches below loads nothing and reports nothing.
        int adType = adConfigMap.get(appCfgAndAdShowId).appAdTypeId;
        if (adType == NormalAdManager.AdType.TYPE_SPLASH.code) {
            new SplashAd2(activity, codeIds.get(appCfgAndAdShowId), exParams, l, adCallback).loadAd();
        } else if (adType == NormalAdManager.AdType.TYPE_DY_INFO_FLOW.code) {
            new ExpressFeedAd(activity, codeIds.get(appCfgAndAdShowId), exParams, l, adCallback).loadAd();
        } else if (adType == NormalAdManager.AdType.TYPE_INCENTIVE_VIDEO.code) {
            new GromoreRewardVideoAdHelper(activity, codeIds.get(appCfgAndAdShowId), exParams, l, adCallback).loadAd();
        } else if (adType == NormalAdManager.AdType.TYPE_BANNER.code) {
            // Banners are the only format started through loadBanner. Every other branch builds a
            // fresh adapter and calls loadAd.
            new ExpressBannerAd(activity, codeIds.get(appCfgAndAdShowId), exParams, l, adCallback).loadBanner();
        } else if(adType == NormalAdManager.AdType.TYPE_INSERT_SCREEN.code){
            new FullScreenVideoAdapter(activity, codeIds.get(appCfgAndAdShowId), exParams, l, adCallback).loadAd();
        } else if(adType == NormalAdManager.AdType.TYPE_VIDEO_PATCH.code){
            new VideoPatchAd(activity, codeIds.get(appCfgAndAdShowId), exParams, l, adCallback).loadAd();
        }
    }
}
