package com.seldenix.ssp.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.seldenix.ssp.ad.init.AdEventTracker;

/**
 * Screen metrics helpers; methods without a context return fixed fallbacks rather than failing.
 */
public class ScreenUtils {
    /**
     * Get the screen size in pixels.
     */
    public static Point getScreenSize(Context context) {
        // getSize reports the display's app area, which may be smaller than the physical screen.
        WindowManager wm = (WindowManager) context.getSystemService(Activity.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Get the screen width.
     */
    public static int getScreenWidth(Context context) {
        if(context != null) {
            return getScreenSize(context).x;
        } else {
            // Fallback width when no context is given.
            return 360;
        }
    }

    /**
     * Any failure reading the configuration counts as portrait.
     */
    public static boolean isLandscape(Context context) {
        try{
            if (context != null) {
                int oritation = context.getResources().getConfiguration().orientation;
                if (oritation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    return true;
                }
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Get the screen height.
     */
    public static int getScreenHeight(Context context) {
        if(context != null) {
            return getScreenSize(context).y;
        } else {
            // Fallback height when no context is given.
            return 540;
        }
    }

    /**
     * Converts dp to real pixels, using the overridden density if one is set,
     * otherwise the screen density.
     *
     * @return pixels equivalent to dp, or 0 without an override and a context.
     */
    public static int dipToPxWithOverride(Context context, final float dip) {
        float density = 0.0f;
        int result = 0;
        // A non-empty override string wins over the real density; a non-numeric value throws
        // NumberFormatException. Example: 10 dp at density "2.5" gives (int)(25 + 0.5) = 25.
        if (AdEventTracker.densityOverride != null && AdEventTracker.densityOverride.length() > 0) {
            density = Float.parseFloat(AdEventTracker.densityOverride);
            result = (int) (dip * density + 0.5f);
        }else if(context != null){
            result = dipToPx(context, dip);
        }
        return result;
    }

    /**
     * Converts dp to real pixels, according to the screen density.
     *
     * @return pixels equivalent to dp.
     */
    public static int dipToPx(Context context, final float dip) {
        // Adding 0.5 before truncation rounds to nearest for non-negative values, e.g. 3 dp at
        // density 1.5 gives 5; context must be non-null.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
