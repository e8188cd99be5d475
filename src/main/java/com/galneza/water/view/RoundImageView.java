/*
 * Clips the image drawing to a rounded rectangle the size of the view. The radius starts at 8 dp
 * converted to pixels, for example 24 px on a screen of density 3.
 */
package com.galneza.water.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class RoundImageView extends AppCompatImageView {

    /** 圆角半径(px) */
    public float radius;
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0 && getWidth() > 0 && getHeight() > 0) {
            // The path is rebuilt on every draw so the corners follow size changes.
            clipPath.reset();
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // save and restoreToCount confine the clip to the image content, leaving the canvas as
            // it was for anything drawn afterwards.
            int save = canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
