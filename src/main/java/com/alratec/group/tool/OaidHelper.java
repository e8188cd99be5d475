/*
 * Resolves a device identifier and caches it under the "__OAID__" config key and in the app info.
 * Two callbacks take results from identifier providers and store any non-empty value; an empty
 * value falls back to getOaid, which returns the cached value or tries oaid, IMEI, serial number
 * and Android ID in that order. Static fields hold the enabled flag and result code set through
 * setStatus.
 */
package com.alratec.group.tool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alratec.group.AdSdk;
import com.alratec.group.core.AdManager;
import com.alratec.group.device.oaid.OaidRequest;
import com.alratec.group.model.OaidProvider;
import com.alratec.group.model.SdkInfo;

public class OaidHelper {
    public static String TAG = "OaidUtil";
    /***
     * 应用加载时 oaid init status
     */
    public static int resultCode;
    /**
     * 应用加载时 oaid enabled
     */
    public static boolean oaidEnabled = true;
    public static boolean isOaidVersionMatch() {
        boolean isMatch = false;
        try {
            String sdkVersion = AdSdk.getSdkVersion();
            if (!TextUtils.isEmpty(sdkVersion) && sdkVersion.contains(".")) {
                String[] split = sdkVersion.split("\\.");
                // Only versions shaped "1.0.N" with N at most 25 match, so "1.0.25" matches but
                // "1.0.26" and "1.1.0" do not; a non-numeric third part throws, which is caught
                // and leaves the result false.
                if (split.length == 3 && "1".equals(split[0]) && "0".equals(split[1]) && Integer.parseInt(split[2]) <= 25) {
                    isMatch = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "Oaid isMatchOaidVersion:" + isMatch);
        return isMatch;
    }

    public static void setOaidEnabled(boolean oaidEnabled) {
        OaidHelper.oaidEnabled = oaidEnabled;
    }

    /**
     * 获取 oaid sdk callback
     */
    public static MiitHelper.IdsCallback miitListener = new MiitHelper.IdsCallback() {
        // oaid 回调
        @Override
        public void onOaidResult(Context context, @NonNull String oaid) {
            Log.e(TAG, "Miit Oaid:" + oaid);
            if (!TextUtils.isEmpty(oaid)) {
                ConfigStore.putConfig(context, "__OAID__", oaid);
                if (SdkInfo.getInstance(context).getAppInfo() != null) {
                    SdkInfo.getInstance(context).getAppInfo().saveOaid(oaid);
                }
            }else{
                // When the provider returns nothing, the cached or fallback identifier is resolved
                // first, and then a second lookup through OaidRequest is started with
                // codeListener.
                getOaid(context);
            }
            if(TextUtils.isEmpty(oaid)){
                new OaidRequest(codeListener).start(context);
            }
        }
    };
    /**
     * 获取 oaid sdk callback
     */
    public static OaidRequest.OaidCallback codeListener = new OaidRequest.OaidCallback() {
        // oaid 回调
        @Override
        public void onOaidResult(@NonNull String oaid) {
            Log.e(TAG, "Code Oaid:" + oaid);
            // This callback gets no Context, so it relies on AdManager already holding one.
            Context context=AdManager.getInstance().getContext();
            if (!TextUtils.isEmpty(oaid)) {
                ConfigStore.putConfig(context, "__OAID__", oaid);
                if (SdkInfo.getInstance(context).getAppInfo() != null) {
                    SdkInfo.getInstance(context).getAppInfo().saveOaid(oaid);
                }
            }else{
                getOaid(context);
            }
        }
    };


    public static String getOaid(Context context) {
        // A cached non-empty value skips the whole fallback chain; a missing entry comes back as
        // "".
        String oaid = (String) ConfigStore.getConfig(context.getApplicationContext(), "__OAID__", "");
        if (TextUtils.isEmpty(oaid)) {
            SdkInfo sdkInfo = SdkInfo.getInstance(context.getApplicationContext());
            // Initialize only once, so that getAppInfo has data to read.
            if (!sdkInfo.initialized) {
                sdkInfo.init();
            }
            OaidProvider appInfo = sdkInfo.getAppInfo();
            if (appInfo == null) {
                // Returns an empty string, not null, when no app info is available.
                return "";
            }
            // fall back to other device identifiers when no oaid is available
            oaid = appInfo.getOaid();
            if (TextUtils.isEmpty(oaid)) {
                oaid = appInfo.getImei();
            }
            if (TextUtils.isEmpty(oaid)) {
                oaid = appInfo.getSerialNumber();
            }
            if (TextUtils.isEmpty(oaid)) {
                oaid = appInfo.getAndroidId();
            }
            // Only a non-empty result is cached, so a later call tries the chain again.
            if (!TextUtils.isEmpty(oaid)) {
                ConfigStore.putConfig(context.getApplicationContext(), "__OAID__", oaid);
                appInfo.saveOaid(oaid);
            }
        }
        Log.e(TAG, "Get Oaid:" + oaid);
        return oaid;
    }

    /**
     * The enabled flag and the result code are set together from one init result.
     */
    public static void setStatus(boolean status, int code) {
        setOaidEnabled(status);
        OaidHelper.resultCode = code;
    }
}
