// Stand-in for BigImageViewPager's ImagePreview builder (cc.shinichi.library.u98ddu9750u7065u9c7bu9f98): shows a list of image URLs full screen, swipeable, starting at an index.
package cc.shinichi.library;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview settings are set in a chain, then 龘灥朤馫鱻灥鱻譶龘() opens the preview: a full-screen
 * dialog with one page per image (loaded by Glide), a "n/total" counter, and a tap closing it.
 * The look is fixed; the style settings of the chain (flags, durations, folder name, icon
 * resources) are kept on the builder but do not change it.
 */
public class u98ddu9750u7065u9c7bu9f98 {

    /** How images are loaded; only the default way exists here. */
    public enum u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724 {
        Default
    }

    private Activity activity;
    private int index;
    private final List<String> images = new ArrayList<>();
    private u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724 loadStrategy = u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724.Default;
    private String folderName;
    private int duration;
    private boolean flag朤馫譶, flag飝朤馫譶龘朤靐, flag飝麤龘譶鱻, flag馫鱻麤鱻麤淼龘, flag淼麤飝淼, flag麤馫馫靐靐馫;
    private int res馫龘龘, res譶譶飍飍龘, res靐靐麤淼馫灥飝譶;

    /** A new preview builder. */
    public static u98ddu9750u7065u9c7bu9f98 馫馫() {
        return new u98ddu9750u7065u9c7bu9f98();
    }

    /** The activity the preview opens over. */
    public u98ddu9750u7065u9c7bu9f98 朤淼灥(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** The image shown first; out-of-range values are moved to the nearest image. */
    public u98ddu9750u7065u9c7bu9f98 淼飝鱻麤淼麤馫(int index) {
        this.index = index;
        return this;
    }

    /** The image URLs, copied. */
    public u98ddu9750u7065u9c7bu9f98 龘龘龘龘朤(List<String> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        return this;
    }

    public u98ddu9750u7065u9c7bu9f98 馫鱻馫朤麤(u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724 strategy) {
        loadStrategy = strategy;
        return this;
    }

    public u98ddu9750u7065u9c7bu9f98 飍馫靐(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public u98ddu9750u7065u9c7bu9f98 飝馫朤(int duration) {
        this.duration = duration;
        return this;
    }

    public u98ddu9750u7065u9c7bu9f98 朤馫譶(boolean b) {
        flag朤馫譶 = b;
        return this;
    }

    public u98ddu9750u7065u9c7bu9f98 飝朤馫譶龘朤靐(boolean b) {
        flag飝朤馫譶龘朤靐 = b;
        return this;
    }

    public u98ddu9750u7065u9c7bu9f98 飝麤龘譶鱻(boolean b) {
        flag飝麤龘譶鱻 = b;
        return this;
    }

    public u98ddu9750u7065u9c7bu9f98 馫鱻麤鱻麤淼龘(boolean b) {
        flag馫鱻麤鱻麤淼龘 = b;
        return this;
    }

    public u98ddu9750u7065u9c7bu9f98 淼麤飝淼(boolean b) {
        flag淼麤飝淼 = b;
        return this;
    }

    public u98ddu9750u7065u9c7bu9f98 麤馫馫靐靐馫(boolean b) {
        flag麤馫馫靐靐馫 = b;
        return this;
    }

    public u98ddu9750u7065u9c7bu9f98 馫龘龘(int resId) {
        res馫龘龘 = resId;
        return this;
    }

    public u98ddu9750u7065u9c7bu9f98 譶譶飍飍龘(int resId) {
        res譶譶飍飍龘 = resId;
        return this;
    }

    public u98ddu9750u7065u9c7bu9f98 靐靐麤淼馫灥飝譶(int resId) {
        res靐靐麤淼馫灥飝譶 = resId;
        return this;
    }

    /** Opens the preview; nothing happens without an activity or images. */
    public void 龘灥朤馫鱻灥鱻譶龘() {
        if (activity == null || activity.isFinishing() || images.isEmpty()) {
            return;
        }
        final int total = images.size();
        int start = Math.max(0, Math.min(index, total - 1));
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        final TextView counter = new TextView(activity);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        counter.setText((start + 1) + "/" + total);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return total;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(activity);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(v -> dialog.dismiss());
                container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(activity).load(images.get(position)).into(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + total);
            }
        });
        pager.setCurrentItem(start, false);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        clp.topMargin = (int) (24 * activity.getResources().getDisplayMetrics().density);
        root.addView(counter, clp);
        dialog.setContentView(root);
        dialog.show();
    }
}
