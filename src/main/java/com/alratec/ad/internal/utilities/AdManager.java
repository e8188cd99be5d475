/*
 * Static helpers for an ad overlay. Factory methods build image and text views that already carry
 * FrameLayout.LayoutParams, so a caller can add them directly to a FrameLayout at a top corner.
 * The remaining helpers convert between dp and pixels, read screen size, and find or detach a view
 * within its hierarchy. The factories convert their margins and widths with the display metrics
 * held by the AdSdkManager singleton, while the dp/px helpers read metrics from the context passed
 * in. No state is kept between calls.
 */
package com.alratec.ad.internal.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alratec.ad.R;
import com.alratec.ad.internal.AdSdkManager;

public class AdManager {
    /**
     * Create a new ImageView with a close icon
     *
     * @param context The context
     */
    public static AppCompatImageView createImageView(final Context context, boolean isShowIcon) {
        final AppCompatImageView closeView = new AppCompatImageView(context);
        // isShowIcon only chooses between the enabled and disabled close drawables; size, gravity
        // and margins are the same either way.
        if (isShowIcon) {
            closeView.setImageResource(R.drawable.close_enabled);
        } else {
            closeView.setImageResource(R.drawable.close_disabled);
        }
        AdSdkManager adSdkManager = AdSdkManager.getInstance();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        // Margins are left 5dp and top, right and bottom 15dp, and the int cast truncates them;
        // for example, at density 2.625, 5dp is 13.125 and becomes 13px, while 15dp is 39.375 and
        // becomes 39px.
        lp.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, adSdkManager.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, adSdkManager.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, adSdkManager.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, adSdkManager.getDisplayMetrics()));
        closeView.setLayoutParams(lp);
        return closeView;
    }

    /**
     * Converts density independant pixels into physical pixels.
     *
     * @param context Application context.
     * @param dip     Density independant pixels.
     * @return The number of physical pixels
     */
    public static int dipToPx(final Context context, final float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel; for
        // example, 3dp at density 2.625 is 7.875 + 0.5 = 8.375, giving 8, where plain truncation
        // would give 7.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * Returns the screen size of the current activity
     *
     * @param activity The activity to query for its dimensions
     * @return The screen size
     */
    public static int[] getScreenSize(final Activity activity) {
        final Display display = activity.getWindowManager().getDefaultDisplay();
        final Point point = new Point();
        display.getSize(point);
        // Index 0 holds the width and index 1 the height, both in pixels of the activity's default
        // display.
        return new int[]{point.x, point.y};
    }

    /**
     * Create a new TextView with a background drawable
     *
     * @param context The context
     */
    public static AppCompatTextView createCountView(final Context context, final int countDown, int xLeftOffset, int yTopOffset, int xRightOffset, int yBottomOffset) {
        final AppCompatTextView countView = new AppCompatTextView(context);
        countView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.count_badge_background));
        countView.setTextColor(ContextCompat.getColorStateList(context, R.color.badge_text_color));
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        AdSdkManager adSdkManager = AdSdkManager.getInstance();
        // The 30dp minimum keeps a one-digit count from producing a narrower badge; the centred
        // gravity set next places the text in the middle of that width.
        countView.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, adSdkManager.getDisplayMetrics()));
        countView.setGravity(Gravity.CENTER);
        countView.setText(Integer.toString(countDown));
        //设置计数动画位置
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        // Caller offsets are in dp and get a fixed 5dp added horizontally and 10dp vertically
        // before conversion, so with all offsets 0 the badge sits 5dp from the right and 10dp from
        // the top of its FrameLayout, given its TOP|RIGHT gravity.
        lp.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, xLeftOffset + 5, adSdkManager.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, yTopOffset + 10, adSdkManager.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, xRightOffset + 5, adSdkManager.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, yBottomOffset + 10, adSdkManager.getDisplayMetrics()));
        countView.setLayoutParams(lp);
        // Registering a listener, even an empty one, makes the view clickable, so taps on the
        // badge are handled by it instead of passing through to views behind it.
        countView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return countView;
    }

    /**
     * Returns the screen width in pixels.
     */
    public static float getScreenWidth(final Context context) {
        // The pixel width comes from the context's current display metrics and is widened from int
        // to float on return.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 创建一个文本标签 放到右上角
     */
    public static AppCompatTextView createTextLabel(final Context context, int xLeftOffset, int yTopOffset, int xRightOffset, int yBottomOffset) {
        final AppCompatTextView countView = new AppCompatTextView(context);
        // The styling matches createCountView, but the background differs and the text is a fixed
        // string resource instead of a number.
        countView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.label_background));
        countView.setTextColor(ContextCompat.getColorStateList(context, R.color.badge_text_color));
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setGravity(Gravity.CENTER);
        countView.setText(R.string.label_text);
        //设置标签位置
        AdSdkManager adSdkManager = AdSdkManager.getInstance();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        // The right margin adds 42dp instead of 5dp, so with zero offsets the label ends 37dp
        // further from the edge than createCountView's badge, which is at least 30dp wide. Because
        // the gravity here is END rather than RIGHT, in a right-to-left layout the label moves to
        // the left corner while the count badge stays right.
        lp.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, xLeftOffset + 5, adSdkManager.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, yTopOffset + 10, adSdkManager.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, xRightOffset + 42, adSdkManager.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, yBottomOffset + 10, adSdkManager.getDisplayMetrics()));
        countView.setLayoutParams(lp);
        return countView;
    }

    /**
     * Create a new TextView with a background drawable
     *
     * @param context     The context
     * @param countDown   The number to display in the view
     */
    public static AppCompatTextView createNumberBadge(final Context context, final int countDown) {
        final AppCompatTextView countView = new AppCompatTextView(context);
        countView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.badge_background));
        countView.setTextColor(ContextCompat.getColorStateList(context, R.color.badge_text_color));
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        AdSdkManager adSdkManager = AdSdkManager.getInstance();
        // Unlike createCountView, the width is fixed at 30dp instead of WRAP_CONTENT, so the badge
        // is the same width whatever the digit count.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, adSdkManager.getDisplayMetrics());
        countView.setGravity(Gravity.CENTER);
        countView.setText(Integer.toString(countDown));
        //设置计数动画位置
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(pixels,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        // Converting 0dp gives 0px at any density, so the badge sits flush in the top-right corner
        // of its FrameLayout.
        lp.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, adSdkManager.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, adSdkManager.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, adSdkManager.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, adSdkManager.getDisplayMetrics()));
        countView.setLayoutParams(lp);
        // As with the count badge, the empty listener only makes the view clickable so it takes
        // the taps aimed at it.
        countView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return countView;
    }

    @SuppressWarnings("unused")
    public static Context getHostContext(final View view) {
        // A null view yields null instead of a context.
        if(view == null)
            return null;
        View parent = null;
        ViewParent viewParent = view.getParent();
        // A parent that is not a View counts as no parent, and the view is then handled as
        // detached.
        if(viewParent != null && viewParent instanceof View)
            parent = (View)viewParent;
        if(parent != null)
        {
            // The loop climbs to the topmost ancestor that is still a View and returns that root's
            // context, which can differ from the view's own context when the view was created with
            // another one.
            while(parent.getParent() != null && parent.getParent() instanceof View)
                parent = (View)parent.getParent();
            return parent.getContext();
        }
        else if(view.getContext() instanceof MutableContextWrapper)
        {
            // A detached view built on a MutableContextWrapper is unwrapped to whatever context
            // was most recently set as its base.
            MutableContextWrapper wrapper = (MutableContextWrapper)view.getContext();
            return wrapper.getBaseContext();
        }
        else
        {
            // A detached view with an ordinary context gets that context back unchanged.
            return view.getContext();
        }
    }

    @SuppressWarnings("unused")
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }

        // The parent is cast to ViewGroup, so this relies on the view having been added to a
        // ViewGroup; a view with no parent is left as it is.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Converts physical pixels into density independant pixels.
     *
     * @param context Application context.
     * @param px      Physical pixels.
     * @return The number of density independant pixels.
     */
    public static int pxToDip(final Context context, final float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same 0.5 rounding applies here; for example, 100px at density 2.625 is 38.095 + 0.5
        // = 38.595, giving 38dp.
        return (int) (px / scale + 0.5f);
    }
}
