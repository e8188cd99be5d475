/*
 * Requests one feed ad through the TTAdSdk and renders it as a template ad inside a container that
 * the host supplies. loadAd builds the slot and both listeners. The feed listener stores the first
 * returned ad in feedAd and offers addFeedView through showListener.onAddView. addFeedView records
 * the container and starts rendering, after which the render listener replaces the container's
 * children with the ad view. feedAd and container are shared state set by these callbacks, so
 * renderAd and removeAdViews depend on them being set first.
 */
package ads.express.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.evsarel.sdk.duotsdk.ExParams;

import java.util.List;

import ads.normal.loader.AdCallbacks;
import ads.normal.loader.AdViewHelper;
import ads.normal.loader.AdapterBase;

/**
 * 信息流加载展示框架
 */
public class ExpressFeedAd extends AdapterBase {
    public String codeId;
    public TTFeedAd feedAd;
    public ViewGroup container;
    public TTAdNative.FeedAdListener feedListener;
    public MediationExpressRenderListener renderListener;

    /**
     * Stores codeId, which requestFeedAd puts into the AdSlot.
     */
    public ExpressFeedAd(Activity activity, String codeId, ExParams exParams, AdCallbacks.AdListener showListener, AdCallbacks.AdCallback closeListener) {
        super(activity, codeId, exParams, showListener, closeListener);
        this.codeId = codeId;
        removeAdViews(); //如果包含广告，清除
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        // feedAd stays null until a load succeeds, so destroy only runs on an ad that was
        // received.
        if (feedAd != null) {
            feedAd.destroy();
        }
    }

    @Override
    public void loadAd() {
        requestFeedAd();
    }

    /**
     * Builds both listeners anew; requestFeedAd calls this before loadFeedAd so the feed listener
     * it passes is set, and renderAd later attaches renderListener to the ad.
     */
    public final void initListeners() {
        feedListener = new TTAdNative.FeedAdListener() {
            /**
             * 加载失败回调
             *
             * @param code 错误类型码
             * @param msg  错误描述
             */
            @Override
            public void onError(int code, String msg) {
                reportError("" + code, msg);
            }

            /**
             * 加载成功
             *
             * @param ttFeedAds 拉取成功信息流广告列表；
             */
            @Override
            public void onFeedAdLoad(List<TTFeedAd> ttFeedAds) {
                // Only the first ad is used, matching the single ad requested. The assignment
                // inside the condition stores it in feedAd, and a null list, an empty list or a
                // null first element each report an error with an empty code.
                if (ttFeedAds == null || ttFeedAds.size() <= 0
                        || (feedAd = ttFeedAds.get(0)) == null) {
                    reportError("", "feed load success, but list is null");
                    return;
                }
                if (showListener != null) {
                    // Showing is deferred: the host gets a callback and chooses when, and into
                    // which container, the ad is placed.
                    showListener.onAddView((container, extra) -> addFeedView(container, extra));
                }
            }

           private void addFeedView(ViewGroup container, Object extra) {
               // A wrapper whose removeView and removeAllViews also clear the ad container and
               // notify closeListener, so removing views through it counts as closing the ad.
               ViewGroup rootView = new FrameLayout(container.getContext()) {
                   @Override
                   public void removeAllViews() {
                       super.removeAllViews();
                       onChildRemoved();
                   }

                   @Override
                   public void removeView(View view) {
                       super.removeView(view);
                       onChildRemoved();
                   }

                   public final void onChildRemoved() {
                       removeAdViews();
                       if (closeListener != null) {
                           closeListener.onAdClosed();
                       }
                   }
               };
               container.addView(rootView);
               // The container must be recorded before renderAd, because the render callbacks and
               // removeAdViews work on it.
               ExpressFeedAd.this.container = container;
               renderAd();
           }

            public void reportError(String code, String message) {
                if (showListener != null) {
                    showListener.onError(null, code, message);
                }
            }
        };

        renderListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (showListener != null) {
                    showListener.onShowFailed("" + code, msg);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                // Clears everything in the container, including the wrapper added in addFeedView,
                // then places the SDK's rendered view directly in the container.
                if (feedAd != null) {
                    View feedAdView = feedAd.getAdView(); //广告原始View
                    removeAdViews();
                    container.addView(feedAdView);//展示在自定义容器中
                }
            }

            @Override
            public void onAdShow() {
                if (showListener != null) {
                    showListener.onShowSuccess();
                }
            }

            @Override
            public void onAdClick() {
                if (showListener != null) {
                    showListener.onAdClick();
                }
            }
        };
    }

    public final void requestFeedAd() {
        // Width comes from the banner size in exParams and height is passed as 0. Only one ad is
        // requested, which is why onFeedAdLoad reads index 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                // 宽度取Banner宽度
                .setImageAcceptedSize(exParams.getBannerSize().width(), 0)
                .setAdCount(1) //请求广告数量为1
                .build();
        TTAdNative tTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        initListeners();
        tTAdNative.loadFeedAd(adSlot, feedListener);
    }

    public final void removeAdViews() {
        // Does nothing until a container is recorded, or when the container is already empty.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews(); //清除广告View
        }
    }

    /**
     * Called from addFeedView once feedAd and container are set. A non-template ad is reported
     * through onShowFailed, and the dislike callback, render listener and render call follow.
     */
    public final void renderAd() {
        if (!feedAd.getMediationManager().isExpress()) {
            AdViewHelper.AdLog.log("只能显示信息流模板广告！！");
            if (showListener != null) {
                showListener.onShowFailed(null, "只能显示信息流模板广告！！");
            }
        }
        feedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            /**
             * 点击关闭回调
             */
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason clears the ad from the container; cancelling or
                // showing the dislike panel needs no action.
                removeAdViews();
            }

            /**
             * 点击取消按钮回调
             */
            @Override
            public void onCancel() {

            }

            /**
             * 显示dislike模块回调
             */
            @Override
            public void onShow() {

            }
        });
        // The listener is attached before render so that onRenderSuccess can place the view.
        feedAd.setExpressRenderListener(renderListener);
        feedAd.render();
    }
}
