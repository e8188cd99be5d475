/*
 * Holds optional per-request ad settings: a banner rectangle, a user id, custom data and an
 * accepted view width in dp. Setters return this, so calls can be chained. getBannerSize combines
 * the stored rectangle with that width to give the final banner size.
 */
package com.evsarel.sdk.duotsdk;

import android.app.Application;
import android.graphics.Rect;

import ads.normal.loader.core.util.AdLoadListener;

public class ExParams {

    public Rect rect = null;

    public String userId;
    public String customData;
    public float viewDpWidth;

    public ExParams() {
    }

    /**
     * Creates an empty rect at the origin if none was set, then widens only its right edge so the
     * width reaches the accepted dp width in pixels. For example, setBannerSize(300, 250) with a
     * 200 dp width that converts to 400 px gives right = 400. Height is never changed, and the
     * stored Rect itself is returned.
     */
    public Rect getBannerSize(){
        if(rect == null){
            rect = new Rect();
        }
        // The default of 0 passes this check but converts to 0 px, so nothing widens; the -2 set
        // when no application exists skips it.
        if(viewDpWidth>=0){
            int width = AdLoadListener.dpToPx(DUOTSDK.getApplication(),viewDpWidth);
            if(rect.width()<width){
                rect.right = rect.left + width;
            }
        }
        return rect;
    }

    /**
     * Always anchors the rect at the origin, so width and height map directly to right and bottom.
     */
    public ExParams setBannerSize(int width, int height){
        if(rect == null) {
            rect = new Rect();
        }
        rect.left = 0;
        rect.right = 0+width;
        rect.top = 0;
        rect.bottom = 0+height;
        return this;
    }

    public ExParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ExParams setCustomData(String customData) {
        this.customData = customData;
        return this;
    }

    public ExParams setExpressViewAcceptedDpWidth(float width) {
        viewDpWidth = width;
        return this;
    }

    public ExParams setExpressViewAcceptedPxWidth(int width) {
        Application app = DUOTSDK.getApplication();
        // With no application there is no density to convert with, so -2 marks the width as
        // unknown.
        if(app==null)return setExpressViewAcceptedDpWidth(-2);
        return setExpressViewAcceptedDpWidth(AdLoadListener.pxToDp(app,width));
    }
}
