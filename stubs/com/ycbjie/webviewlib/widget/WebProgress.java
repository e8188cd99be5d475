// Stand-in for YCWebView's com.ycbjie.webviewlib.widget.WebProgress: a thin horizontal bar for a page's load progress.
package com.ycbjie.webviewlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WebProgress extends ProgressBar {

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    /** Shows the bar from 0 as a page starts loading. */
    public void 龘靐靐龘鱻淼() {
        super.setProgress(0);
        setVisibility(VISIBLE);
    }

    /** Moves the bar (0..100); it goes away once the page is fully loaded. */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        setVisibility(progress >= getMax() ? GONE : VISIBLE);
    }
}
