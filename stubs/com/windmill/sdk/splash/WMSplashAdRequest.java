// Stand-in for the WindMill splash request (com.windmill.sdk.splash.WMSplashAdRequest).
package com.windmill.sdk.splash;

import java.util.Map;

public class WMSplashAdRequest {
    final String placementId;
    /**
     * userId and options are never read here.
     */
    private final String userId;
    private final Map<String, Object> options;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
