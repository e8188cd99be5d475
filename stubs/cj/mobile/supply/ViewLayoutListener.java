// Stand-in for the CJ ad SDK's supply splash layout listener (cj.mobile.supply.ViewLayoutListener).
package cj.mobile.supply;

import android.view.ViewTreeObserver;

/** Waits for the supply ad view's first layout, then stops listening. */
public class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ViewSplashHolder holder;

    public ViewLayoutListener(ViewSplashHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        if (holder.adView != null) {
            holder.adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
