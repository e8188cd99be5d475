// Stand-in for the CJ ad SDK's WindMill ("bid") splash source holder (cj.mobile.loader.WmSplashHolder).
package cj.mobile.loader;

import com.windmill.sdk.splash.WMSplashAd;

/** WindMill answers through its own callback only; CJSplash posts no timeout for it. */
public class WmSplashHolder {
    public final String platform = "bid";
    public int price;
    public String adFormat;
    public WMSplashAd splashAd;
}
