// Stand-in for the CJ ad SDK's seldenix (yt) splash source holder (cj.mobile.loader.YtSplashHolder).
package cj.mobile.loader;

import com.seldenix.ssp.ad.api.u98ddu6dfcu6dfcu9f98u9c7bu6724u9ea4u6dfcu9c7b;

public class YtSplashHolder extends SplashHolder {
    /** Set once the request answered or timed out. */
    public Boolean isTimeout = Boolean.FALSE;
    public boolean isBidding;
    public String adFormat;
    public u98ddu6dfcu6dfcu9f98u9c7bu6724u9ea4u6dfcu9c7b.SplashLoader splashAd;
    /** The ad a successful load delivered; null while none was delivered. */
    public u98ddu6dfcu6dfcu9f98u9c7bu6724u9ea4u6dfcu9c7b.SplashLoader loadedAd;

    public YtSplashHolder() {
        super("yt");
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
