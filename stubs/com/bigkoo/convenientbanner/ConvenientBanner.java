// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.ConvenientBanner): a ViewPager banner whose pages come from a holder creator, with page dots, taps and timed turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final PagerAdapter adapter;

    private CBViewHolderCreator creator;
    private List<T> items = new ArrayList<>();
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime;

    /**
     * Touches never pause this task in the stub; ConvenientBanner stops turning while the banner
     * is touched and starts again when the finger lifts.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getCount();
            if (canLoop && count > 1) {
                // Only this timed turn wraps from the last page to the first; a swipe stops at the
                // ends here, whereas in ConvenientBanner canLoop lets a swipe wrap round too.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            if (turning) postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return creator == null ? 0 : items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(container.getContext())
                        .inflate(creator.getLayoutId(), container, false);
                Holder<T> holder = creator.createHolder(page);
                holder.updateUI(items.get(position));
                page.setOnClickListener(v -> {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelectedDot();
            }
        });
    }

    /** Shows (a copy of) items, one page each, built by creator; call again after changing the list. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> items) {
        this.creator = creator;
        this.items = new ArrayList<>(items);
        adapter.notifyDataSetChanged();
        buildDots();
        return this;
    }

    /** Page dots: ids[0] for the other pages, ids[1] for the one shown. */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        buildDots();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        // The align argument is ignored in this stub, which always centres the dots;
        // ConvenientBanner can also place them at the left or right.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(params);
        return this;
    }

    /** Shows (true) or hides the page dots. */
    public ConvenientBanner<T> 麤龘鱻馫飝灥(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** Whether the pages turn round (after the last comes the first); false stops the turning. */
    public ConvenientBanner<T> 龘馫靐麤龘馫鱻(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** Turns to the next page every time milliseconds while shown. */
    public ConvenientBanner<T> startTurning(long time) {
        turning = true;
        turningTime = time;
        removeCallbacks(turnTask);
        postDelayed(turnTask, time);
        return this;
    }

    /** Same as startTurning. */
    public ConvenientBanner<T> 馫龘龘飍麤淼譶(long time) {
        return startTurning(time);
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private void buildDots() {
        indicator.removeAllViews();
        if (indicatorIds == null || indicatorIds.length < 2) return;
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(pad, pad, pad, pad);
            indicator.addView(dot);
        }
        showSelectedDot();
    }

    private void showSelectedDot() {
        if (indicatorIds == null || indicatorIds.length < 2) return;
        int current = pager.getCurrentItem();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }
}
