/*
 * Shows a white, rounded card with a bold title and body text in a full-width PopupWindow dropped
 * below an anchor view. The card is removed on an outside tap, or when the window regains focus
 * after losing it. tipWindow tracks the one card that may be current, and both the dismiss
 * listener and the deferred show compare against it. That way a stale card neither clears a newer
 * one nor appears after being replaced.
 */
package com.galneza.water.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 申请权限时在指定 View 下方显示的权限用途说明横幅。
 * 系统授权弹窗关闭(页面重新获得焦点)或点击横幅外部时消失。
 */
public class PermissionTipUtil {

    public static PopupWindow tipWindow;

    public static void show(final Activity activity, final View anchor, String title, String content) {
        if (activity == null || anchor == null || activity.isFinishing()) {
            return;
        }
        // Only one card at a time: an earlier card, whether visible or still waiting to show, is
        // dropped here.
        dismiss();
        int padding = LoginUtils.dp2px(15, activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(1, Color.parseColor("#DDDDDD"));
        background.setCornerRadius(LoginUtils.dp2px(8, activity));
        layout.setBackground(background);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(15);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(titleView);

        TextView contentView = new TextView(activity);
        contentView.setText(content);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setTextSize(13);
        contentView.setPadding(0, LoginUtils.dp2px(6, activity), 0, 0);
        layout.addView(contentView);

        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A transparent window background keeps the card's own rounded drawable as the only
        // visible shape.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tipWindow = popupWindow;

        // 系统授权弹窗出现时页面失去焦点，关闭后重新获得焦点，此时收起说明
        final boolean[] lostFocus = {false};
        // The one-element array is a mutable flag the anonymous listener can change. Because a
        // loss of focus must come first, a focus gain before the permission dialog appears does
        // not close the card.
        final ViewTreeObserver.OnWindowFocusChangeListener focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (!hasFocus) {
                    lostFocus[0] = true;
                } else if (lostFocus[0]) {
                    popupWindow.dismiss();
                }
            }
        };
        anchor.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The observer may already be dead once the anchor is detached, and removing a
                // listener from a dead observer throws.
                if (anchor.getViewTreeObserver().isAlive()) {
                    anchor.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                }
                if (tipWindow == popupWindow) {
                    tipWindow = null;
                }
            }
        });
        // Showing is deferred to the anchor's message queue so the anchor is attached and has a
        // window token. The check skips the show if the activity is closing, or if another show or
        // dismiss has replaced this card in the meantime.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing() && anchor.getWindowToken() != null && tipWindow == popupWindow) {
                    popupWindow.showAsDropDown(anchor);
                }
            }
        });
    }

    public static void dismiss() {
        if (tipWindow != null) {
            PopupWindow window = tipWindow;
            // The field is cleared before dismissing, so the dismiss listener's identity check
            // leaves it alone and a throwing dismiss cannot leave a stale reference behind.
            tipWindow = null;
            if (window.isShowing()) {
                try {
                    window.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
