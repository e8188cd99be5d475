/*
 * Looks up XiaoFeiHistoryListActivity's recycler view, refresh layout and no-data view in the
 * source view, and fails if any of them is missing or of the wrong type. unbind clears those
 * fields again, after which the activity's network callbacks find refresh null, which loadPage
 * checks for.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galneza.water.R;

public class XiaoFeiHistoryListActivity_ViewBinding implements Unbinder {
  public XiaoFeiHistoryListActivity target;

  @UiThread
  public XiaoFeiHistoryListActivity_ViewBinding(XiaoFeiHistoryListActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoFeiHistoryListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
  }
}
