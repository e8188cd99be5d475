/*
 * Shows a vertical window of up to maxItem rows from an Adapter and, once started, shifts that
 * window forward one data item every flipInterval milliseconds, wrapping to the first item after
 * the last. setIAdapter fills the rows through populate, which also records itemCount.
 * updateRunning combines visibility, the started flag, screen broadcasts and whether there are
 * more items than rows to decide whether the main-thread flipHandler ticks. Each tick calls
 * showFrom, which rebinds every row to consecutive items and animates them. Attaching to the
 * window registers the broadcast receiver and detaching unregisters it.
 */
package com.galneza.water.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.galneza.water.R;

public class ViewFlipper extends LinearLayout {
    public final int orientation;
    public final Handler flipHandler;
    public boolean running;
    public int flipInterval;
    public boolean autoStart;
    public boolean started;
    public boolean visible;
    /**
     * Starts true so the flipper can run before any broadcast arrives, is cleared on screen-off
     * and is set again on user-present.
     */
    public boolean userPresent;
    public Adapter adapter;
    public Animation inAnimation;
    public Animation outAnimation;
    /**
     * Flipping needs strictly more adapter items than this: 7 items with 5 rows flips, 5 items
     * with 5 rows does not.
     */
    public int maxItem = 5;
    /**
     * Data index of the top row for the next flip; showFrom sets it back to 0 once it reaches the
     * adapter count.
     */
    public int currentIndex;
    /**
     * Stays 0 until populate runs with an adapter, so updateRunning cannot start without one.
     */
    public int itemCount;
    public final BroadcastReceiver screenReceiver;
    public boolean maxItemSet;

    public ViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.flipInterval = 4000;
        this.autoStart = false;
        this.running = false;
        this.started = false;
        this.userPresent = true;
        this.orientation = 1;
        this.screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("android.intent.action.SCREEN_OFF".equals(action)) {
                    ViewFlipper.setUserPresentOf(ViewFlipper.this, false);
                    ViewFlipper.refreshRunningOf(ViewFlipper.this);
                } else if ("android.intent.action.USER_PRESENT".equals(action)) {
                    ViewFlipper.setUserPresentOf(ViewFlipper.this, true);
                    // Passing false makes the restart redraw the current rows without animation.
                    ViewFlipper.updateRunningOf(ViewFlipper.this, false);
                }

            }
        };
        this.flipHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each tick posts the next one, and a message that arrives after running turned
                // false is dropped here, which ends the chain.
                if (msg.what == 1 && ViewFlipper.isRunning(ViewFlipper.this)) {
                    ViewFlipper.showFromIndex(ViewFlipper.this, ViewFlipper.nextIndex(ViewFlipper.this), true);
                    Message message = this.obtainMessage(1);
                    this.sendMessageDelayed(message, ViewFlipper.getFlipInterval(ViewFlipper.this));
                }

            }
        };
        this.init(context);
    }

    public static boolean isRunning(ViewFlipper ins) {
        return ins.running;
    }

    public static int nextIndex(ViewFlipper ins) {
        // Post-increment: returns the index to show now and leaves currentIndex on the following
        // item.
        return ins.currentIndex++;
    }

    public static void showFromIndex(ViewFlipper ins, int index, boolean animation) {
        ins.showFrom(index, animation);
    }

    public static void refreshRunningOf(ViewFlipper ins) {
        ins.refreshRunning();
    }

    public static int getFlipInterval(ViewFlipper ins) {
        return ins.flipInterval;
    }

    public static boolean setUserPresentOf(ViewFlipper ins, boolean userPresent) {
        return ins.userPresent = userPresent;
    }

    public static void updateRunningOf(ViewFlipper ins, boolean flipnow) {
        ins.updateRunning(flipnow);
    }

// override 部分
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.USER_PRESENT");
        // Paired with the unregister in onDetachedFromWindow, because unregistering a receiver
        // that is not registered throws.
        getContext().registerReceiver(screenReceiver, filter);
        if (autoStart) {
            start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing visible first makes the computed state false, so pending flips are removed.
        this.visible = false;
        getContext().unregisterReceiver(screenReceiver);
        refreshRunning();
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(ViewFlipper.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(ViewFlipper.class.getName());
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean visible = visibility == View.VISIBLE;
        this.visible = visible;
        // Becoming visible starts with an animated flip; becoming hidden only stops.
        updateRunning(visible);
    }

// 小代码块部分
    /**
     * 设置是否自动轮播
     * @param autoStart
     */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /**
     * 设置view adapter
     * @param adapter
     */
    public void setIAdapter(Adapter adapter) {
        this.adapter = adapter;
        populate();
        // A flipper started before it had enough items begins flipping now.
        refreshRunning();
    }

    /**
     * 设置要轮播的条目数量
     * @param count
     */
    public void setMaxItem(int count) {
        // Only the first call takes effect; later counts are ignored.
        if (this.maxItemSet) return;
        this.maxItemSet = true;
        Log.e("item", "setMaxItem: "+count);
        this.maxItem = count;
        // requestLayout does not add rows; rows are created only in populate, which reads maxItem
        // when the adapter is set.
        this.requestLayout();
    }

    public final void refreshRunning() {
        updateRunning(true);
    }

    /**
     * 开始轮播。
     */
    public void start() {
        // Repeat calls do nothing, and nothing in this class sets started back to false.
        if (this.started) {
            return;
        }
        this.started = true;
        refreshRunning();
    }

    public final void updateRunning(boolean flipnow) {
        // Running also needs something to flip, so a flipper started before its adapter can still
        // start when the adapter comes.
        boolean running = this.visible && this.started && this.userPresent && itemCount > maxItem;
        System.out.println(" updateRunning running:" + running + " mVisible " + this.visible + " userPresent " + this.userPresent);
        // Messages are posted or removed only when the state changes, so repeated calls start no
        // second chain of flips.
        if (running != this.running) {
            if (running) {
                // The first flip happens at once and the handler takes over after flipInterval;
                // flipnow decides whether this first flip is animated.
                showFrom(currentIndex++, flipnow);
                Message message = flipHandler.obtainMessage(1);
                flipHandler.sendMessageDelayed(message, flipInterval);
            } else {
                flipHandler.removeMessages(1);
            }
            this.running = running;
        }
    }

    public final void showFrom(int index, boolean flipnow) {
        // The animations load on the first animated flip and are reused after that.
        if (flipnow && (inAnimation == null || outAnimation == null)) {
            // 进入动画与退出动画资源
            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.marquee_flip_in);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.flip_out);
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            childView.clearAnimation();
            // Wraps by subtracting the count: with 7 items, 5 rows and index 6, the rows get data
            // 6, 0, 1, 2, 3.
            int dataIndex = index + i;
            if (dataIndex >= adapter.getCount()) {
                dataIndex -= adapter.getCount();
            }
            View view = adapter.getView(childView, dataIndex);
            if (flipnow) {
                // The bottom row plays the in animation and the rows above it play the out
                // animation.
                if (i == count - 1) {
                    view.setAnimation(inAnimation);
                } else {
                    view.setAnimation(outAnimation);
                }
            }
            view.setVisibility(View.VISIBLE);
        }
        if (flipnow) {
            outAnimation.startNow();
            inAnimation.startNow();
        }
        // The caller has already advanced currentIndex, so the flip for index 6 of 7 leaves it at
        // 7, and it is reset to 0 here.
        if (currentIndex >= adapter.getCount()) {
            currentIndex = 0;
        }
    }

    public final void populate() {
        if (adapter != null) {
            itemCount = adapter.getCount();
            for (int i = 0; i < itemCount; i++) {
                // Binds at most maxItem rows; any further items appear only through flipping.
                if (i == maxItem) {
                    break;
                }
                // getChildAt returns null when no row exists yet at i, and the adapter then
                // supplies a new view.
                View existView = getChildAt(i);
                View view = adapter.getView(existView, i);
                // A reused child stays in place; a new view takes the old child's slot.
                if (view != existView) {
                    removeView(existView);
                    addView(view, i);
                }
            }
        }
    }

    public final void init(Context context) {
        // Rows stack top to bottom, so the last child is the bottom row.
        setOrientation(VERTICAL);
    }

    public interface Adapter {
        int getCount();

        /**
         * convertView is the row to reuse, or null when populate has no row at that slot;
         * returning a different view makes populate replace the row.
         */
        View getView(View convertView, int index);
    }

}
