/*
 * Detects shakes from sensor events by comparing each axis with the running median of its last 30
 * samples. A first strong sample opens a window of windowMillis; later strong samples inside it
 * call the listener. Samples arriving within cooldownMillis of the window start are dropped.
 */
package com.seldenix.ssp.ad.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

// 摇一摇方案, 给定开始窗口时间和间隔时间
public class ShakeDetector implements SensorEventListener {

    public Context context;

    public ShakeListener listener;

    public long pendingTime = 0;

    public MedianFilter filterX, filterY, filterZ;
    public float[] lastValues = new float[3];
    public float[] baseValues = new float[3];
    public double threshold = 15;
    public double windowMillis = 3000;
    public double cooldownMillis = 25;

    public long firstShakeTime = 0;
    public boolean shaking = false;

    public ShakeDetector(ShakeListener listener, Context context, double threshold, double windowMillis, double cooldownMillis) {
        this.context = context;
        this.listener = listener;
        this.threshold = threshold;
        this.windowMillis = windowMillis;
        this.cooldownMillis = cooldownMillis;

        filterX = new MedianFilter(30);
        filterY = new MedianFilter(30);
        filterZ = new MedianFilter(30);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long timestamp = System.currentTimeMillis();

        if (shaking && timestamp - firstShakeTime < cooldownMillis) {
            return;
        }

        // Seeds the window start on the first event so that the cooldown and window checks have a
        // reference.
        if (0 >= firstShakeTime) {
            firstShakeTime = timestamp;
        }

        // Each sample is added before the median is taken, so the median includes it; until 30
        // samples arrive only the filled slots count.
        filterX.add(event.values[0]);
        float xDiff = event.values[0] - filterX.median();
        filterY.add(event.values[1]);
        float yDiff = event.values[1] - filterY.median();
        filterZ.add(event.values[2]);
        float zDiff = event.values[2] - filterZ.median();
        // Sum of absolute deviations, truncated, then scaled by 1.05: a sum of 14.9 gives 14 and
        // then 14.7, below the default 15.
        int diffRate = (int)(Math.abs(xDiff) + Math.abs(yDiff) + Math.abs(zDiff));
        float scaledRate = diffRate * 15 * 7.0f / 100.0f;
        // An expired window ends shaking, so the next strong sample opens a new window instead of
        // firing.
        if (shaking && timestamp - firstShakeTime > windowMillis) {
            shaking = false;
        }
        if (scaledRate >= threshold) {
            if (!shaking) {
                firstShakeTime = timestamp;
                shaking = true;
            } else {
                listener.onShake();
            }
        }
    }

    public interface ShakeListener {
        public void onShake();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
