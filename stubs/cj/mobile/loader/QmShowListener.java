// Stand-in for the CJ ad SDK's Hailiang (qm) splash show callback (cj.mobile.loader.QmShowListener).
package cj.mobile.loader;

import android.view.ViewGroup;

import com.hailiang.advlib.core.IMultiAdObject;

/** Passed when a loaded Hailiang ad is shown; the stand-in network never loads one, so no event arrives. */
public class QmShowListener implements IMultiAdObject.SplashEventListener {
    private final QmSplashHolder holder;
    private final ViewGroup container;

    public QmShowListener(QmSplashHolder holder, ViewGroup container) {
        this.holder = holder;
        this.container = container;
    }
}
