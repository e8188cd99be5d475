// Stand-in for HMS ScanKit com.huawei.hms.ml.scan.HmsBuildBitmapOption: how a generated code bitmap looks (black on white, 1-module margin).
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public final int margin;
    public final int color;
    public final int backgroundColor;

    HmsBuildBitmapOption(int margin, int color, int backgroundColor) {
        this.margin = margin;
        this.color = color;
        this.backgroundColor = backgroundColor;
    }

    public static class Creator {
        public HmsBuildBitmapOption create() {
            // The look is fixed here; ScanKit's Creator also lets the margin and the colours be
            // set.
            return new HmsBuildBitmapOption(1, Color.BLACK, Color.WHITE);
        }
    }
}
