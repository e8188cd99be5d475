// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout): the refresh header, a spinning progress circle.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressLayout extends FrameLayout {
    private final ProgressBar progress;

    public ProgressLayout(Context context) {
        super(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Tints the circle with the first colour given. */
    public void setColorSchemeColors(int... colors) {
        // The library's ProgressLayout instead cycles through all the colours given while it
        // spins.
        if (colors.length > 0) progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }
}
