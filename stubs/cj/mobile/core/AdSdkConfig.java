// Stand-in for the CJ ad SDK's shared configuration (cj.mobile.core.AdSdkConfig).
package cj.mobile.core;

import android.content.Context;

import java.util.UUID;

import cj.mobile.util.AppUtil;

/**
 * Static SDK state. CJMobileAd.init sets initialized and appKey. The per-network flags say whether
 * that network's SDK was started; no network SDK is present, so they stay false and CJSplash skips
 * those sources. The last shown platform and price are kept per advert id in preferences.
 */
public class AdSdkConfig {
    public static boolean initialized;
    public static String appKey = "";
    public static boolean asInit;
    public static boolean bdInit;
    public static boolean bidInit;
    public static boolean csjInit;
    public static boolean gdtInit;
    public static boolean ksInit;
    public static boolean qmInit;
    public static boolean sigInit;
    public static boolean ytInit;
    public static boolean zyInit;
    public static String baiduAppSid = "";
    public static String beiziAppId = "";
    public static String ksAppId = "";

    public static String createRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getLastPlat(Context context, String advertId) {
        return AppUtil.getString(context, "lastPlat" + advertId);
    }

    /** The price saved with the last show, or 0 when none was saved. */
    public static int getLastPrice(Context context, String advertId) {
        String price = AppUtil.getString(context, "lastPrice" + advertId);
        return price.equals("") ? 0 : Integer.parseInt(price);
    }

    public static void saveShow(Context context, String advertId, String plat, int price) {
        AppUtil.putString(context, "lastPlat" + advertId, plat);
        AppUtil.putString(context, "lastPrice" + advertId, String.valueOf(price));
    }
}
