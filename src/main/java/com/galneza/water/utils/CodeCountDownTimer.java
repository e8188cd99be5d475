/*
 * Drives a TextView as a resend countdown: each tick disables it and shows the remaining whole
 * seconds, and onFinish restores the text captured at construction.
 */
package com.galneza.water.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字
 */
public class CodeCountDownTimer extends CountDownTimer {

    public TextView button;
    public CharSequence originalText;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // The text is captured once here, so text set on the button after construction is not what
        // onFinish restores.
        this.originalText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setClickable(false);
        // Adding 999 rounds up: 59,001 ms left shows 60s and 1 ms shows 1s, so the label never
        // reads 0s while counting.
        button.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setClickable(true);
        button.setText(originalText);
    }
}
