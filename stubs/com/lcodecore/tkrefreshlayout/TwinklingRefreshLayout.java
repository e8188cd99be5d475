// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout): a layout around one content view; pulling down at its top refreshes, pulling up at its bottom loads more, both told to the listener until finished.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    /** How far (dp) a pull must go to start a refresh or a load. */
    private static final int PULL_DP = 60;

    private View headerView;
    private View bottomView;
    private RefreshListenerAdapter listener;
    private boolean floatRefresh;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private float downY;
    /** +1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The view shown at the top while refreshing. */
    public void setHeaderView(View header) {
        // Takes any View and only shows or hides it, where the library's setHeaderView takes an
        // IHeaderView and drives it through the pull and refresh stages.
        if (headerView != null) removeView(headerView);
        headerView = header;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** The view shown at the bottom while loading more. */
    public void setBottomView(View bottom) {
        if (bottomView != null) removeView(bottomView);
        bottomView = bottom;
        bottom.setVisibility(loadingMore ? VISIBLE : GONE);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** true: the header shows over the content; false: the content moves down below it. */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Shows the header and tells the listener to refresh, unless a refresh is running. */
    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
            View content = content();
            if (!floatRefresh && content != null) content.setTranslationY(headerView.getHeight());
        }
        if (listener != null) listener.onRefresh(this);
    }

    /** Shows the footer and tells the listener to load more, if enabled and no load is running. */
    public void startLoadMore() {
        if (!enableLoadmore || loadingMore) return;
        loadingMore = true;
        if (bottomView != null) {
            bottomView.setVisibility(VISIBLE);
            View content = content();
            if (content != null) content.setTranslationY(-bottomView.getHeight());
        }
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        // Header and content jump back at once, with no animation, unlike the library.
        refreshing = false;
        if (headerView != null) headerView.setVisibility(GONE);
        resetContent();
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (bottomView != null) bottomView.setVisibility(GONE);
        resetContent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pulling = pullDirection(ev.getY() - downY);
                return pulling != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) pulling = pullDirection(ev.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
                float pulled = (ev.getY() - downY) * pulling;
                int direction = pulling;
                pulling = 0;
                if (pulled >= PULL_DP * getResources().getDisplayMetrics().density) {
                    if (direction > 0) startRefresh();
                    else startLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** +1 for a pull down with the content at its top, -1 for a pull up with it at its bottom (load-more on), else 0. */
    private int pullDirection(float dy) {
        View content = content();
        if (dy > touchSlop && !refreshing && (content == null || !content.canScrollVertically(-1))) return 1;
        if (-dy > touchSlop && enableLoadmore && !loadingMore
                && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != bottomView) return child;
        }
        return null;
    }

    private void resetContent() {
        View content = content();
        if (content != null && !refreshing && !loadingMore) content.setTranslationY(0);
    }
}
