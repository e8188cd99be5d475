/*
 * Looks up the TextView with id integral_rv_item_tv in a row view for an
 * IntegralTaskRvAdapter$ViewHolder.
 */
package com.galneza.water.adapter;

import com.galneza.water.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntegralTaskRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IntegralTaskRvAdapter$ViewHolder target;

  @UiThread
  public IntegralTaskRvAdapter$ViewHolder_ViewBinding(IntegralTaskRvAdapter$ViewHolder target, View source) {
    // findRequiredViewAsType throws if source has no view with this id or that view is not a
    // TextView.
    TextView integral_rv_item_tv = Utils.findRequiredViewAsType(source, R.id.integral_rv_item_tv, "field 'integral_rv_item_tv'", TextView.class);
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
