/*
 * Listener contract whose load callback delivers a View, plus failure, display and close events.
 */
package com.alratec.group;

import android.view.View;

public interface NativeAdListener extends BaseAdListener {
    void onAdLoaded(View view);

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClosed();
}
