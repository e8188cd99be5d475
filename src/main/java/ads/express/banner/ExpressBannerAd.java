/*
 * Loads one express banner ad through TTAdSdk and places its view into a container that the host
 * supplies later. loadBanner works out the slot size, builds the three listeners and starts the
 * request. A non-empty result stores the first ad and gives the host a render callback. When the
 * host calls it with a ViewGroup, a helper view is added, the container is stored and renderAd
 * swaps in the ad view. The fields expressAd and container carry state between these steps, and a
 * dislike selection clears the container and reports the ad closed.
 */
package ads.express.banner;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evsarel.sdk.duotsdk.ExParams;

import java.util.List;

import ads.normal.loader.AdCallbacks;
import ads.normal.loader.AdViewHelper;
import ads.normal.loader.AdapterBase;

public class ExpressBannerAd extends AdapterBase {
    /**
     * Set only when the host invokes the render callback; renderAd and clearContainer leave the
     * view tree alone while it is null.
     */
    public ViewGroup container;
    /**
     * Holds only the first ad of a load result and stays null until a non-empty list arrives.
     */
    public TTNativeExpressAd expressAd;
    public TTAdNative.NativeExpressAdListener adLoadListener;
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    public String codeId;

    public ExpressBannerAd(Activity activity, String codeId, ExParams params, AdCallbacks.AdListener listener, AdCallbacks.AdCallback callback) {
        super(activity, codeId, params, listener, callback);
        this.codeId = codeId;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        // Null when no non-empty load has arrived, so there is nothing to destroy.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /**
     * Builds all three listeners anew on each call; loadBanner calls it just before the request,
     * so the SDK never receives a null adLoadListener.
     */
    public void initListeners() {
        adLoadListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    // No ad object exists yet, hence the null first argument; the numeric code is
                    // passed as text, so 40001 becomes "40001".
                    listener.onLoadFailed(null, code + "", message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is reported as a failure without a code, so the host never
                // gets a success callback with nothing to render.
                if (ads == null || ads.size() <= 0) {
                    if (listener != null) {
                        listener.onLoadFailed(null, null, "banner load success, but list is null");
                    }
                    return;
                }
                expressAd = ads.get(0);
                if (listener != null) {
                    // The host gets a callback rather than a view, and nothing is shown until it
                    // calls back with a ViewGroup.
                    listener.onLoadSuccess((group, data) -> addLoadedView(group, data));
                }
            }

            private void addLoadedView(ViewGroup group, Object data) {
                // Placeholder child that reports the ad as closed once the host clears the container
                FrameLayout helperView = new FrameLayout(group.getContext()) {
                    @Override
                    public void removeAllViews() {
                        super.removeAllViews();
                        onContainerRemoved();
                    }

                    @Override
                    public void removeView(View view) {
                        super.removeView(view);
                        onContainerRemoved();
                    }

                    public final void onContainerRemoved() {
                        clearContainer();
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }
                };
                // The helper becomes a child of the container first; renderAd then clears the
                // container, which removes this helper along with any earlier content before the
                // ad view goes in.
                group.addView(helperView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Must be stored before renderAd, which skips adding the view while container is
                // null.
                container = group;
                renderAd();
            }
        };

        interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (listener != null) {
                    listener.onShowSuccess();
                }
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                if (listener != null) {
                    listener.onShowFailed(code + "", message);
                }
            }

            // Nothing happens here; the ad view is already in the container, and the host learns
            // of display through onAdShow.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }
        };

        dislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike option empties the container and reports the ad as closed.
                clearContainer();
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * Listeners are attached before the view is fetched, so clicks, shows and render failures
     * reach the host; interactionListener and dislikeCallback come from initListeners, which
     * loadBanner runs before loading.
     */
    public final void renderAd() {
        if (expressAd != null) {
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, dislikeCallback);
            View adView = expressAd.getExpressAdView();
            if (adView != null && container != null) {
                // Clearing first leaves exactly one child, the ad view, even when renderAd runs
                // again.
                clearContainer();
                container.addView(adView);
            }
        } else {
            if (listener != null) {
                listener.onShowFailed(null, "请先加载广告");
            }
        }
    }

    public final void clearContainer() {
        // Skips removeAllViews when the container is missing or already empty.
        if (container != null && container.getChildCount() != 0) {
            container.removeAllViews();
        }
    }

    public void loadBanner() {
        Rect bannerSize = bannerConfig.getBannerSize();
        int size_width = bannerSize.width();
        int size_height = bannerSize.height();

        int bannerWidth = AdViewHelper.InfoFlowAdHelper.dpToPx(activity, 320f);
        int bannerHeight = AdViewHelper.InfoFlowAdHelper.dpToPx(activity, 150f);
        // A configured width replaces the 320 by 150 dp default. A height of 0 takes 0.46875 of
        // the width, so 640 becomes 300. A negative height keeps the 150 dp default, and a width
        // of 0 or less ignores the height too.
        if (size_width > 0) {
            bannerWidth = size_width;
            if (size_height == 0) {
                bannerHeight = (int) (size_width * 0.46875f);
            } else if (size_height > 0) {
                bannerHeight = size_height;
            }
        }

        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(bannerWidth, bannerHeight)
                .build();

        // A fresh TTAdNative is created for each load, bound to the current activity.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        this.initListeners();
        ttAdNative.loadBannerExpressAd(slot, adLoadListener);
    }

}
