/*
 * Shows a native express ad inside a dialog-styled activity and reports the end of viewing on the
 * "lookAdEnd" event bus channel. onCreate binds the views and reads the "type" extra. It then
 * queues the ad load until after layout and finishes every tracked activity outside the app's
 * package prefix. The ad lifecycle callbacks reveal the action area whether loading succeeds or
 * fails. Either the continue button or the countdown finish posts "LYLOOK" or "YOULOOK", depending
 * on the type, and then closes the activity. Stopping the activity also finishes it.
 */
package com.galneza.water.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cj.mobile.CJNativeExpress;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galneza.water.R;
import com.galneza.water.utils.ActivityOrientationUtils;
import com.galneza.water.utils.AppManager;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.PausableCountDownTimer;
import com.galneza.water.utils.TextStyleBuilder;
import com.galneza.water.view.AdLifeCycleAdapter;

import java.util.List;

public class NativeExpressDialogActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    /**
     * Only destroyed in onDestroy. Loading itself goes through the DUOTSDK loader in loadAd.
     */
    public CJNativeExpress nativeExpress = new CJNativeExpress();
    public TextView continueButton, rewardText, skipButton, countdownText;
    public View loadingView;
    public LinearLayout actionLayout, adBackgroundLayout;
    /**
     * Taken from the "type" extra. "LY" selects the "LYLOOK" event, and any other value, including
     * null, gives "YOULOOK".
     */
    public String adType = "";
    /**
     * Gates countdown pause and resume in onPause and onResume. onCreate sets it to false.
     */
    public boolean autoPlay = false;
    /**
     * Makes the continue button post its event and call finish at most once, even if it is tapped
     * repeatedly.
     */
    public boolean rewardClicked = false;
    public PausableCountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Android 8.0 (API 26) 透明或浮动主题时修正屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && ActivityOrientationUtils.isTranslucentOrFloating(this)) {
            ActivityOrientationUtils.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_ad);
        continueButton = findViewById(R.id.tvNAContinueBtn);
        rewardText = findViewById(R.id.tvNARewardTip);
        skipButton = findViewById(R.id.tvNASkip);
        adContainer = findViewById(R.id.flNAContainer);
        actionLayout = findViewById(R.id.llNAAction);
        adBackgroundLayout = findViewById(R.id.llNAContentBg);
        loadingView = findViewById(R.id.viewNALoad);
        countdownText = findViewById(R.id.tvNACountDown);

        // getStringExtra gives null when the extra is absent. The comparisons below are written as
        // "LY".equals, so null simply falls into the non-LY branch.
        adType = getIntent().getStringExtra("type");

        skipButton.setOnClickListener(this::onSkipClick);
        autoPlay =false;
        LogUtils.logDebug("NativeExpressDialogActivity",adType+"=="+"isAuto=="+autoPlay);
        loadAdInto(adContainer);

        continueButton.setText("继续观看");
        rewardText.setText("*恭喜获得积分，继续观看吧！");

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardClicked) {
                    return;
                }
                rewardClicked = true;
                if ("LY".equals(adType)) {
                    LiveEventBus.get().with("lookAdEnd").post("LYLOOK");
                } else {
                    LiveEventBus.get().with("lookAdEnd").post("YOULOOK");
                }
                finish();
            }
        });


        // Uses a 5500 ms total and a 1000 ms interval. For example, a tick with 5500 ms left gives
        // 5500/1000+1 = 6, which is clamped to 5, while a tick with 3400 ms left gives 4. The
        // displayed count therefore never exceeds 5.
        countDownTimer = new PausableCountDownTimer(5500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long remainTimes = millisUntilFinished / 1000 + 1;
                if (remainTimes > 5) {
                    remainTimes = 5;
                }
                LogUtils.logDebug("倒计时",millisUntilFinished+"------------"+remainTimes);
                // Each tick rewrites the continue button text as the count in red followed by the
                // auto-play label.
                TextStyleBuilder.with(continueButton)
                        .append(remainTimes + "").foregroundColor(Color.parseColor("#ff0000"))
                        .append("自动播放")
                        .create();
            }

            @Override
            public void onFinish() {
                // Walks the AppManager list and finishes each activity whose toString does not
                // start with the app package prefix. For activities that keep Object's toString,
                // this compares the fully qualified class name.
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
                // Posts the same event the continue button posts, so listeners see no difference
                // between the two paths.
                if ("LY".equals(adType)) {
                    LiveEventBus.get().with("lookAdEnd").post("LYLOOK");
                } else {
                    LiveEventBus.get().with("lookAdEnd").post("YOULOOK");
                }
                finish();
            }

        };
        // The same sweep runs once at creation, before the ad has been loaded.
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
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        View decorView = getWindow().getDecorView();
        // Re-centres the existing window attributes and pushes them back through updateViewLayout.
        // This only works once the decor view is attached, which is why it happens here rather
        // than in onCreate.
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        getWindowManager().updateViewLayout(decorView, layoutParams);
        //设置windowBackground透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public final void loadAdInto(ViewGroup adContainer) {
        // Posting onto the container's message queue runs loadAd after the pending layout pass.
        // That way the container width read in loadAd is the measured one rather than 0.
        this.adContainer.post(() -> loadAd(adContainer));
    }

    private void onSkipClick(View view) {
        // countDownTimer is always assigned in onCreate, so it exists by the time a skip click can
        // arrive.
        countDownTimer.cancel();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeExpress != null) {
            nativeExpress.destroy();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are symmetric and keyed on the same flag, so the timer's remaining time
        // is carried across the activity leaving and returning to the foreground.
        if (this.autoPlay){
            countDownTimer.pause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (this.autoPlay){
            countDownTimer.resume();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Finishing in onStop closes the dialog whenever it leaves the foreground, so it is never
        // resumed later.
        finish();
    }

    private void loadAd(ViewGroup adContainer) {
        // Lifecycle events arrive through adListener. The accepted width is given in pixels and
        // always taken from the adContainer field, not the parameter.
        DUOTSDK.createNativeExpressAdLoader()
                .setADLifeCycle(adListener)
                .loadAndShowNativeExpressAd(this, Constants.nativeExpressPosId, adContainer,
                        new ExParams().setExpressViewAcceptedPxWidth(this.adContainer.getWidth()));
    }

    public AdLifeCycleAdapter adListener = new AdLifeCycleAdapter() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            finish();
        }

        @Override
        public void onLoadFailed(String errorCode, String errorMsg) {
            LogUtils.log("广告", String.format("广告加载失败, errorCode : %s, errorMsg : %s", errorCode, errorMsg));
            // On load failure the action area and reward tip still appear, so the user can
            // continue. The countdown text is left unchanged, unlike in onLoadSuccess.
            actionLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            rewardText.setVisibility(View.VISIBLE);
            adBackgroundLayout.setBackgroundResource(R.drawable.shape_ll_bottom_ffe8cb_white);
        }

        @Override
        public void onLoadSuccess() {
            LogUtils.log("广告", "广告加载完成");
            // On success the countdown text is shown alongside the action area. onShowSuccess
            // hides it again once the ad is displayed.
            countdownText.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.VISIBLE);
            rewardText.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            adBackgroundLayout.setBackgroundResource(R.drawable.shape_ll_bottom_ffe8cb_white);
        }

        @Override
        public void onShowFailed(String errorCode, String errorMsg) {
            LogUtils.log("广告", String.format("广告展示失败, errorCode : %s, errorMsg : %s", errorCode, errorMsg));
            // Show failure gets the same layout treatment as load failure.
            actionLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            rewardText.setVisibility(View.VISIBLE);
            adBackgroundLayout.setBackgroundResource(R.drawable.shape_ll_bottom_ffe8cb_white);
        }

        @Override
        public void onShowSuccess() {
            super.onShowSuccess();
            // Hides the countdown text that onLoadSuccess made visible.
            countdownText.setVisibility(View.GONE);
        }
    };
}
