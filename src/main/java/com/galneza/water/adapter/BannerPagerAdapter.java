/*
 * Feeds a ViewPager from a fixed list of pre-built pages and gives each page a background resource
 * and a click handler that reports its position to a listener. Pages are never inflated here.
 * instantiateItem attaches the list's own view to the container and returns that same view as the
 * page key, which is why isViewFromObject compares by identity and destroyItem just detaches the
 * list entry.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    public List<View> views;
    public int[] backgrounds;
    public OnItemClickListener itemClickListener;


    public BannerPagerAdapter(List<View> views, int[] backgrounds) {
        this.views = views;
        this.backgrounds = backgrounds;

    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = views.get(position);
        int count = getCount();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Positions run from 0 to getCount() - 1, so the modulo yields the position itself (with 3
        // pages, position 2 gives 2 % 3 = 2). backgrounds therefore needs at least as many entries
        // as views.
        view.setBackgroundResource(this.backgrounds[position % count]);
        view.setLayoutParams(layoutParams);
        container.addView(view, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });


        return views.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
