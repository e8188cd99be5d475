/*
 * Gives empty bodies for all five DUOTSDK.ADLifeCycle callbacks, so a subclass can override only
 * the ad events it cares about.
 */
package com.galneza.water.view;

import com.evsarel.sdk.duotsdk.DUOTSDK;

public class AdLifeCycleAdapter implements DUOTSDK.ADLifeCycle {
    @Override
    public void startDown() {

    }

    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onShowSuccess() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }
}
