/*
 * Shows a short tip in a dialog-styled activity that closes itself after about two seconds. The
 * text comes from the "tip" extra, and the "adType" extra decides the closing behaviour. For "LY",
 * the timer finish first finishes tracked activities outside the app's package prefix and posts
 * the type on "lookAdEnd". For other types, any touch closes the dialog at once. The confirm
 * button starts hidden but has its own sweep-and-post handler attached.
 */
package com.galneza.water.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galneza.water.R;
import com.galneza.water.utils.ActivityOrientationUtils;
import com.galneza.water.utils.AppManager;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.PausableCountDownTimer;

import java.util.List;

public class TipDialogActivity extends AppCompatActivity {
    public TextView confirmButton,tipText;
    public PausableCountDownTimer countDownTimer;
    /**
     * Read from the "adType" extra. It is compared only against "LY", in both onFinish and
     * dispatchTouchEvent.
     */
    public String adType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Android 8.0 (API 26) 透明或浮动主题时修正屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && ActivityOrientationUtils.isTranslucentOrFloating(this)) {
            ActivityOrientationUtils.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tip_dialog_layout);
        confirmButton = findViewById(R.id.tvTipBtn);
        tipText = findViewById(R.id.tvTipTest);
        String msgTip = getIntent().getStringExtra("tip");
        adType = getIntent().getStringExtra("adType");
        // isEmpty is true for both null and "", so a missing or empty extra keeps the text defined
        // in the layout.
        if (!TextUtils.isEmpty(msgTip)){
            tipText.setText(msgTip);
        }
        // Uses a 2000 ms total and a 1000 ms interval. The ticks only log, and the real work
        // happens in onFinish.
        countDownTimer = new PausableCountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.logDebug("倒计时",millisUntilFinished+"------------");
            }

            @Override
            public void onFinish() {
                // Only "LY" runs the sweep and posts an event. Every other type just finishes with
                // no event.
                if ("LY".equals(adType)){
                    List<Activity> activities = AppManager.getInstance().getActivityList();
                    LogUtils.log("ActivityUtils", activities.toString());
                    for (Activity activity : activities) {
                        if (activity.toString().startsWith("com.galneza.water")) {
                            LogUtils.logDebug("ActivityUtils", activity.toString() + "---是小伙伴" + activity.getPackageName() + "===");
                            continue;
                        }
                        LogUtils.logDebug("ActivityUtils", activity.toString() + "---不是小伙伴" + activity.getPackageName() + "===");
                        activity.finish();
                    }
                    // Posts the type value itself, not a derived name as the native ad dialog
                    // does.
                    LiveEventBus.get().with("lookAdEnd").post(adType);
                }
                finish();
            }

        };
        // Starts immediately, and nothing in this class pauses it, so it keeps running even when
        // the activity is in the background.
        countDownTimer.start();
        // The button starts hidden, and its click handler is attached to it anyway.
        confirmButton.setVisibility(View.GONE);
        confirmButton.setOnClickListener(this::onConfirmClick);

    }
    /**
     * Runs the same sweep as the LY timer path, but posts an empty string instead of the type.
     */
    private void onConfirmClick(View view) {
        List<Activity> activities = AppManager.getInstance().getActivityList();
        LogUtils.log("ActivityUtils", activities.toString());
        for (Activity activity : activities) {
            if (activity.toString().startsWith("com.galneza.water")) {
                LogUtils.logDebug("ActivityUtils", activity.toString() + "---是小伙伴" + activity.getPackageName() + "===");
                continue;
            }
            LogUtils.logDebug("ActivityUtils", activity.toString() + "---不是小伙伴" + activity.getPackageName() + "===");
            activity.finish();
        }

        // Listeners on "lookAdEnd" must tell this empty payload apart from the type values posted
        // by the other paths.
        LiveEventBus.get().with("lookAdEnd").post("");
        finish();
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        getWindowManager().updateViewLayout(decorView, layoutParams);
        //设置windowBackground透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
       // For any type other than "LY", the first touch event of any kind finishes the activity,
       // and the event is still dispatched normally. For "LY", touches pass through and only the
       // timer closes the dialog.
       if (!"LY".equals(adType))  finish();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
