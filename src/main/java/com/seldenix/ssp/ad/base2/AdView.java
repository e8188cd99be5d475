package com.seldenix.ssp.ad.base2;

/**
 * 广告 View
 */
public class AdView extends AbstractAdView {
}
