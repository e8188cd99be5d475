/*
 * Links a SaoWaterDesAdapter.ViewHolder to its cell view: the constructor finds the two views by
 * id and stores them on the holder, and unbind detaches the holder and nulls them.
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

/**
 * Fills the SaoWaterDesAdapter holder's fields from its cell view and clears them on unbind.
 */
public class SaoWaterDesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SaoWaterDesAdapter.ViewHolder target;

  @UiThread
  public SaoWaterDesAdapter$ViewHolder_ViewBinding(SaoWaterDesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the cell or the view has another type; the
    // quoted text names the field in that error.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_sao_water_item, "field 'llItem'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_sao_water_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaoWaterDesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind fails at the check above.
    this.target = null;

    target.llItem = null;
    target.tvScore = null;
  }
}
