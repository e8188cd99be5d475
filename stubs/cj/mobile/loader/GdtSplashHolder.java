// Stand-in for the CJ ad SDK's GDT splash source holder (cj.mobile.loader.GdtSplashHolder).
package cj.mobile.loader;

import cj.mobile.core.AdLog;

import java.util.HashMap;
import java.util.Map;

import com.qq.e.ads.splash.SplashAD;

public class GdtSplashHolder extends SplashHolder {
    public final Map<String, Boolean> timeoutMap = new HashMap<>();
    public boolean isBidding;
    public String slotId;
    public int adCount;
    public String adFormat;
    public SplashAD splashAd;

    public GdtSplashHolder() {
        super("gdt");
    }

    @Override
    protected boolean answer(String slotId) {
        if (Boolean.TRUE.equals(timeoutMap.get(slotId))) {
            return false;
        }
        timeoutMap.put(slotId, Boolean.TRUE);
        return true;
    }

    /** Bid result for this source: it lost to the winning platform at the given price. */
    public void onBidLose(int winPrice, boolean winnerBidding, String winner) {
        AdLog.debug("bid-lose", platform + "-" + price + "-" + winner + "-" + winPrice + "-" + winnerBidding);
    }
}
