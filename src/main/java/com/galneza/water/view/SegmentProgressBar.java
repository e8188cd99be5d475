/*
 * Draws a horizontal bar split into equal segments with gaps between them, filling the first
 * progress segments in progressColor and the rest in grey, each with its label centred in white.
 * segmentWidth comes from one formula, re-run wherever contentWidth or max changes: onMeasure,
 * onSizeChanged, setMax and setData. onDraw walks the segments list, so the labels set by setData
 * decide how many blocks appear. The height is exact when the parent fixes it, otherwise minHeight
 * plus vertical padding.
 */
package com.galneza.water.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.galneza.water.R;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

public class SegmentProgressBar extends View {
    public List<String> segments;
    public int max = 100;
    public int progress = 0;
    public int backgroundColor = Color.parseColor("#ffff00");
    public int progressColor = Color.parseColor("#3D7EFE");
    public Paint segmentPaint = new Paint();//画笔
    public Paint textPaint = new Paint();
    /**
     * Clamped to maxSegmentGap each time the widths are recomputed; the default 2 is below the
     * limit and stays unchanged.
     */
    public float segmentGap = 2;//段之间的间隔也就是把背景条分成小段之间的间隔
    public float maxSegmentGap = 10;//最大间隔
    /**
     * Width of one segment in pixels: (contentWidth - gap * (max - 1)) / max, e.g. 300 px, gap 2
     * and max 5 give 292 / 5 = 58.4.
     */
    public float segmentWidth = 0;
    /**
     * Measured width minus horizontal padding, refreshed in onMeasure and onSizeChanged.
     */
    public float contentWidth;
    /**
     * Field initialisers run after the super constructor, so getResources is available to dpToPx
     * here.
     */
    public int minHeight = dpToPx(10);//总条的高度

    //xml使用
    public SegmentProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts empty, so nothing but the background is drawn until setData supplies labels.
        segments = new ArrayList<>();

        loadAttributes(context, attrs, defStyleAttr);
        initPaint();
    }

    //画背景
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background spans contentWidth and the full height, beneath the segment blocks.
        segmentPaint.setColor(backgroundColor);

        //画背景块
        canvas.drawRect(0, 0, contentWidth, getHeight(), segmentPaint);
        segmentPaint.setColor(progressColor);

        //画线分割
        for (int i = 0; i < segments.size(); i++) {
            segmentPaint.setColor(progressColor);

            // Segment i is filled when i < progress: progress 3 fills segments 0, 1 and 2, and
            // zero or a negative value fills none.
            if((progress - i) > 0){
                segmentPaint.setColor(progressColor);
            }else{
                segmentPaint.setColor(Color.parseColor("#cccccc"));
            }
            //画每一块子块区域
            canvas.drawRect(new RectF( (segmentWidth + segmentGap) * i, 0, (segmentWidth + segmentGap) * i + segmentWidth, getHeight()), segmentPaint);

            //获得文字的区域
            Rect bounds = new Rect();
            String str = segments.get(i);
            // The bounds give the label's glyph box; the x below reduces to the segment's left
            // edge + segmentWidth / 2 - width / 2, and the y centres the box vertically because
            // bounds.top is negative.
            textPaint.getTextBounds(str, 0, str.length(), bounds);

            //在子块区域内居中画出文字
            canvas.drawText( str, (int) ((segmentWidth + segmentGap) * i)+ (int) ((((segmentWidth + segmentGap) * i) + segmentWidth - (i * (segmentWidth + segmentGap))) / 2) - (bounds.width() / 2), (getHeight() / 2 - (bounds.top + bounds.bottom) / 2), textPaint);
        }
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is taken straight from the spec, and the height is settled by measureHeight.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measureHeight(heightMeasureSpec));
        
        contentWidth = getMeasuredWidth()  - getPaddingRight() - getPaddingLeft();

        if(max > 0){
            if(segmentGap > maxSegmentGap){
                segmentGap = maxSegmentGap;
            }
            // When max is 0, for example from XML without a max, the width is left as before until
            // setData or setMax supplies a positive count.
            segmentWidth = (contentWidth  - (segmentGap * (max -1)))/max;//计算每个条段的宽度
        }
        LogUtils.backgroundColor("setData",contentWidth + "=onMeasure=" + segmentWidth);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Same width formula as onMeasure, re-run with the new width and followed by a redraw.
        contentWidth = w - getPaddingRight() - getPaddingLeft();
        if(max > 0){
            if(segmentGap > maxSegmentGap){
                segmentGap = maxSegmentGap;
            }
            segmentWidth = (contentWidth  - (segmentGap * (max -1)))/max;//计算每个条段的宽度
        }

        invalidate();//重新绘制
        LogUtils.backgroundColor("setData",contentWidth + "=onSizeChanged=" + segmentWidth);
    }

    //设置进度总份数
    public void setMax(int max) {
        this.max = max;
        // A zero or negative max skips the width calculation and keeps the old segmentWidth.
        if(max > 0){
            if(segmentGap > maxSegmentGap){
                segmentGap = maxSegmentGap;
            }
            segmentWidth = (contentWidth  - (segmentGap * (max -1)))/max;//计算每个条段的宽度
        }
        invalidate();//重新绘制
    }

    //设置当前进度
    public void setProgress(int progress) {
        // No range check here; values above the segment count simply fill every block.
        this.progress = progress;
        invalidate();//重新绘制
    }

    /**
     * 测量高度，默认设置空余宽高
     */
    public final int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        // Example: no padding and minHeight 30 px (10 dp at density 3) give 30 under UNSPECIFIED,
        // and 20 under AT_MOST 20.
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                result = getPaddingTop() + getPaddingBottom() + minHeight;
                /**
                 * 如果设置view的高度是wrap_content的时候，它的大小也不会超过父容器的高度
                 */
                result = specMode == MeasureSpec.AT_MOST ? Math.min(result, specSize) : result;
                break;
        }
        return result;
    }

    public void setData(List<String> segments,int progress){
        // Rejects a null or empty list and progress above the count; progress equal to the count
        // is allowed and fills every segment.
        if(segments == null || segments.size() < 1 || progress > segments.size()){
            return;
        }
        LogUtils.backgroundColor("setData",segments+"=setData="+progress);
        this.segments = segments;
        // max follows the label count so the widths match the blocks onDraw walks.
        this.max = segments.size();
        this.progress = progress;
        if(max > 0){
            if(segmentGap > maxSegmentGap){
                segmentGap = maxSegmentGap;
            }
            segmentWidth = (contentWidth  - (segmentGap * (max -1)))/max;//计算每个条段的宽度
        }
        invalidate();
    }

    //初始化画笔
    public final void initPaint(){
        segmentPaint.setColor(backgroundColor);
        segmentPaint.setStyle(Paint.Style.FILL);//填充
        segmentPaint.setAntiAlias(true);//抗锯齿

        textPaint.setColor(backgroundColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        // Labels are 8 sp, converted to pixels through LoginUtils.spToPx.
        textPaint.setTextSize(LoginUtils.spToPx(getContext(), 8));
    }

    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值
     */
    public int dpToPx(int dpValue){
        // Scales by the display density, e.g. 10 dp at density 2.75 gives 27.5, truncated to 27
        // px.
        DisplayMetrics d = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, d);
    }

    public final void loadAttributes(Context context, @Nullable AttributeSet attrs, int defStyle){
        // The same defStyle value is passed as both the default style attribute and the default
        // style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentedControl, defStyle, defStyle);
        if(typedArray != null){
            progress = typedArray.getInt(1, 0);
            // Index 1 holds progress and index 0 holds max in the SegmentedControl array; max
            // defaults to 0 when absent.
            max = typedArray.getInt(0, 0);
            backgroundColor = typedArray.getColor(2,Color.parseColor("#DDE4F4"));
            progressColor = typedArray.getColor(3,Color.parseColor("#3D7EFE"));
        }
        typedArray.recycle();
    }
}
