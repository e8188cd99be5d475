/*
 * Shows a list of string notices one row at a time, stacking TextViews vertically and retiring the
 * oldest row through a LayoutTransition. start2() sets running and posts SHOW_NOTICE, and the
 * handler then adds a row for notices[noticeIndex] every 2 seconds and reposts itself. The
 * APPEARING animator's listener posts ADD_NOTICE to fade the top row and REMOVE_NOTICE to drop it,
 * judged by the child count at animation start and end. notices, noticeIndex and running are
 * shared by the handler, the animator listener and start2/stop; stop() clears running and ends the
 * loop.
 */
package com.galneza.water.view;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.galneza.water.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播
 *
 */
public class AutoLinLayout extends LinearLayout {
    /**
     * Child count at which the layout transition starts retiring the oldest row: at minChildCount
     * - 1 children the top row fades up, at minChildCount or more it is removed when an appear
     * animation ends. Three is the least that leaves a row above the appearing one to fade.
     */
    public int minChildCount = 3;
    /*
     * do display the view
     * */
    private static final int SHOW_NOTICE = 0;
    /*
     * do hide the top view
     * */
    private static final int ADD_NOTICE = 1;
    /*
     * do remove the view
     * */
    private static final int REMOVE_NOTICE = 2;
    /**
     * item高度（单位dp）Item height
     */
    public int itemHeight = 30;
    /***
     * 运行状态
     * running state
     */
    public boolean running = false;
    /*
     * transition, add anim & remove anim
     */
    public LayoutTransition transition;
    /**
     * view pool
     * */
    public Pools.SimplePool<TextView> viewPool;
    /**
     * 公告集合
     * announcement collection
     */
    public List<String> notices = new ArrayList<>();
    /**
     * 公告下标
     * bulletin subscript
     */
    public int noticeIndex = 0;

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * builds the view, the same thread that calls addView and removeViewAt.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each pass adds one row and queues the next pass, so once start2 posts the first
                // message the loop keeps itself going until running is false.
                case SHOW_NOTICE:
                    if (notices.size() < 1){            // 没有数据
                        break;
                    }

                    if (!running){                      // 非运行状态
                        break;
                    }

                    // 1、获取View
                    TextView view = acquireNoticeView();

                    // 2、添加View
                    addView(view);
                    // 3、间隔2秒再显示下一条
                    sendEmptyMessageDelayed(SHOW_NOTICE, 2000L);

                    // 4、处理一下数组下标，重新开始
                    if (++noticeIndex == notices.size()){
                        // The increment comes after acquireNoticeView because that call reads
                        // noticeIndex for the row's text and tag; with three notices the rows show
                        // 0, 1, 2, 0, 1 and so on.
                        noticeIndex = 0;
                    }

                    break;
                // Fade and remove requests check the same two conditions as SHOW_NOTICE, so
                // messages still queued after stop() do nothing.
                case ADD_NOTICE:
                    if (notices.size() < 1){            // 没有数据
                        break;
                    }

                    if (!running){                      // 非运行状态
                        break;
                    }

                    // The fade uses the APPEARING duration, so the top row moves up 30 pixels and
                    // fades out while the new row fades in.
                    View top = getChildAt(0);
                    // 首先我们把最顶上控件隐藏，但是保留它的高度空间，这是一个透明的占位空间
                    // 然后再向上平移，直接掩藏在爷爷容器的头上面
                    top.animate()
                       .translationY(-30)
                       .alpha(0)
                       .setDuration(transition.getDuration(LayoutTransition.APPEARING))
                       .start();
                    break;
                // Removing index 0 starts the DISAPPEARING animator, which holds alpha at 0 while
                // the row leaves.
                case REMOVE_NOTICE:
                    if (notices.size() < 1){            // 没有数据
                        break;
                    }

                    if (!running){                      // 非运行状态
                        break;
                    }
                    // 移除最顶上的View
                    removeViewAt(0);
                    break;
                default:
                    break;
            }
        }
    };

    public AutoLinLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initOrientation(context);
        // The transition is built after the orientation is set and is installed on this layout, so
        // every addView and removeViewAt from the handler runs these animators.
        initTransition();
    }

    // 设置item高度
    public void setItemHeight(int itemHeight){
        this.itemHeight = itemHeight;
    }

    // 设置方向
    public final void initOrientation(Context context){
        setOrientation(LinearLayout.VERTICAL);
    }

    // 初始化动画
    public final void initTransition(){
        transition = new LayoutTransition();
        // The target is null because LayoutTransition sets each animator's target to the view that
        // is appearing.
        ObjectAnimator appearAnim = ObjectAnimator.ofFloat(null,"alpha",0f,1f);
        appearAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (getChildCount() == minChildCount - 1){
                    handler.sendEmptyMessage(ADD_NOTICE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getChildCount() >= minChildCount){
                    handler.sendEmptyMessage(REMOVE_NOTICE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        transition.setAnimator(LayoutTransition.APPEARING,appearAnim);

        // Alpha runs from 0 to 0, so a removed row stays invisible for the whole disappear
        // animation instead of flashing back.
        PropertyValuesHolder alphaValues = PropertyValuesHolder.ofFloat("alpha", 0f, 0f);
        ObjectAnimator disAppearingAnim = ObjectAnimator
                .ofPropertyValuesHolder((Object) null, alphaValues)
                .setDuration(transition.getDuration(LayoutTransition.DISAPPEARING));
        transition.setAnimator(LayoutTransition.DISAPPEARING, disAppearingAnim);
        // Installing the transition here makes it apply to all later child changes in this layout.
        setLayoutTransition(transition);
    }
    /**
     * 结束轮播
     */
    public void stop(){
        if (!running){
            return;
        }
        running = false;
        // Only SHOW_NOTICE is cancelled, and existing rows stay on screen; any pending fade or
        // remove bails out on the running check.
        handler.removeMessages(SHOW_NOTICE);
    }
    /**
     * 开始轮播
     */
    public void start2() {
        if (running) {                        // 在运行中
            return;
        }
        // With an empty list the loop never starts, because acquireNoticeView would have nothing
        // to read at noticeIndex.
        if (notices.size() < 1) {            // 不允许运行
            return;
        }

        running = true;
        // The running guard above keeps a second call from starting a second self-posting loop.
        handler.sendEmptyMessage(SHOW_NOTICE);
    }

    /**
     * 获取一个TextView
     * @return TextView
     */
    public final TextView acquireNoticeView() {
        // With no pool set a new view is created, since the caller passes the result straight to
        // addView.
        TextView noticeView = null;
        // A pooled view keeps the layout and styling it already has, and only its tag and text are
        // replaced below.
        if (viewPool != null) {
            noticeView = viewPool.acquire();
        }
        if (noticeView == null) {

            noticeView = new TextView(getContext());
            // The height is itemHeight passed through LoginUtils.viewPool together with the
            // context.
            noticeView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LoginUtils.viewPool(itemHeight, getContext())));
            //设置间距
            noticeView.setPadding(LoginUtils.viewPool(10f, getContext()), LoginUtils.viewPool(5f, getContext()), LoginUtils.viewPool(10f, getContext()), LoginUtils.viewPool(5f, getContext()));
            noticeView.setTextColor(Color.WHITE);
            noticeView.setMaxLines(1);
            noticeView.setEllipsize(TextUtils.TruncateAt.END);
            noticeView.setGravity(Gravity.CENTER);
            noticeView.setTextSize(15);

            noticeView.setTextColor(Color.BLACK);

            noticeView.setCompoundDrawablePadding(10);

        }
        // 设置tag， 方便我们获取点击下标
        noticeView.setTag(noticeIndex);
        // noticeIndex must be below notices.size(); the handler's wrap keeps it in range while the
        // list size stays the same.
        noticeView.setText(notices.get(noticeIndex));
        return noticeView;
    }
}
