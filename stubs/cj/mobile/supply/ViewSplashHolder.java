// Stand-in for the CJ ad SDK's supply (house ad) splash holder (cj.mobile.supply.ViewSplashHolder).
package cj.mobile.supply;

import android.view.View;

public class ViewSplashHolder {
    /** The supply ad's view; null while no supply ad was loaded. */
    public View adView;
}
