// Stand-in for the CJ ad SDK's Beizi splash source holder (cj.mobile.loader.BeiziSplashHolder).
package cj.mobile.loader;

import com.beizi.fusion.SplashAd;

public class BeiziSplashHolder extends SplashHolder {
    /** Set once the request answered or timed out. */
    public Boolean isTimeout = Boolean.FALSE;
    public boolean isBidding;
    public String adFormat;
    public SplashAd splashAd;

    public BeiziSplashHolder() {
        super("as");
    }

    @Override
    protected boolean answer(String slotId) {
        if (Boolean.TRUE.equals(isTimeout)) {
            return false;
        }
        isTimeout = Boolean.TRUE;
        return true;
    }
}
