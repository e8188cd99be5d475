/*
 * Wraps a SplashAdImpl together with a full-size FrameLayout it creates as the ad's host. attachTo
 * adds that container to a caller's parent and starts display, guarded by a one-shot flag, and
 * destroy releases the wrapped ad.
 */
package com.alratec.group;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.RequiresPermission;

import com.alratec.group.core.SplashAdImpl;

public class BannerAd {

    public final ViewGroup container;

    public final SplashAdImpl ad;

    /**
     * Set only after a successful attachTo and never reset, so any later attachTo call returns at
     * once, even after destroy.
     */
    public boolean attached = false;

    /**
     * 创建广告并准备承载它的容器
     */
    @RequiresPermission("android.permission.INTERNET")
    public BannerAd(Context context, String adplacementId, AdLoadListener listener, long timeout) {
        ad = new SplashAdImpl(context, adplacementId, listener, timeout);
        // The container is built before any parent exists; MATCH_PARENT makes it fill whichever
        // parent attachTo adds it to.
        container = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
    }


    @Deprecated
    public void showAd() {
        //旧版本代码，不要使用此方法！
        if (ad != null && container != null) {
            ad.addTo(container);
        }
    }

    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
    }

    public void attachTo(ViewGroup parent) {
        if(attached){
            //防止重复添加！
            return;
        }
        if(parent != null){
            if (ad != null && container != null) {
                // The container enters the view tree before show runs, and attached becomes true
                // only when both steps have run.
                parent.addView(this.container);
                ad.show();
                attached = true;
            }
        }else{
            // A null parent only logs; attached stays false, so a later call with a real parent
            // still works.
            Log.e("OctopusGroup","parent can't be null !");
        }

    }
}
