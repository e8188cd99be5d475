/*
 * Looks up the tip TextView, id item_integral_task_tip, in a row view for an
 * IntegralTaskAdapter$ViewHolder.
 */
package com.galneza.water.adapter;

import com.galneza.water.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/*
* 积分任务列表
* */
public class IntegralTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IntegralTaskAdapter$ViewHolder target;

  @UiThread
  public IntegralTaskAdapter$ViewHolder_ViewBinding(IntegralTaskAdapter$ViewHolder target, View source) {
    // findRequiredViewAsType throws if source has no view with this id or that view is not a
    // TextView.
    TextView tvTip = Utils.findRequiredViewAsType(source, R.id.item_integral_task_tip, "field 'tvTip'", TextView.class);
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
