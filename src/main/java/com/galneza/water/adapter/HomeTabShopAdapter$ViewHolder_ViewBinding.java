/*
 * Looks up the four views of a shop list row by id in the given root view and stores them in the
 * matching fields of a HomeTabShopAdapter.ViewHolder. Unbind later clears those fields and drops
 * the held holder.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;
import com.galneza.water.view.RoundImageView;

public class HomeTabShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeTabShopAdapter.ViewHolder target;

  @UiThread
  public HomeTabShopAdapter$ViewHolder_ViewBinding(HomeTabShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // message names the field.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_home_list_shop, "field 'ivBg'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_home_list_shop, "field 'tvTitle'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen_home_list_shop, "field 'tvJifen'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_home_list_shop, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabShopAdapter.ViewHolder target = this.target;
    // Unbind works only once: target is nulled first, so a second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvTitle = null;
    target.tvJifen = null;
    target.tvNum = null;
  }
}
