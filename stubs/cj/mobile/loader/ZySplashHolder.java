// Stand-in for the CJ ad SDK's alratec (zy) splash source holder (cj.mobile.loader.ZySplashHolder).
package cj.mobile.loader;

import java.util.HashMap;
import java.util.Map;

import com.alratec.group.u9f98u9c7bu6724;

public class ZySplashHolder extends SplashHolder {
    public final Map<String, Boolean> timeoutMap = new HashMap<>();
    public u9f98u9c7bu6724 splashAd;

    public ZySplashHolder() {
        super("zy");
    }

    @Override
    protected boolean answer(String slotId) {
        if (Boolean.TRUE.equals(timeoutMap.get(slotId))) {
            return false;
        }
        timeoutMap.put(slotId, Boolean.TRUE);
        return true;
    }
}
