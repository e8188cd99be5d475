/*
 * Enumerates six ad formats, from splash and banner through native and prefetch.
 */
package com.alratec.ad.internal;

public enum AdFormat {
    SPLASH,
    BANNER,
    INTERSTITIAL,
    REWARDVIDEO,
    NATIVE,
    PREFETCH
}
