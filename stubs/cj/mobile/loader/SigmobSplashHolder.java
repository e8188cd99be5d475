// Stand-in for the CJ ad SDK's Sigmob splash source holder (cj.mobile.loader.SigmobSplashHolder).
package cj.mobile.loader;

import cj.mobile.core.AdLog;

import java.util.HashMap;
import java.util.Map;

import com.sigmob.windad.Splash.WindSplashAD;

public class SigmobSplashHolder extends SplashHolder {
    public final Map<String, Boolean> timeoutMap = new HashMap<>();
    public boolean isBidding;
    public String slotId;
    public int adCount;
    public String adFormat;
    public WindSplashAD splashAd;

    public SigmobSplashHolder() {
        super("sig");
    }

    @Override
    protected boolean answer(String slotId) {
        if (Boolean.TRUE.equals(timeoutMap.get(slotId))) {
            return false;
        }
        timeoutMap.put(slotId, Boolean.TRUE);
        return true;
    }

    /** Clears the previous request before the holder is reused for a new load. */
    public void init() {
        splashAd = null;
        timeoutMap.clear();
    }

    /** Bid result for this source: it lost to the winning platform at the given price. */
    public void onBidLose(int winPrice, String winner) {
        AdLog.debug("bid-lose", platform + "-" + price + "-" + winner + "-" + winPrice);
    }
}
