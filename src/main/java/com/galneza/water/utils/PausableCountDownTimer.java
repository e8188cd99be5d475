/*
 * Wraps a one-shot CountDownTimer so a countdown can be paused and resumed. pause cancels the
 * running timer but keeps millisRemaining, and resume builds a new timer from that value. start
 * always begins again from millisInFuture. onFinish clears started, so after the countdown ends or
 * is cancelled, pause and resume do nothing until start is called again.
 */
package com.galneza.water.utils;

import android.os.CountDownTimer;

/**
 * 可暂停/继续的倒计时
 */
public abstract class PausableCountDownTimer {

    public final long millisInFuture;
    public final long countDownInterval;
    /**
     * Updated on every tick, so after a pause the countdown resumes from the last ticked value
     * rather than from the exact moment of the pause.
     */
    public long millisRemaining;
    public CountDownTimer timer;
    public boolean started;
    public boolean paused;

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.millisRemaining = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * 从头开始计时
     */
    public synchronized PausableCountDownTimer start() {
        // Stops any timer still running so two countdowns never tick at once.
        cancelTimer();
        millisRemaining = millisInFuture;
        started = true;
        paused = false;
        runTimer();
        return this;
    }

    /**
     * 暂停，保留剩余时间
     */
    public synchronized void pause() {
        if (started && !paused) {
            cancelTimer();
            paused = true;
        }
    }

    /**
     * 从暂停处继续；没有暂停时不做任何事
     */
    public synchronized void resume() {
        if (started && paused) {
            paused = false;
            runTimer();
        }
    }

    /**
     * 取消计时，不会回调 onFinish
     */
    public synchronized void cancel() {
        cancelTimer();
        started = false;
        paused = false;
    }

    private void runTimer() {
        timer = new CountDownTimer(millisRemaining, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisRemaining = millisUntilFinished;
                PausableCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                millisRemaining = 0;
                started = false;
                PausableCountDownTimer.this.onFinish();
            }
        };
        timer.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
