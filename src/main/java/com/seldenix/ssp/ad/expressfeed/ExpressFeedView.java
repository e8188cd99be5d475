/*
 * Express feed ad object that wraps an Android view and, once a feed is attached with setFeed,
 * forwards render to that feed's markRenderComplete.
 */
package com.seldenix.ssp.ad.expressfeed;

import android.view.View;

public class ExpressFeedView extends ExpressFeedBase {

    public View view2 = null;
    public ExpressFeedAdImpl2 feed = null;

    public ExpressFeedView(View view) {
        this.view2 = view;
    }

    public void setFeed(ExpressFeedAdImpl2 impl) {
        feed = impl;
    }

    @Override
    public void render() {
        // Until setFeed has been called, render does nothing.
        if (feed != null) {
            feed.markRenderComplete();
        }
    }

}
