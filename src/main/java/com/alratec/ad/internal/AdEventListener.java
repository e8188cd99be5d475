/*
 * Declares six ad lifecycle callbacks; onAdError receives a string and an int.
 */
package com.alratec.ad.internal;

public interface AdEventListener {
    void onAdClosed();

    void onAdError(String str, int i);

    void onAdSkipped();

    void onAdClicked();

    void onAdShown();

    void onAdLoaded();
}
