/*
 * Binding class for ProgressAdapter$ViewHolder that requires a TextView with id item_progress_tv
 * inside the source view; the lookup throws if that view is missing or of another type.
 */
package com.galneza.water.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class ProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProgressAdapter$ViewHolder target;

  @UiThread
  public ProgressAdapter$ViewHolder_ViewBinding(ProgressAdapter$ViewHolder target, View source) {
    // the view is looked up but the holder has no field to keep it
    TextView itemProgressTv = Utils.findRequiredViewAsType(source, R.id.item_progress_tv, "field 'item_progress_tv'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target is treated as already cleared and rejected with an IllegalStateException.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
