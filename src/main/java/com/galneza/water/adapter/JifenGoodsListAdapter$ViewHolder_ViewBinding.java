/*
 * Binds the four views of a goods row into a JifenGoodsListAdapter.ViewHolder's fields by id, and
 * clears them again on unbind. The constructor fills the fields from the row view, and unbind may
 * then run only once.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;
import com.galneza.water.view.RoundImageView;

public class JifenGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JifenGoodsListAdapter.ViewHolder target;

  @UiThread
  public JifenGoodsListAdapter$ViewHolder_ViewBinding(JifenGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id to exist as the given type; the quoted field name
    // goes into the error raised otherwise.
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsPic, "field 'ivGoodsPic'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenGoodsListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llItem = null;
  }
}
