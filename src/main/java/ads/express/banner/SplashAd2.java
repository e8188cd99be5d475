/*
 * Loads and shows a CSJ splash ad through TTAdSdk. loadAd builds the slot, sets up both listeners
 * and starts the load. On render success the ad is kept, and the host gets a callback that puts
 * the splash view into a container it supplies. Show, click and close events then go to listener
 * and adCallback, and activity teardown releases the mediation manager.
 */
package ads.express.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;

import ads.normal.loader.AdCallbacks;
import ads.normal.loader.AdViewHelper;
import ads.normal.loader.AdapterBase;

public class SplashAd2 extends AdapterBase {
    public String codeId = "";

    public SplashAd2(Activity context, String adId, ExParams exParams, final AdCallbacks.AdListener listener,
                     final AdCallbacks.AdCallback adCallback) {
        super(context, adId, exParams, listener, adCallback);
        codeId = adId;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);

        // splashAd stays null until a render succeeds, so an activity destroyed before then has
        // nothing to release.
        if (null != splashAd) {
            if (splashAd.getMediationManager() != null) {
                splashAd.getMediationManager().destroy();
            }
        }
    }

    public void loadAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(AdViewHelper.InfoFlowAdHelper.getWidth(activity),
                        AdViewHelper.InfoFlowAdHelper.getHeight(activity)).build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // This must run before the load call. loadListener is read from its field here, and
        // splashAdListener is attached to the ad once it renders.
        initListeners();
        // The third argument is the load timeout, here set to the largest int.
        mTTAdNative.loadSplashAd(adSlot, loadListener,
                Integer.MAX_VALUE);
    }

    public CSJSplashAd splashAd;
    public TTAdNative.CSJSplashAdListener loadListener;
    public CSJSplashAd.SplashAdListener splashAdListener;
    public ViewGroup container;
    public DUOTSDK.SplashAdCallback callback;

    public void initListeners() {
        loadListener = new TTAdNative.CSJSplashAdListener() {
            // Makes sure a failure is reported only once.
            public boolean failed = false;

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                splashAd = ad;
                splashAd.setSplashAdListener(splashAdListener);
                if (listener == null)
                    return;
                // The host calls this lambda later with its container and callback. Until then the
                // splash view is not attached anywhere.
                listener.onContainerReady((outView, outCallback) -> showSplash(ad, outView, outCallback));
            }

            private void showSplash(CSJSplashAd ad, ViewGroup doutContainer, Object showSplashAdCallback) {
                container = doutContainer;
                // The callback object must be a DUOTSDK.SplashAdCallback, or this cast throws.
                callback = (DUOTSDK.SplashAdCallback) showSplashAdCallback;
                View view = ad.getSplashView();
                AdViewHelper.InfoFlowAdHelper.attachView(view);
                // Clears the container first so the splash view is its only child.
                container.removeAllViews();
                container.addView(view);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                onFail(error.getCode() + "", error.getMsg());
            }

            // Nothing happens on load success, because display waits for onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess() {
            }


            @Override
            public void onSplashLoadFail(CSJAdError error) {
                onFail(error.getCode() + "", error.getMsg());
            }

            // Load and render failures both end here. The failed flag lets only the first one
            // reach listener, and it is always sent with a null ad.
            public void onFail(String code, String msg) {
                if (null != listener && !failed) {
                    failed = true;
                    listener.onAdFail(null, code, msg);
                }
            }
        };
        splashAdListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                if (null != listener)
                    listener.onShowSuccess();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                if (null != listener)
                    listener.onAdClick();
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // A close goes to adCallback rather than listener, whatever the closeType.
                if (null != adCallback)
                    adCallback.onAdClosed();
            }
        };
    }
}
