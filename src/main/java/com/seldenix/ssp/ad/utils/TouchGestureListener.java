/*
 * Records touch coordinates and timing from a GestureDetector into static AdSlot string fields. It
 * also derives offsets relative to AdSlot.originX and originY. onDown stores the press point as
 * both the down and the up position; a tap-up, fling or long press then overwrites the up position
 * and recomputes all four offsets.
 */
package com.seldenix.ssp.ad.utils;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.seldenix.ssp.ad.api.AdSlot;

public class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
        // Up is preset to the down point, so the offsets are still valid if only a down is seen.
        AdSlot.downX = (int) e.getX() + "";
        AdSlot.downY = (int) e.getY() + "";
        AdSlot.upX = (int) e.getX() + "";
        AdSlot.upY = (int) e.getY() + "";
        AdSlot.downTime = System.currentTimeMillis() + "";
        Log.e("myGestureListeneronDown", AdSlot.downX + "   " + AdSlot.downY);
        // Returning false reports the down event as not consumed to whoever uses the detector's
        // result.
        return false;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        AdSlot.upX = (int) e2.getX() + "";
        AdSlot.upY = (int) e2.getY() + "";
        updateOffsets();
        Log.e("myGestureListenerFling", AdSlot.upX + "   " + AdSlot.upY);
        return super.onFling(e1, e2, velocityX, velocityY);

    }

    @Override
    public void onLongPress(MotionEvent e) {
        AdSlot.upX = (int) e.getX() + "";
        AdSlot.upY = (int) e.getY() + "";
        updateOffsets();
        Log.e("myGestureListenerLogPre", AdSlot.upX + "   " + AdSlot.upY);
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        AdSlot.upX = (int) e.getX() + "";
        AdSlot.upY = (int) e.getY() + "";
        updateOffsets();
        Log.e("myGestureListenerTapUp", AdSlot.upX + "   " + AdSlot.upY);
        return false;
    }

    /**
     * Parses the stored strings back to ints and subtracts the origin. For example, downX "120"
     * with originX "20" gives offsetDownX "100". A null or non-numeric origin throws
     * NumberFormatException.
     */
    public final void updateOffsets() {
        AdSlot.offsetDownX = (Integer.parseInt(AdSlot.downX) - Integer.parseInt(AdSlot.originX)) + "";
        AdSlot.offsetDownY = (Integer.parseInt(AdSlot.downY) - Integer.parseInt(AdSlot.originY)) + "";
        AdSlot.offsetUpX = (Integer.parseInt(AdSlot.upX) - Integer.parseInt(AdSlot.originX)) + "";
        AdSlot.offsetUpY = (Integer.parseInt(AdSlot.upY) - Integer.parseInt(AdSlot.originY)) + "";
    }

    /**
     * Scrolls record nothing, so a drag updates the up point only if it ends in a fling.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }
}
