/*
 * Looks up the goods picture, a RoundImageView with id iv_goodsPic, in the row view for a
 * JifenGoodsListNewAdapter$ViewHolder. The lookup throws if that view is missing or of another
 * type.
 */
package com.galneza.water.adapter;

import com.galneza.water.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.view.RoundImageView;

public class JifenGoodsListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JifenGoodsListNewAdapter$ViewHolder target;

  @UiThread
  public JifenGoodsListNewAdapter$ViewHolder_ViewBinding(JifenGoodsListNewAdapter$ViewHolder target, View source) {
    RoundImageView ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsPic, "field 'ivGoodsPic'", RoundImageView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind throws IllegalStateException when no target is held.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
    }
}
