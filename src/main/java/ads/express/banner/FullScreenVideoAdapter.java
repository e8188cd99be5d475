/*
 * Loads a full-screen video ad through the TTAdSdk and shows it as soon as it arrives, reporting
 * results through the listener and callback held by the base class. loadAd picks an orientation,
 * builds the AdSlot, creates both listeners and then sends the request. The load listener keeps
 * the first ad it receives and calls showVideoAd, which attaches the interaction listener and
 * shows the ad on the activity. When the activity is destroyed, the ad's mediation manager is
 * released.
 */
package ads.express.banner;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.evsarel.sdk.duotsdk.ExParams;

import ads.normal.loader.AdCallbacks;
import ads.normal.loader.AdapterBase;

public class FullScreenVideoAdapter extends AdapterBase {

    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Holds the first ad that was delivered; once it is set, handleAd ignores any later
     * deliveries.
     */
    public TTFullScreenVideoAd ttFullScreenVideoAd;
    public TTAdNative.FullScreenVideoAdListener loadListener;
    public String codeId;

    public FullScreenVideoAdapter(Activity activity, String str, ExParams exParams, AdCallbacks.AdListener adListener,AdCallbacks.AdCallback adCallback) {
        super(activity, str, exParams, adListener,adCallback);
        // The same string given to the base class is used as the ad slot id in loadAd.
        this.codeId = str;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        // Both null checks are needed because the activity can be destroyed before any ad has
        // loaded.
        if (this.ttFullScreenVideoAd != null && this.ttFullScreenVideoAd.getMediationManager() != null){
            this.ttFullScreenVideoAd.getMediationManager().destroy();
        }
    }

    public void loadAd() {

        //横竖屏控制
        int orientation = TTAdConstant.VERTICAL;
        // Any orientation other than portrait, such as landscape, requests a horizontal video.
        if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT){
            orientation = TTAdConstant.HORIZONTAL;
        }

        //2.创建AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setOrientation(orientation)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //3.创建TTAdNative对象  创建TTAdNative对象，用于调用广告请求接口
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);

        //初始化监听器
        initListeners();

        //4.请求广告  调用loadFullScreenVideoAd请求广告，并在FullScreenVideoAdListener的回调中处理请求成功或失败的结果
        adNative.loadFullScreenVideoAd(adSlot, loadListener);
    }

    //加载广告回调
    public final void initListeners() {
        // Each call replaces both listeners, so loadAd must call this before the request, and the
        // ad must not be shown before it runs.
        loadListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                //请求失败
                if(adListener != null) {
                    // The numeric error code becomes a string by concatenation, for example 40001
                    // becomes "40001".
                    adListener.onLoadFailed(null, ""+code, message);
                }
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Both the loaded callback and the cached callback pass the ad to handleAd, so
                // whichever comes first shows the ad.
                handleAd(ad);
            }
            @Override
            public void onFullScreenVideoCached() {
            }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                handleAd(ad);
            }

            public final void handleAd(TTFullScreenVideoAd ad) {
                //已有广告时不再重复处理
                if (ttFullScreenVideoAd != null){
                    return;
                }
                ttFullScreenVideoAd = ad;
                //显示广告
                showVideoAd();
            }
        };

        //实际展示过程监听广告生命周期回调
        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() { //广告展示
                if(adListener != null) {
                    adListener.onShowSuccess();
                }
            }
            @Override
            public void onAdVideoBarClick() { //广告的下载bar点击回调
            }
            @Override
            public void onAdClose() { //广告关闭
                // Close events go to adCallback, while show and failure events go to adListener.
                if(adCallback != null) {
                    adCallback.onAdClosed();
                }
            }
            @Override
            public void onVideoComplete() { //视频播放完毕
            }
            @Override
            public void onSkippedVideo() { //跳过视频
            }
        };
    }

    //正式显示视频
    public final void showVideoAd() {
        //5.展示广告
        if (ttFullScreenVideoAd == null) {
            // Within this file, the method is only called after the ad was assigned, so this
            // branch covers outside callers.
            if (adListener!=null) {
                adListener.onShowFailed(null, "请先加载广告或等待广告加载完毕后再调用show方法");
            }
            return;
        }
        //展示全屏广告时设置监听
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
        //传入展示广告的activity
        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
    }
}
