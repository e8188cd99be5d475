// Stand-in for the Hailiang ad SDK entry (com.hailiang.advlib.api.AiClkAdManager).
package com.hailiang.advlib.api;

import com.hailiang.advlib.core.IMultiAdRequest;

public class AiClkAdManager {
    private static AiClkAdManager instance;

    public static synchronized AiClkAdManager getInstance() {
        if (instance == null) {
            instance = new AiClkAdManager();
        }
        return instance;
    }

    public IMultiAdRequest createAdRequest() {
        return new IMultiAdRequest();
    }
}
