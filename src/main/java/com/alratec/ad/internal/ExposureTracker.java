/*
 * Watches a view until more than half of its area is on screen, then tells the listener once
 * through onAdShown. Construction starts the polling immediately. A background scheduler only
 * posts the check onto the view's message queue, so the geometry is read on the view's own thread.
 * The first positive check shuts the scheduler down and clears the view, listener and scheduler
 * fields.
 */
package com.alratec.ad.internal;

import android.graphics.Rect;
import android.view.View;

import com.alratec.ad.internal.nativead.NativeAdListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ExposureTracker {
    public NativeAdListener adListener;
    public Format ratioFormat;
    public ScheduledExecutorService scheduler;
    public View trackedView;
    public Runnable visibilityTask;

    public ExposureTracker(View view, NativeAdListener listener) {
        // US symbols force a dot as the decimal separator, which Float.parseFloat needs; a
        // comma-decimal locale would produce text such as 0,75 that cannot be parsed.
        this.ratioFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        this.trackedView = view;
        this.adListener = listener;
        startTracking();
    }

    /**
     * A null view yields no tracker, so no scheduler thread is started.
     */
    public static ExposureTracker create(View view, NativeAdListener listener) {
        if (view == null) {
            return null;
        }
        return new ExposureTracker(view, listener);
    }

    // Polls every 250 ms on the view's thread; reports the ad as shown once and then stops.
    public final void startTracking() {
        this.visibilityTask = new Runnable() {
            @Override
            public void run() {
                if (ExposureTracker.this.isExposed()) {
                    if (ExposureTracker.this.adListener != null) {
                        ExposureTracker.this.adListener.onAdShown();
                    }
                    if (ExposureTracker.this.scheduler != null) {
                        ExposureTracker.this.scheduler.shutdownNow();
                    }
                    // Clearing the view makes isExposed return false for any check already posted,
                    // so onAdShown cannot fire a second time and the view is no longer referenced.
                    ExposureTracker.this.adListener = null;
                    ExposureTracker.this.trackedView = null;
                    ExposureTracker.this.scheduler = null;
                }
            }
        };
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        // Zero initial delay means the first check is posted at once.
        this.scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (ExposureTracker.this.trackedView != null) {
                    ExposureTracker.this.trackedView.post(ExposureTracker.this.visibilityTask);
                }
            }
        }, 0, 250, TimeUnit.MILLISECONDS);
    }

    // The view counts as exposed when more than half of its area is visible.
    public final boolean isExposed() {
        int passed;
        // getVisibility of 0 is View.VISIBLE, and a view without a parent is never treated as
        // exposed.
        if (this.trackedView != null && this.trackedView.getVisibility() == 0 && this.trackedView.getParent() != null) {
            Rect rect = new Rect();
            this.trackedView.getLocalVisibleRect(rect);
            // With left at 0 the visible width equals rect.right, for example a 100×200 view
            // showing (0,50,100,200) gives 100×150/20000 = 0.75, which passes.
            if (rect.left == 0) {
                if (rect.top >= 0 && rect.bottom <= this.trackedView.getHeight()) {
                    // The ratio is rounded to two decimals before comparing, so 0.504 becomes 0.50
                    // and fails the strict greater-than test.
                    if (Float.parseFloat(this.ratioFormat.format(Double.valueOf((((double) (rect.right * (rect.bottom - rect.top))) * 1.0d) / ((double) (this.trackedView.getWidth() * this.trackedView.getHeight()))))) > 0.5f) {
                        passed = 1;
                    } else {
                        passed = 0;
                    }
                    if (passed != 0) {
                        return true;
                    }
                }
            } else if (rect.left > 0) {
                if (rect.right >= 0 && rect.right <= this.trackedView.getWidth() && Float.parseFloat(this.ratioFormat.format(Double.valueOf((((double) ((rect.right - rect.left) * (rect.bottom - rect.top))) * 1.0d) / ((double) (this.trackedView.getWidth() * this.trackedView.getHeight()))))) > 0.5f) {
                    passed = 1;
                } else {
                    passed = 0;
                }
                if (passed != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
