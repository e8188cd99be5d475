/*
 * Connects the title, date, content and status views of one MineSmsAdapter row to its holder, and
 * unbind clears them again. The status view is looked up as a plain View, so any view type is
 * accepted for it, while the other three must be TextViews.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class MineSmsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MineSmsAdapter.ViewHolder target;

  @UiThread
  public MineSmsAdapter$ViewHolder_ViewBinding(MineSmsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mine_sms_item_title = Utils.findRequiredViewAsType(source, R.id.mine_sms_item_title, "field 'mine_sms_item_title'", TextView.class);
    target.mine_sms_item_date = Utils.findRequiredViewAsType(source, R.id.mine_sms_item_date, "field 'mine_sms_item_date'", TextView.class);
    target.mine_sms_item_content = Utils.findRequiredViewAsType(source, R.id.mine_sms_item_content, "field 'mine_sms_item_content'", TextView.class);
    // findRequiredView only checks that the id exists and does no type cast.
    target.mine_sms_item_status = Utils.findRequiredView(source, R.id.mine_sms_item_status, "field 'mine_sms_item_status'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSmsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.mine_sms_item_title = null;
    target.mine_sms_item_date = null;
    target.mine_sms_item_content = null;
    target.mine_sms_item_status = null;
  }
}
