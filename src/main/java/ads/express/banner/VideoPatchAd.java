/*
 * Video patch ads reuse the full-screen video adapter unchanged, so loading and display follow
 * FullScreenVideoAdapter.
 */
package ads.express.banner;

import android.app.Activity;

import com.evsarel.sdk.duotsdk.ExParams;

import ads.normal.loader.AdCallbacks;

public class VideoPatchAd extends FullScreenVideoAdapter {
    public VideoPatchAd(Activity activity, String adId, ExParams exParams, AdCallbacks.AdListener l,
                        AdCallbacks.AdCallback adCallback) {
        super(activity, adId, exParams, l, adCallback);
    }

}
