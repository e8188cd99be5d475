/*
 * Looks up nine views in ThreeFragment's layout by resource id and stores each one in a field of
 * the fragment; unbind later clears those fields again. The constructor runs on the UI thread once
 * the layout is inflated. unbind is the matching call when the view hierarchy goes away, and it
 * can succeed only once per binding object.
 */
package com.galneza.water.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ThreeFragment_ViewBinding implements Unbinder {
  public ThreeFragment target;

  @UiThread
  public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in the message, if the id is
    // missing from source or the view is not of the requested class. A layout change therefore
    // fails at bind time, not later on first use.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.tvJiaben = Utils.findRequiredViewAsType(source, R.id.tv_jiaben, "field 'tvJiaben'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    target.progressItem = Utils.findRequiredViewAsType(source, R.id.progress_item, "field 'progressItem'", LinearLayout.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.tvJiaben = null;
    target.btnShare = null;
    target.progress = null;
    target.tvDaojishi = null;
    target.progressItem = null;
    target.tvContext = null;
    target.llTop = null;
  }
}
