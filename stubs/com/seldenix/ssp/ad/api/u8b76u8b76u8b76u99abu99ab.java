// Stand-in for the seldenix ("yt") ad slot class com.seldenix.ssp.ad.api.u8b76u8b76u8b76u99abu99ab (name kept as written).
package com.seldenix.ssp.ad.api;

/** The request for one slot: accepted image size, view size and slot id. */
public class u8b76u8b76u8b76u99abu99ab {
    private int imageWidth;
    private int imageHeight;
    private int viewWidth;
    private int viewHeight;
    String posId;

    /** Sets the accepted image width. */
    public void 龘鱻朤(int width) {
        imageWidth = width;
    }

    /** Sets the accepted image height. */
    public void 淼馫譶龘鱻飍(int height) {
        imageHeight = height;
    }

    /** Sets the view width. */
    public void 馫龘龘飍麤淼譶(int width) {
        viewWidth = width;
    }

    /** Sets the view height. */
    public void 麤龘鱻馫飝灥(int height) {
        viewHeight = height;
    }

    /** Sets the slot id. */
    public void 麤鱻靐淼譶飍灥朤淼(String id) {
        posId = id;
    }
}
