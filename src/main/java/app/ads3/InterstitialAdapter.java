/*
 * Loads and shows a UnifiedInterstitialAD through the shared AdapterBase callbacks. loadAd must
 * run createAd, configureVideo and loadAD in that order, because the later steps use the
 * interstitialAd field that createAd sets. When the SDK reports onRenderSuccess, the adapter adds
 * a media listener for native video, registers showWhenReady as the renderer and installs the
 * download-confirm listener. When callbacks later invoke the renderer, showAd checks the ad is
 * still valid, then either shows it or reports a failure. Load failures and video errors go back
 * through callbacks; the other listener methods do nothing.
 */
package app.ads3;

import android.app.Activity;
import android.view.ViewGroup;

import com.evsarel.sdk.duotsdk.ExParams;
import com.google.gson.Gson;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import ads.normal.loader.AdCallbacks;
import ads.normal.loader.AdViewHelper.AdLog;
import ads.normal.loader.AdViewHelper.DownloadConfirm.DownloadConfirmHelper;
import ads.normal.loader.AdapterBase;

public class InterstitialAdapter extends AdapterBase implements UnifiedInterstitialADListener,UnifiedInterstitialMediaListener {

    public boolean downloadConfirm =true;
    /**
     * Holds the posId given to the most recent createAd call, and is compared against the next
     * call's posId.
     */
    public String loadedPosId;
    public UnifiedInterstitialAD interstitialAd;

    public InterstitialAdapter(Activity ctx, String posId, ExParams lp,AdCallbacks.AdListener adConfigLoadListener, AdCallbacks.AdCallback listener) {
        super(ctx, posId,lp, adConfigLoadListener,listener);
    }

    //广告关闭
    @Override
    public void onADClosed() {
        if (listener!=null){
            listener.onAdClosed();
        }
    }

    //广告被点击
    @Override
    public void onADClicked() {
        callbacks.onClick();
    }

    //广告曝光
    @Override
    public void onADExposure() {
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onNoAD(AdError error) {
        //广告请求失败回调
        Map<String, String> extra = new HashMap<>();
        extra.put("posId", posId);
        // Unlike the banner adapter, every load failure is reported here; nothing limits it to one
        // report.
        callbacks.reportError(new  Gson().toJson(extra),error.getErrorCode() + "", error.getErrorMsg());
    }

    @Override
    public void onVideoCached() {
    }


    @Override
    public void onRenderSuccess() {
        // The media listener is attached only for the NATIVE_VIDEO pattern, so onVideoError and
        // the other video callbacks arrive only for video ads.
        if(interstitialAd.getAdPatternType() == AdPatternType.NATIVE_VIDEO){
            interstitialAd.setMediaListener(this);
        }
        callbacks.setRenderer(this::showWhenReady);
        // When downloadConfirm is false, the lambda confirms at once and skips the dialog; when it
        // is true, confirming also calls listener.startDown.
        interstitialAd.setDownloadConfirmListener(
                this.downloadConfirm ? DownloadConfirmHelper.wrap(new DownloadConfirmCallBack() {
            @Override
            public void onConfirm() {
                if (listener!=null){
                    listener.startDown();
                }
            }

            @Override
            public void onCancel() { }
        }) : (activity1, type, message, back) -> back.onConfirm());

    }

    //渲染失败
    @Override
    public void onRenderFail() {

    }

    //视频组件初始化
    @Override
    public void onVideoInit() {
    }

    //视频加载中
    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady(long l) {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError(AdError error) {
        // The video error code is turned into a string and reported as a show failure.
        callbacks.onShowFailed(error.getErrorCode()+"", error.getErrorMsg());
    }

    @Override
    public void onVideoPageOpen() {

    }

    @Override
    public void onVideoPageClose() {

    }

    //设置是否开启弹窗
    public InterstitialAdapter setDownloadConfirm(boolean state){
        this.downloadConfirm = state;
        return this;
    }

    public void loadAd(){
        interstitialAd = createAd(posId);
        // This depends on interstitialAd having been set by createAd on the line above.
        configureVideo();//视频配置
        interstitialAd.loadAD();
    }

    //广告准备
    private void showWhenReady(ViewGroup view, Object extra){
        showAd();
    }
    //展示广告
    public final void showAd(){
        // Fails when nothing has been loaded or the loaded ad is no longer valid. onShowSuccess is
        // reported before show is called, so it marks a valid ad, not a confirmed display.
        if (interstitialAd != null&&interstitialAd.isValid()) {
            callbacks.onShowSuccess();
            interstitialAd.show(activity);
        } else {
            AdLog.print("请加载广告后再进行展示 ！ ");
            // No error code exists for this case, so null is passed with the message.
            callbacks.onShowFailed(null,"请加载广告后再进行展示 ！ ");
        }
    }

    //创建广告
    public final UnifiedInterstitialAD createAd(String posId) {
        // Any earlier ad is closed and destroyed before it is replaced.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // The ad is rebuilt for every request, since any earlier instance has been destroyed.
        if (!posId.equals(this.loadedPosId)||interstitialAd==null){
            Activity ctx = this.activity;
            this.loadedPosId=posId;
            interstitialAd = new UnifiedInterstitialAD(ctx,this.loadedPosId, this);
        }
        // Each request gets fresh LoadAdParams whose dev extra tags it with custom_key set to
        // interstitial.
        Map<String, String> map = new HashMap<>();
        map.put("custom_key", "interstitial");
        LoadAdParams params = new LoadAdParams();
        params.setDevExtra(map);
        interstitialAd.setLoadAdParams(params);


        return interstitialAd;
    }
    //配置播放策略
    public final void configureVideo() {
        // Autoplay starts muted, while the detail page plays with sound.
        VideoOption videoOption =new  VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) //Wi-Fi 下自动播放
                .setDetailPageMuted(false)
                .build();
        interstitialAd.setVideoOption(videoOption);
        // The minimum of 5 and maximum of 61 are handed to the SDK as the allowed video duration
        // range.
        interstitialAd.setMinVideoDuration(5);
        interstitialAd.setMaxVideoDuration(61);
    }
}
