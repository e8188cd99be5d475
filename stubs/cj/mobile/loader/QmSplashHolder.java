// Stand-in for the CJ ad SDK's Hailiang (qm) splash source holder (cj.mobile.loader.QmSplashHolder).
package cj.mobile.loader;

import cj.mobile.core.AdLog;

import java.util.HashMap;
import java.util.Map;

import cj.mobile.listener.CJSplashListener;

import com.hailiang.advlib.core.IMultiAdObject;

public class QmSplashHolder extends SplashHolder {
    public final Map<String, Boolean> timeoutMap = new HashMap<>();
    public boolean isBidding;
    public String slotId;
    public String advertId;
    public String adFormat;
    public String adCode;
    public CJSplashListener splashListener;
    /** The ad a successful load delivered; null while none was delivered. */
    public IMultiAdObject adObject;

    public QmSplashHolder() {
        super("qm");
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
    public void onBidLose(int winPrice, String winner) {
        AdLog.debug("bid-lose", platform + "-" + price + "-" + winner + "-" + winPrice);
    }
}
