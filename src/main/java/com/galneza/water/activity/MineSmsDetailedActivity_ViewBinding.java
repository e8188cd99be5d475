/*
 * Looks up MineSmsDetailedActivity's two text views and assigns them, and unbind nulls them again,
 * throwing if called a second time. Neither view gets a listener, so no view fields are kept.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

/**
 * Binds MineSmsDetailedActivity's title and content labels.
 */
public class MineSmsDetailedActivity_ViewBinding implements Unbinder {
  public MineSmsDetailedActivity target;

  @UiThread
  public MineSmsDetailedActivity_ViewBinding(final MineSmsDetailedActivity target, View source) {
    this.target = target;

    target.tvSmsTitle = Utils.findRequiredViewAsType(source, R.id.tv_sms_title, "field 'tvSmsTitle'", TextView.class);
    target.tvSmsContent = Utils.findRequiredViewAsType(source, R.id.tv_sms_content, "field 'tvSmsContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSmsDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSmsTitle = null;
    target.tvSmsContent = null;
  }
}
