/*
 * Connects the eleven views of one OrderListAdapter row to its holder's fields and releases them
 * on unbind. The constructor looks up each view by id as a required view of its declared type:
 * nine text views, the two LinearLayouts and the goods image.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;
import com.galneza.water.view.RoundImageView;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // The image must be a RoundImageView, so a layout that puts a plain ImageView under this id
    // fails the lookup.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvFahuoname = Utils.findRequiredViewAsType(source, R.id.tv_fahuoname, "field 'tvFahuoname'", TextView.class);
    target.tvFahuotime = Utils.findRequiredViewAsType(source, R.id.tv_fahuotime, "field 'tvFahuotime'", TextView.class);
    target.llKuaidi = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi, "field 'llKuaidi'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes a repeated unbind fail at the check above instead
    // of clearing twice.
    this.target = null;

    target.tvTime = null;
    target.tv_no = null;
    target.tvState = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.tvJifen = null;
    target.tvNum = null;
    target.tvFahuoname = null;
    target.tvFahuotime = null;
    target.llKuaidi = null;
    target.llItem = null;
  }
}
