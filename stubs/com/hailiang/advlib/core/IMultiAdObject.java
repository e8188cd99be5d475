// Stand-in for the Hailiang loaded ad (com.hailiang.advlib.core.IMultiAdObject); the stand-in never loads one.
package com.hailiang.advlib.core;

import android.view.ViewGroup;

public interface IMultiAdObject {
    /** Show callback for a splash view; the stand-in has no ad to show, so it has no events. */
    interface SplashEventListener {
    }

    void showSplashView(ViewGroup container, SplashEventListener listener);

    void destroy();
}
