// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.footer, footer view under its hidden name): the load-more footer, a small spinning progress circle.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724 extends FrameLayout {

    public u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(Context context) {
        super(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setIndeterminate(true);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
