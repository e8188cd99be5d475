// Stand-in for the CJ ad SDK's Baidu splash source holder (cj.mobile.loader.BaiduSplashHolder).
package cj.mobile.loader;

import cj.mobile.core.AdLog;

import android.app.Activity;

import com.baidu.mobads.sdk.api.SplashAd;

public class BaiduSplashHolder extends SplashHolder {
    /** Set once the request answered or timed out. */
    public Boolean isTimeout = Boolean.FALSE;
    public boolean isBidding;
    public String slotId;
    public Activity activity;
    public int adCount;
    public String adFormat;
    public String adCode;
    public SplashAd splashAd;

    public BaiduSplashHolder() {
        super("bd");
    }

    @Override
    protected boolean answer(String slotId) {
        if (Boolean.TRUE.equals(isTimeout)) {
            return false;
        }
        isTimeout = Boolean.TRUE;
        return true;
    }

    /** Bid result for this source: it lost. */
    public void onBidLose() {
        AdLog.debug("bid-lose", platform + "-" + price);
    }
}
