// Stand-in for the DUOT SDK's dp/px helper (ads.normal.loader.core.util.AdLoadListener), used by ExParams.
package ads.normal.loader.core.util;

import android.content.Context;

/** Despite its name, a unit helper: converts between dp and pixels with the context's density. */
public class AdLoadListener {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float pxToDp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
