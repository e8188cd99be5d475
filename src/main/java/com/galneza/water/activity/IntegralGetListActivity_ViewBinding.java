/*
 * Fills eight view fields of IntegralGetListActivity from the inflated layout and sets no
 * listeners, so unbind only has fields to clear. Every lookup is required: a layout missing any of
 * these ids fails when the binding is built, not later when the field is first used.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galneza.water.R;

/**
 * Binds IntegralGetListActivity's task list, refresh layout and countdown views; it has no click
 * bindings.
 */
public class IntegralGetListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which lets unbind detect a repeat call.
   */
  public IntegralGetListActivity target;

  @UiThread
  public IntegralGetListActivity_ViewBinding(IntegralGetListActivity target, View source) {
    this.target = target;

    // The layout id recycle_view differs in form from the field name recycleView; only the id
    // decides which view is found.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    target.tvJiaben = Utils.findRequiredViewAsType(source, R.id.tv_jiaben, "field 'tvJiaben'", TextView.class);
    target.progressItem = Utils.findRequiredViewAsType(source, R.id.progress_item, "field 'progressItem'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGetListActivity target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field after unbind stops the activity from holding on to the views.
    target.recycleView = null;
    target.refresh = null;
    target.progress = null;
    target.tvDaojishi = null;
    target.tvJiaben = null;
    target.progressItem = null;
    target.llTop = null;
    target.tvContext = null;
  }
}
