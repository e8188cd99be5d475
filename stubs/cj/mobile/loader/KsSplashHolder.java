// Stand-in for the CJ ad SDK's Kuaishou splash source holder (cj.mobile.loader.KsSplashHolder).
package cj.mobile.loader;

import cj.mobile.core.AdLog;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.view.View;

public class KsSplashHolder extends SplashHolder {
    public final Map<String, Boolean> timeoutMap = new HashMap<>();
    public boolean isBidding;
    public String token;
    public String slotId;
    public int adCount;
    public String adFormat;
    private String appId;
    private Activity activity;
    /** The splash view a successful load delivered; null while none was delivered. */
    public View splashView;

    public KsSplashHolder() {
        super("ks");
    }

    @Override
    protected boolean answer(String slotId) {
        if (Boolean.TRUE.equals(timeoutMap.get(slotId))) {
            return false;
        }
        timeoutMap.put(slotId, Boolean.TRUE);
        return true;
    }

    /** Binds the holder to the activity and Kuaishou app id and clears the previous request. */
    public void init(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
        splashView = null;
        timeoutMap.clear();
    }

    /** Bid result for this source: it lost to the winning platform at the given price. */
    public void onBidLose(int winPrice, String winner) {
        AdLog.debug("bid-lose", platform + "-" + price + "-" + winner + "-" + winPrice);
    }
}
