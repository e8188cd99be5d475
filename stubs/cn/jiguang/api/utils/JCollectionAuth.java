// Stand-in for JCore's cn.jiguang.api.utils.JCollectionAuth: no push SDK collects data here.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    /**
     * Ignored here; JCore records whether data collection is granted.
     */
    public static void setAuth(Context context, boolean granted) {
    }
}
