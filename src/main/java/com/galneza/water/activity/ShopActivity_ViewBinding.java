/*
 * Fills ShopActivity's header, title, web container, progress bar and status-bar spacer fields
 * from the inflated layout. It also attaches a debounced click handler on shop_back_rl that
 * forwards to the activity's onViewClicked. unbind reverses both, and a second call throws because
 * target is already null.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ycbjie.webviewlib.widget.WebProgress;
import com.galneza.water.R;

/**
 * Binds ShopActivity views and routes clicks on shop_back_rl to onViewClicked. clickView is kept only
 * so unbind can detach the listener.
 */
public class ShopActivity_ViewBinding implements Unbinder {
  public ShopActivity target;

  public View clickView;

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    target.shop_back_rl = Utils.findRequiredViewAsType(source, R.id.shop_back_rl, "field 'shop_back_rl'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'titleTv'", TextView.class);
    target.shop_web_lecture_hall_fl = Utils.findRequiredViewAsType(source, R.id.shop_web_lecture_hall_fl, "field 'shop_web_lecture_hall_fl'", FrameLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
    // shop_top_status_view is bound as a plain View, so no cast type is checked for it.
    target.shop_top_status_view = Utils.findRequiredView(source, R.id.shop_top_status_view, "field 'shop_top_status_view'");
    // shop_back_rl is looked up a second time here. The description names the method, so a missing
    // view reports the click binding rather than the field.
    clickView = Utils.findRequiredView(source, R.id.shop_back_rl, "method 'onViewClicked'");
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a fast double tap reaches onViewClicked once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_back_rl = null;
    target.titleTv = null;
    target.shop_web_lecture_hall_fl = null;
    target.progress = null;
    target.shop_top_status_view = null;

    // The anonymous listener captures the final target, so removing it stops the view from keeping
    // the activity reachable after unbind.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
