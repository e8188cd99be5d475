/*
 * Looks up btn_comit, stores it in ZhuxiaoAccountActivity.btnComit and routes its clicks to
 * onViewClicked. unbind reverses both the field assignment and the listener.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class ZhuxiaoAccountActivity_ViewBinding implements Unbinder {
  public ZhuxiaoAccountActivity target;

  /**
   * Keeps its own reference to the button, so unbind can remove the listener after the activity's
   * field is nulled.
   */
  public View btnComitView;

  @UiThread
  public ZhuxiaoAccountActivity_ViewBinding(final ZhuxiaoAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", LinearLayout.class);
    btnComitView = view;
    // DebouncingOnClickListener ignores taps that come right after an accepted one, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuxiaoAccountActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnComit = null;

    // The listener is removed as well, so a later click cannot call onViewClicked on an unbound
    // activity.
    btnComitView.setOnClickListener(null);
    btnComitView = null;
  }
}
