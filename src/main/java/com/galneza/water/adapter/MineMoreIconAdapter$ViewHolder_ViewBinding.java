/*
 * Connects one MineMoreIconAdapter row's icon image and title text to its holder's fields, and
 * unbind later clears them; ButterKnife.bind in the holder constructor creates this binding.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class MineMoreIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MineMoreIconAdapter.ViewHolder target;

  @UiThread
  public MineMoreIconAdapter$ViewHolder_ViewBinding(MineMoreIconAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted field name goes into that error message.
    target.item_mine_more_icon_iv = Utils.findRequiredViewAsType(source, R.id.item_mine_more_icon_iv, "field 'item_mine_more_icon_iv'", ImageView.class);
    target.item_mine_more_icon_tv = Utils.findRequiredViewAsType(source, R.id.item_mine_more_icon_tv, "field 'item_mine_more_icon_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMoreIconAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_mine_more_icon_iv = null;
    target.item_mine_more_icon_tv = null;
  }
}
