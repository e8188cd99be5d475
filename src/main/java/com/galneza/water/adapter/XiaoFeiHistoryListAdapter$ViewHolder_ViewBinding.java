/*
 * Binds the four views of a XiaoFeiHistoryListAdapter.ViewHolder from a source view by id (three
 * TextViews and the llItem LinearLayout) and releases them on unbind. A missing id or a mismatched
 * view type throws during construction, naming the quoted field.
 */
package com.galneza.water.adapter;

import com.galneza.water.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XiaoFeiHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public XiaoFeiHistoryListAdapter.ViewHolder target;

  @UiThread
  public XiaoFeiHistoryListAdapter$ViewHolder_ViewBinding(XiaoFeiHistoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoFeiHistoryListAdapter.ViewHolder target = this.target;
    // Throws on a repeat call, because the first unbind already set target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvJifen = null;
    target.llItem = null;
  }
}
