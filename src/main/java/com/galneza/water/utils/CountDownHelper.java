/*
 * Formats the remaining time of an Android CountDownTimer as "minutes:seconds" and hands it to a
 * TimerCallback on every tick. When the timer ends it reports "00".
 */
package com.galneza.water.utils;

import android.os.CountDownTimer;

/**
 * @desc 倒计时助手
 */
public class CountDownHelper extends CountDownTimer {

    /**
     * Set once in the constructor and never null-checked, so a null callback fails on the first
     * tick or on finish.
     */
    public TimerCallback callback;

    /**
     * @param millisInFuture    The number of millis in the future from the call     to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive     {@link #onTick(long)} callbacks.
     */
    public CountDownHelper(long millisInFuture, long countDownInterval, TimerCallback timerCallback) {
        super(millisInFuture, countDownInterval);
        this.callback = timerCallback;
    }

    @Override
    public void onFinish() {
        // Always reports the fixed "00", not the "mm:ss" form that onTick sends.
        callback.onFinished("00");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Hours fold back into minutes, so minutes are not capped at 59. For example, 3725000 ms
        // gives second 3725, minute 62, hour 1 and day 0, then second 5 and minute 62, so the
        // output is "62:05".
        long second = millisUntilFinished / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        long day = hour / 24;
        hour = hour % 24;
        minute = minute % 60;
        second = second % 60;
        hour = hour + day * 24;
        minute = hour * 60 + minute;
        String hourStr = hour + "";
        String minuteStr = minute + "";
        String secondStr = second + "";

        if (hour < 10) {
            hourStr = "0" + hourStr;
        }
        if (minute < 10) {
            minuteStr = "0" + minuteStr;
        }
        if (second < 10) {
            secondStr = "0" + secondStr;
        }
        // Only minutes and seconds reach the callback. A value below ten gets one leading zero, so
        // 65000 ms shows as "01:05".
        String leftTime = minuteStr + ":" + secondStr;
        callback.onTimeChanged(leftTime);
    }

    public interface TimerCallback {
        // 计时回调
        void onTimeChanged(String time);

        // 计时完成回调
        void onFinished(String time);
    }
}
