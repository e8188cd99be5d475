/*
 * Links a ShareHistoryListAdapter.ViewHolder to its row view, finding the name, memo, time and
 * amount views by id in the constructor and nulling them again in unbind.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

/**
 * Fills the ShareHistoryListAdapter holder's four text fields from its row view.
 */
public class ShareHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShareHistoryListAdapter.ViewHolder target;

  @UiThread
  public ShareHistoryListAdapter$ViewHolder_ViewBinding(ShareHistoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view that is not a TextView throws, with the quoted
    // field name in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_share_history_name, "field 'tvName'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_share_history_memo, "field 'tvMemo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_share_history_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_share_history_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind throw at the check above instead of nulling
    // twice.
    this.target = null;

    target.tvName = null;
    target.tvMemo = null;
    target.tvTime = null;
    target.tvNum = null;
  }
}
