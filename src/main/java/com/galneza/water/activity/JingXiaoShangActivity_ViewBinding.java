/*
 * Connects JingXiaoShangActivity's view fields and click handling to the inflated layout. The
 * constructor looks up each view by id in source, casts it, assigns it to the target and attaches
 * debounced click listeners to both buttons that forward to onViewClicked. unbind reverses this:
 * it clears the target reference, nulls every field and detaches both listeners.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class JingXiaoShangActivity_ViewBinding implements Unbinder {
  public JingXiaoShangActivity target;

  public View btnBangView;

  public View btnHuanbangView;

  @UiThread
  public JingXiaoShangActivity_ViewBinding(final JingXiaoShangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_bang, "field 'btnBang' and method 'onViewClicked'");
    target.btnBang = Utils.castView(view, R.id.btn_bang, "field 'btnBang'", TextView.class);
    // The button view is kept so that unbind can detach its listener later.
    btnBangView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start two
    // scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_huanbang, "field 'btnHuanbang' and method 'onViewClicked'");
    target.btnHuanbang = Utils.castView(view, R.id.btn_huanbang, "field 'btnHuanbang'", TextView.class);
    btnHuanbangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingXiaoShangActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBang = null;
    target.llItem1 = null;
    target.tvName = null;
    target.btnHuanbang = null;
    target.tvDes = null;
    target.llItem2 = null;

    btnBangView.setOnClickListener(null);
    btnBangView = null;
    btnHuanbangView.setOnClickListener(null);
    btnHuanbangView = null;
  }
}
