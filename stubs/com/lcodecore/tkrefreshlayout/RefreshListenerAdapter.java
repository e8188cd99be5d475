// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.RefreshListenerAdapter): what the layout tells when the user asks to refresh or load more.
package com.lcodecore.tkrefreshlayout;

/**
 * Callers override the plain name or its other spelling: 飍鱻譶鱻龘淼朤 is refresh, 淼麤馫灥龘 is
 * load-more; the plain methods hand on to them, so either override is reached.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        飍鱻譶鱻龘淼朤(refreshLayout);
    }

    /** Refresh, other spelling. */
    public void 飍鱻譶鱻龘淼朤(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        淼麤馫灥龘(refreshLayout);
    }

    /** Load-more, other spelling. */
    public void 淼麤馫灥龘(TwinklingRefreshLayout refreshLayout) {
    }
}
