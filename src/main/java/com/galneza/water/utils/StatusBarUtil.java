/*
 * Switches the status bar between a solid colour and a see-through bar with content drawn beneath
 * it. From Lollipop this uses window flags and setStatusBarColor; on KitKat a tint view sits at
 * index 0 of the decor view and the content root is pushed down by the bar height. The decor
 * view's Boolean tag records whether that tint view exists, so setStatusBarColor2 and
 * applyStatusBar can reuse or undo each other's work.
 */
package com.galneza.water.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.galneza.water.R;

public class StatusBarUtil {

  /**
   * Fully transparent black, integer value 0, also used as the base colour fed to
   * adjustColorAlpha.
   */
  public static final int TRANSPARENT = Color.parseColor("#00000000");

  /**
   * 设置状态栏颜色
   */
  public static void setStatusBarColor2(Activity activity, int color) {
    Window window = activity.getWindow();
    ViewGroup mContentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
    int statusBarHeight = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // 透明状态栏
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // From Lollipop the translucent flag added just above is cleared again so the bar paints the
      // solid colour, and the content root fits system windows so it is padded below the bar.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);

        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
          ViewCompat.setFitsSystemWindows(mChildView, true);
        }

      } else {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // A true tag means an earlier call already inserted the tint view, so only its colour
        // changes; returning here keeps the top margin from being added twice.
        if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && (boolean) decorView.getTag()) {
          View mTintView = decorView.getChildAt(0);
          if (mTintView != null) {
            mTintView.setBackgroundColor(color);
          }
          return;
        }
        statusBarHeight = getStatusBarHeight(activity);
        // 为内容布局留出状态栏高度，避免被覆盖
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
          ViewCompat.setFitsSystemWindows(mChildView, false);
          // The cast requires the content container to be a FrameLayout; the margin grows by the
          // bar height, e.g. 0 becomes 72 for a 72-pixel bar.
          FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildView.getLayoutParams();
          lp.topMargin += statusBarHeight;
          mChildView.setLayoutParams(lp);
        }
        View mTintView = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        lp.gravity = Gravity.TOP;
        mTintView.setLayoutParams(lp);
        mTintView.setBackgroundColor(color);
        decorView.addView(mTintView, 0);

        decorView.setTag(true);
      }
    }
  }

  /**
   * 重置状态栏颜色为黑色
   */
  public static void resetStatusBar(Activity activity) {
    applyStatusBar(activity, false);
  }

  public static void setStatusBarTransparent(Activity activity) {
    applyStatusBar(activity, true);
  }

  public static void setTranslucentStatus(Activity activity) {
    applyStatusBar(activity, true);
  }

  public static void applyStatusBar(Activity activity, boolean fullscreen) {
    Window window = activity.getWindow();
    ViewGroup mContentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
    View mChildView = mContentView.getChildAt(0);
    // Turning off fitsSystemWindows lets the content extend under the status bar in both branches
    // below.
    if (mChildView != null) {
      ViewCompat.setFitsSystemWindows(mChildView, false);
    }
    int statusBarHeight = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      statusBarHeight = getStatusBarHeight(activity);
      // 透明状态栏
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int statusBarColor = TRANSPARENT;
        // With fullscreen the bar is fully transparent; otherwise adjustColorAlpha(TRANSPARENT,
        // 112) yields opaque black 0xFF000000, since zero channels stay zero and alpha is forced
        // to 255.
        if (fullscreen) {
          window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
          window.setStatusBarColor(statusBarColor);
        } else window.setStatusBarColor(adjustColorAlpha(statusBarColor, 112));
        if (mChildView != null) {
          // Re-dispatches window insets so the fitsSystemWindows change above takes effect on the
          // current layout.
          ViewCompat.requestApplyInsets(mChildView);
        }
      } else {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // Undoes setStatusBarColor2's KitKat tint by removing the view at index 0 and taking the
        // bar height off the top margin, skipping the subtraction when the margin is smaller so it
        // never goes negative.
        if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && (boolean) decorView.getTag()) {
          decorView.removeView(decorView.getChildAt(0));
          if (mContentView.getChildAt(0) != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getChildAt(0).getLayoutParams();
            if (lp != null && lp.topMargin >= statusBarHeight) {
              lp.topMargin -= statusBarHeight;
              mContentView.getChildAt(0).setLayoutParams(lp);
            }
          }
          decorView.setTag(false);
        }
      }
    }
  }

  public static int getStatusBarHeight(Context context) {
    int result = 0;
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    // The framework dimension is looked up by name; if it is absent the id is 0 and the height
    // stays 0.
    if (resourceId > 0) result = context.getResources().getDimensionPixelOffset(resourceId);
    return result;
  }

  /**
   * 设置状态栏背景色，并在需要时将状态栏字体颜色改为深色
   */
  public static void setStatusBarLightMode(Activity activity, boolean statusBarLightMode, boolean isWindow) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      if (statusBarLightMode) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.white));
      } else {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
      }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
      localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }
    // setSystemUiVisibility replaces the whole flag set, so this drops LAYOUT_STABLE from the
    // earlier call and adds LIGHT_STATUS_BAR for dark icons; isWindow true skips it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isWindow) {
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
  }


  public static int adjustColorAlpha(int color, int alpha) {
    // Scales each RGB channel by 1 - alpha/255, rounding to nearest, and always returns an opaque
    // colour, ignoring color's own alpha byte. For alpha 112 the factor is about 0.561, so a
    // channel of 200 becomes 112.
    float alpha2 = 1.0F - alpha / 255.0F;
    return 0xff << 24
        | (int) ((color >> 16 & 255) * alpha2 + 0.5D) << 16
        | (int) ((color >> 8 & 255) * alpha2 + 0.5D) << 8
        | (int) ((color & 255) * alpha2 + 0.5D);
  }
}
