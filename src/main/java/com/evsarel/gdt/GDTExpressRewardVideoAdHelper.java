/*
 * Wraps a reward video ad from the com.qq.e SDK behind the AdapterBase listener contract. loadAd
 * builds the ad through createAd and starts loading it. When the video is cached, the SDK callback
 * sets the download-confirm behaviour, checks that the ad is still valid, and hands the listener a
 * show handler. Calling that handler stores the caller's RewardVideoAdCallback in adCallback and
 * shows the ad. Later expose, complete and reward events are then forwarded to adCallback and
 * listener. The anonymous listener reads and writes the shared fields rewardVideoAd, loaded,
 * adCallback and downloadConfirm.
 */
package com.evsarel.gdt;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import ads.normal.loader.AdViewHelper.Compliance.DownloadConfirmHelper;
import ads.normal.loader.AdapterBase;
import ads.normal.loader.AdCallbacks;

public class GDTExpressRewardVideoAdHelper extends AdapterBase
{

    public static final String TAG = GDTExpressRewardVideoAdHelper.class.getSimpleName();

    /**
     * Assigned in loadAd before loadAD is called, so the SDK callbacks in createAd reach the ad
     * through this field rather than through a local.
     */
    public RewardVideoAD rewardVideoAd;
    public boolean loaded;
    /**
     * Set only by showAd; onADExpose, onVideoComplete and onReward dereference it, so those events
     * expect showAd to have run first.
     */
    public DUOTSDK.RewardVideoAdCallback adCallback;
    /**
     * True routes download prompts through DownloadConfirmHelper.wrap; false confirms them at
     * once. It is read when the video is cached, so it can still be changed after loadAd.
     */
    public boolean downloadConfirm = true;

    public GDTExpressRewardVideoAdHelper(Activity activity, String posId, ExParams exParams, AdCallbacks.AdListener listener, AdCallbacks.AdCallback closeCallback)
    {
        super(activity, posId, exParams, listener, closeCallback);
    }

    public void loadAd(ExParams exParams)
    {
        // The field must be assigned before loadAD so that onVideoCached sees a non-null ad and
        // does not return early.
        rewardVideoAd = createAd(exParams);
        rewardVideoAd.loadAD();
    }

    /**
     * 设置是否下载二次确认
     */
    public GDTExpressRewardVideoAdHelper setDownloadConfirm(boolean downloadConfirm)
    {
        this.downloadConfirm = downloadConfirm;
        return this;
    }

    /**
     * Returns a configured but unloaded ad; loading starts only when loadAD is called on it, as
     * loadAd does.
     */
    public final RewardVideoAD createAd(ExParams exParams)
    {
        RewardVideoAD video = new RewardVideoAD(activity, posId, new RewardVideoADListener()
        {
            @Override
            public void onADLoad()
            {
                loaded = true;
            }

            @Override
            public void onVideoCached()
            {
                if (rewardVideoAd == null)
                {
                    return;
                }
                // With confirmation on, the wrapped dialog calls onConfirm only on user approval,
                // which triggers closeCallback.startDown; the lambda branch approves immediately
                // and skips startDown.
                rewardVideoAd.setDownloadConfirmListener(downloadConfirm ? DownloadConfirmHelper.wrap(new DownloadConfirmCallBack()
                {
                    @Override
                    public void onConfirm()
                    {
                        if (closeCallback != null)
                        {
                            closeCallback.startDown();
                        }
                    }

                    @Override
                    public void onCancel()
                    {

                    }
                }) : (context, style, data, callback) ->
                {
                    callback.onConfirm();
                });

                // An expired ad reports an error and returns before the show handler is
                // registered, so the listener never gets a way to show it.
                if (!rewardVideoAd.isValid())
                {

                    listener.onError(null, null, "激励视频广告已过期，请再次请求广告后进行广告校验！");
                    return;
                }

                // The show handler is installed only after caching and a validity check pass.
                listener.setShowHandler((target, wrapCallback) -> showAd(target, wrapCallback));
            }

            @Override
            public void onADShow()
            {

            }

            @Override
            public void onADExpose()
            {
                // hasShown separates a real display, which is reported as a show success, from an
                // exposure reported as a show failure.
                if (rewardVideoAd.hasShown())
                {
                    adCallback.onADShow();
                    //视频播放成功，回调给第三方
                    listener.onShowSuccess();
                }
                else
                {
                    listener.onShowFailed(null, "广告可能被遮挡");
                }

            }


            @Override
            public void onADClick()
            {
                listener.onClick();
            }

            @Override
            public void onVideoComplete()
            {
                adCallback.onVideoComplete();
            }

            @Override
            public void onADClose()
            {
                if (closeCallback != null)
                {
                    closeCallback.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError)
            {
                // The numeric error code is turned into a string for the listener's code argument.
                listener.onError(null, adError.getErrorCode() + "", adError.getErrorMsg());
            }

            private void showAd(ViewGroup target, Object o)
            {
                // A null callback is replaced with a no-op so that later adCallback calls still
                // have a target.
                if (o == null)
                {
                    o = new DUOTSDK.RewardVideoAdCallback()
                    {
                        @Override
                        public void onADShow()
                        {

                        }

                        @Override
                        public void onReward()
                        {

                        }

                        @Override
                        public void onVideoComplete()
                        {

                        }

                        @Override
                        public void onSkip()
                        {

                        }
                    };
                }
                // A non-null argument that is not a RewardVideoAdCallback throws
                // ClassCastException here.
                adCallback = (DUOTSDK.RewardVideoAdCallback) o;
                rewardVideoAd.showAD(activity);
            }

            @Override
            public void onReward(Map<String, Object> map)
            {
                adCallback.onReward();
            }

        }, true);

        video.setNegativeFeedbackListener(() ->
        {
            Log.i(TAG, "onComplainSuccess");
        });
        // Server-side verification options are set only when exParams is given; empty customData
        // or userId values are left out of the builder.
        if (exParams != null)
        {
            ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
            if (!TextUtils.isEmpty(exParams.customData))
            {
                builder.setCustomData(exParams.customData);
            }
            if (!TextUtils.isEmpty(exParams.userId))
            {
                builder.setUserId(exParams.userId);
            }
            video.setServerSideVerificationOptions(builder.build());
        }

        // Tags the load request with a fixed developer extra key and value.
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("custom_key", "reward_video");
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(extraInfo);
        video.setLoadAdParams(loadAdParams);

        return video;
    }
}
