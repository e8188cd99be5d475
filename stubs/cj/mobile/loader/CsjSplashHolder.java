// Stand-in for the CJ ad SDK's Pangle (csj) splash source holder (cj.mobile.loader.CsjSplashHolder).
package cj.mobile.loader;

import java.util.HashMap;
import java.util.Map;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class CsjSplashHolder extends SplashHolder {
    public final Map<String, Boolean> timeoutMap = new HashMap<>();
    public String slotId;
    public String adFormat;
    /** The ad a successful load delivered; null while none was delivered. */
    public CSJSplashAd splashAd;

    public CsjSplashHolder() {
        super("csj");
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
    }
}
