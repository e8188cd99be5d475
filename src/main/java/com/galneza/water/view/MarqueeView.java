/*
 * Holds the configuration for a ViewFlipper that shows notice lines, read from XML style
 * attributes when the view is built. loadAttributes maps numbered entries of
 * R.styleable.marqueeViewStyle onto the public fields. It turns an alignment code into a Gravity
 * value and an animation style code into a pair of in and out animation resources, then applies
 * the flip interval to the flipper. The notice list and click listener are set through setters,
 * and getPosition reads the Integer tag of the child now shown.
 */
package com.galneza.water.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.galneza.water.R;
import com.galneza.water.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {

    /**
     * 翻转间隔时间
     */
    public int flipInterval = 3000;
    /**
     * 每行间距
     */
    public float lineSpacing = 1.0f;
    /**
     * 滚动模式
     */
    public int flipMode = 1;
    /**
     * 滚动动画时长是否已经设置
     */
    public boolean hasAnimDuration = false;
    /**
     * 滚动动画时长
     */
    public int animDuration = 1000;
    /**
     * 每行字体大小
     */
    public int textSize = 14;
    /**
     * 每行字体颜色
     */
    public int textColor = Color.WHITE;
    /**
     * 当前视图是否翻转
     */
    public boolean flipping = false;
    /**
     * 公告内容
     */
    public List<? extends CharSequence> notices = new ArrayList<>();
    /**
     * 公告可以自动播放（默认不播放）
     */
    public boolean autoStart = false;
    /**
     * 公告对齐方式(0=left，1=center，2=right)默认left
     */
    public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    //动画样式
    public boolean hasAnimStyle = false;
    /**
     * Style code read from attributes; 0 to 3 choose bottom, top, right or left entry animations
     * in loadAttributes.
     */
    public int animStyle = 0;
    @AnimRes
    public int inAnim = R.anim.anim_bottom_in;
    @AnimRes
    public int outAnim = R.anim.anim_top_out;
    /**
     * 点击事件
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Only the attribute constructor exists, so attributes are loaded once here, with no default
     * style.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    /**
     * @return 获取公告内容
     */
    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    /**
     * 获取View的position标记
     *
     * @return position
     */
    public int getPosition() {
        // The current child must exist and carry an Integer tag, or the cast and unboxing fail at
        // runtime.
        return (int) getCurrentView().getTag();
    }

    /**
     * 设置公告
     *
     * @param notices 公告内容
     */
    public void setNotices(List<? extends CharSequence> notices) {
        // Stores the caller's list as given; replacing it does not rebuild any children.
        this.notices = notices;
    }

    /**
     * 设置监听
     *
     * @param onItemClickListener 监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 加载自定义的属性
     */
    public final void loadAttributes(Context context, AttributeSet attrs, int defStyle){
        // The integer arguments to the getters below are indexes into the marqueeViewStyle array,
        // and each read falls back to the field's present value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.marqueeViewStyle, defStyle, 0);
        flipInterval = typedArray.getInteger(3, flipInterval);
        flipMode = typedArray.getInteger(5, flipMode);
        lineSpacing = typedArray.getFloat(4, lineSpacing);
        // Records whether a duration was given in XML, so later code can tell an explicit 1000
        // from the default 1000.
        hasAnimDuration = typedArray.hasValue(0);
        animDuration = typedArray.getInteger(0, animDuration);
        // Defaults to false from XML regardless of the field's current value.
        autoStart = typedArray.getBoolean(6, false);
        // The size is read only when present; getDimension returns pixels, and the result then
        // passes through LoginUtils.outAnim with the context.
        if (typedArray.hasValue(8)) {
            textSize = (int) typedArray.getDimension(8, textSize);
            textSize = LoginUtils.outAnim(context, textSize);
        }
        textColor = typedArray.getColor(7, textColor);
        //公告对齐方式
        int align = typedArray.getInt(2, 0);
        // Codes other than 0, 1 and 2 leave gravity at its left, vertically centred default.
        switch (align) {
            case 0:
                // 靠左
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                // 居中
                gravity = Gravity.CENTER;
                break;
            case 2:
                // 靠右
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        // 动画属性
        hasAnimStyle = typedArray.hasValue(1);
        animStyle = typedArray.getInt(1, animStyle);
        // When no style is given, or the code is outside 0 to 3, the bottom-in and top-out pair is
        // used.
        if (hasAnimStyle){
            switch (animStyle){
                case 0:
                    // 默认值
                    inAnim = R.anim.anim_bottom_in;
                    outAnim = R.anim.anim_top_out;
                    break;
                case 1:
                    inAnim = R.anim.anim_top_in;
                    outAnim = R.anim.anim_bottom_out;
                    break;
                case 2:
                    inAnim = R.anim.anim_right_in;
                    outAnim = R.anim.anim_left_out;
                    break;
                case 3:
                    inAnim = R.anim.anim_left_in;
                    outAnim = R.anim.anim_right_out;
                    break;
                default:
                    break;
            }
        }else{
            inAnim = R.anim.anim_bottom_in;
            outAnim = R.anim.anim_top_out;
        }
        // Recycle only after every read; the TypedArray must not be used afterwards.
        typedArray.recycle();
        // Applies the interval read above, in milliseconds, to the ViewFlipper's automatic
        // flipping.
        setFlipInterval(flipInterval);
    }

    /**
     * 公告点击事件
     */
    public interface OnItemClickListener {
    }
}
