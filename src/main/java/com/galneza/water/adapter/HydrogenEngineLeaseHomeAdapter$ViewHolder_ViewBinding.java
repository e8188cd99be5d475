/*
 * Finds the picture, title and content views of a lease home row by id in the given root and
 * assigns them to a HydrogenEngineLeaseHomeAdapter.ViewHolder. Unbind sets them to null again.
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

public class HydrogenEngineLeaseHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HydrogenEngineLeaseHomeAdapter.ViewHolder target;

  @UiThread
  public HydrogenEngineLeaseHomeAdapter$ViewHolder_ViewBinding(
      HydrogenEngineLeaseHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is of another class, and the message
    // names the field.
    target.hydrogen_engine_lease_home_pic = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_home_pic, "field 'hydrogen_engine_lease_home_pic'", ImageView.class);
    target.hydrogen_engine_lease_home_title = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_home_title, "field 'hydrogen_engine_lease_home_title'", TextView.class);
    target.hydrogen_engine_lease_home_content = Utils.findRequiredViewAsType(source, R.id.hydrogen_engine_lease_home_content, "field 'hydrogen_engine_lease_home_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HydrogenEngineLeaseHomeAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hydrogen_engine_lease_home_pic = null;
    target.hydrogen_engine_lease_home_title = null;
    target.hydrogen_engine_lease_home_content = null;
  }
}
