/*
 * Starts the ad SDK once per process. init records the download-check flag, then doInit builds a
 * config and calls TTAdSdk.init followed by start. The built config carries a controller that
 * allows alist at most once per two minutes. get returns the SDK's ad manager and throws until
 * doInit has run. The class also provides factories for a delegating custom controller and for
 * fixed segment user info.
 */
package com.evsarel.sdk.duotsdk.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.evsarel.sdk.duotsdk.DUOTSDK;

import java.util.HashMap;
import java.util.Map;

import ads.normal.loader.core.util.AppUtil;

public class TTAdManagerHolder {

    /**
     * Set as soon as start is requested, not when the success callback fires. get therefore works
     * even if start later reports failure.
     */
    public static boolean sInit;
    /**
     * buildConfig reads this flag, so it must be set before doInit runs, which is the order init
     * follows.
     */
    public static boolean downCheck = true;
    public static final String TAG = "TTAdManagerHolder";

    public static void doInit(Context context, String appId, boolean mediation) {
        if (!sInit) {
            // init must come before start, and the callbacks only log the outcome.
            TTAdSdk.init(context, buildConfig(context, appId, mediation));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                }
            });
            sInit = true;
        }
    }

    public static TTAdConfig buildConfig(Context context, String appId, boolean mediation) {
        // Dereferences DUOTSDK.sdkConfig, so that config must already exist when this runs. The
        // app name comes from the context.
        TTAdConfig.Builder builder = new TTAdConfig.Builder().appId(appId).appName(AppUtil.getAppName(context)).debug(DUOTSDK.sdkConfig.debug).useMediation(mediation);
        if (downCheck){
            builder.directDownloadNetworkType();
        }
        // A new controller is created for each built config, so throttling state is not shared
        // between configs.
        builder.customController(new FrequencyLimitController());
        return builder.supportMultiProcess(true).build();
    }

    /**
     * 2 × 60 × 1000 = 120000 ms.
     */
    private static final long INTERVAL = 2 * 60 * 1000L;

    // 两次 alist 之间至少间隔 INTERVAL
    public static class FrequencyLimitController extends TTCustomController {
        /**
         * -1 means alist has never been allowed yet.
         */
        public long mLastRequestTime = -1L;

        @Override
        public boolean alist() {
            long now = System.currentTimeMillis();
            if (mLastRequestTime == -1L){
                mLastRequestTime = now;
                return true;
            }
            if ((now - mLastRequestTime) >= INTERVAL) {
                mLastRequestTime = now;
                return true;
            }
            return false;
        }
    }

    @NonNull
    public static TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        };
    }

    /**
     * Returns new user info on each call, always with the same fixed field values and a two-entry
     * custom map.
     */
    public static MediationConfigUserInfoForSegment getUserInfoForSegment() {
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setUserId("msdk-demo");
        userInfo.setGender("male");
        userInfo.setChannel("msdk-channel");
        userInfo.setSubChannel("msdk-sub-channel");
        userInfo.setAge(999);
        userInfo.setUserValueGroup("msdk-demo-user-value-group");

        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");

        userInfo.setCustomInfos(customInfos);
        return userInfo;
    }

    /**
     * Throws unless doInit has already run in this process.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * Stores the flag before initializing, because buildConfig reads it. If init already happened,
     * the new flag has no effect.
     */
    public static void init(Context context, String appId, boolean checkDown, boolean mediation) {
        downCheck = checkDown;
        doInit(context, appId, mediation);
    }
}
