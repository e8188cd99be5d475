// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.RefreshListenerAdapter): what the layout tells when the user asks to refresh or load more.
package com.lcodecore.tkrefreshlayout;

/**
 * Only two callbacks here; the library's adapter also has pulling, releasing and finish callbacks.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
