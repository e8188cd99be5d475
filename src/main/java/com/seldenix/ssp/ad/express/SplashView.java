/*
 * Splash ad object holding an Android view that destroy drops after running the base destroy.
 */
package com.seldenix.ssp.ad.express;

import android.view.View;

public class SplashView extends SplashBase {

    public View view = null;

    @Override
    public void destroy() {
        super.destroy();

        if (view != null) {
            view = null;
        }
    }
}
