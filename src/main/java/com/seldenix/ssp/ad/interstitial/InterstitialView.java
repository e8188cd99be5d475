/*
 * Interstitial ad object holding a further Android view, view3, which destroy clears after running
 * the base destroy.
 */
package com.seldenix.ssp.ad.interstitial;

import android.view.View;

public class InterstitialView extends InterstitialBase {

    public View view3 = null;


    @Override
    public void destroy() {
        super.destroy();

        if (view3 != null) {
            view3 = null;
        }
    }
}
