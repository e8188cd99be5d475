/*
 * Registers a global layout listener on the activity's content child. The listener compares the
 * window's visible bottom with the root view height: when the gap is more than a quarter of the
 * root height, it shrinks the child to the visible height, and otherwise it restores match-parent.
 * It must be called after setContentView, because it returns early when the content frame has no
 * child yet. Nothing here removes the listener.
 */
package com.galneza.water.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 沉浸式状态栏下网页/输入页的软键盘适配：状态栏透明时 adjustResize 不生效，
 * 这里监听可见区域变化，把内容布局的高度改为可见高度，键盘弹出时输入框不被遮挡。
 */
public class ActivityInitUtils {

    public static void initActivity(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        final View child = content.getChildAt(0);
        final ViewGroup.LayoutParams params = child.getLayoutParams();
        // A one-element array lets the anonymous listener update the last seen height; starting at
        // 0 means the first valid layout always applies.
        final int[] usableHeightPrevious = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                child.getWindowVisibleDisplayFrame(r);
                int usableHeightNow = r.bottom;
                // Skipping unchanged heights keeps the requestLayout below from firing this
                // listener again in a loop.
                if (usableHeightNow <= 0 || usableHeightNow == usableHeightPrevious[0]) {
                    return;
                }
                int fullHeight = child.getRootView().getHeight();
                int keyboardHeight = fullHeight - usableHeightNow;
                // With a 2,000 px root and a visible bottom of 1,200, the gap of 800 exceeds 500,
                // so the child gets height 1,200; a bottom of 1,950 leaves 50, under the
                // threshold, so the height goes back to match parent.
                if (keyboardHeight > fullHeight / 4) {
                    // 键盘弹出
                    params.height = usableHeightNow;
                } else {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                child.requestLayout();
                usableHeightPrevious[0] = usableHeightNow;
            }
        });
    }
}
