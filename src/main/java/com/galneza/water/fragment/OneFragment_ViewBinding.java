/*
 * Wires a OneFragment's view fields and click handling to views found under a given root view,
 * then releases them. The constructor looks up each required view by resource ID and assigns it to
 * the fragment. For six of those views it also installs a debouncing click listener that forwards
 * to the fragment's onViewClicked. The binding keeps its own references to those six views so that
 * unbind can detach their listeners. unbind may be called only once; it clears the fragment's view
 * fields, the listeners and the retained references.
 */
package com.galneza.water.fragment;

import com.galneza.water.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galneza.water.view.MarqueeView;
import com.galneza.water.view.NoScrollRecycleView;

public class OneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bound views. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  public OneFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the five view fields below serve the same
   * purpose.
   */
  public View btnIvHeadView;

  public View btnTvJifenView;

  public View clickViewOne;

  public View clickViewTwo;

  public View clickViewThree;

  public View clickViewFour;

  @UiThread
  public OneFragment_ViewBinding(final OneFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what a failed lookup reports, naming the field and the method that
    // needed this view.
    view = Utils.findRequiredView(source, R.id.btn_iv_head, "field 'btnIvHead' and method 'onViewClicked'");
    target.btnIvHead = Utils.castView(view, R.id.btn_iv_head, "field 'btnIvHead'", ImageView.class);
    btnIvHeadView = view;
    // All six listeners call the same onViewClicked with the clicked view, so the fragment must
    // use that argument to tell the buttons apart. The debouncing base class suppresses rapid
    // repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_jifen_one, "field 'btnTvJifen' and method 'onViewClicked'");
    target.btnTvJifen = Utils.castView(view, R.id.btn_tv_jifen_one, "field 'btnTvJifen'", TextView.class);
    btnTvJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds the view and checks its class in one step, so a view of the wrong type fails here
    // instead of causing a cast error later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.recycleViewJifen = Utils.findRequiredViewAsType(source, R.id.recycleViewJifen, "field 'recycleViewJifen'", NoScrollRecycleView.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.nativeAdContainer, "field 'nativeAdContainer'", FrameLayout.class);
    target.one_fragment_top = Utils.findRequiredViewAsType(source, R.id.one_fragment_top, "field 'one_fragment_top'", ConstraintLayout.class);
    target.llNestedScrollView = Utils.findRequiredViewAsType(source, R.id.llNestedScrollView, "field 'llNestedScrollView'", NestedScrollView.class);
    target.refreshMain = Utils.findRequiredViewAsType(source, R.id.refreshMain, "field 'refreshMain'", TwinklingRefreshLayout.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
    // Bound as a plain View with no type check, so a view of any class with this ID is accepted.
    target.mine_sms_item_status = Utils.findRequiredView(source, R.id.mine_sms_item_status, "field 'mine_sms_item_status'");
    target.one_new_tab = Utils.findRequiredViewAsType(source, R.id.one_new_tab, "field 'one_new_tab'", LinearLayout.class);
    // These four views get click handling but no fragment field, so only this binding holds
    // references to them.
    view = Utils.findRequiredView(source, R.id.item_one_shophigh, "method 'onViewClicked'");
    clickViewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_one_gopay, "method 'onViewClicked'");
    clickViewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_one_vip, "method 'onViewClicked'");
    clickViewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_one_leg_group_buy, "method 'onViewClicked'");
    clickViewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneFragment target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from keeping views alive after its view hierarchy is
    // discarded.
    target.btnIvHead = null;
    target.btnTvJifen = null;
    target.banner = null;
    target.recycleViewJifen = null;
    target.nativeAdContainer = null;
    target.one_fragment_top = null;
    target.llNestedScrollView = null;
    target.refreshMain = null;
    target.marquee = null;
    target.mine_sms_item_status = null;
    target.one_new_tab = null;

    // Removing each listener drops the reference each view holds, through its listener, back to
    // the fragment.
    btnIvHeadView.setOnClickListener(null);
    btnIvHeadView = null;
    btnTvJifenView.setOnClickListener(null);
    btnTvJifenView = null;
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
    clickViewThree.setOnClickListener(null);
    clickViewThree = null;
    clickViewFour.setOnClickListener(null);
    clickViewFour = null;
  }
}
