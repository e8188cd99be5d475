// Stand-in for uCrop's com.yalantis.ucrop.util.DensityUtil: dp to pixels.
package com.yalantis.ucrop.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
