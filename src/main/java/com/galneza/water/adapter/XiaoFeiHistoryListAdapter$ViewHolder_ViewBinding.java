package com.galneza.water.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the XiaoFeiHistoryListAdapter holder's four fields from its row view.
 */
public class XiaoFeiHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public XiaoFeiHistoryListAdapter.ViewHolder target;

  @UiThread
  public XiaoFeiHistoryListAdapter$ViewHolder_ViewBinding(XiaoFeiHistoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Missing ids or wrong view types throw here, when the holder is built.
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131233352, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, 2131233351, "field 'tvTime'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, 2131233273, "field 'tvJifen'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, 2131232395, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target first makes a second unbind throw instead of nulling fields again.
    XiaoFeiHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvJifen = null;
    target.llItem = null;
  }
}
