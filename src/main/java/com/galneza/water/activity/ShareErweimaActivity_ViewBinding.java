/*
 * Connects ShareErweimaActivity to its layout. The constructor finds the four bound views by id
 * and casts each to its field type. It also attaches debounced click listeners on btn_comit and
 * back, and both forward to onViewClicked. unbind reverses this by clearing the activity's view
 * fields and both listeners.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;
import com.galneza.water.view.RoundImageView;

public class ShareErweimaActivity_ViewBinding implements Unbinder {
  public ShareErweimaActivity target;

  public View btnComitView;
  public View backView;

  @UiThread
  public ShareErweimaActivity_ViewBinding(final ShareErweimaActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", RoundImageView.class);
    target.ivErweiam = Utils.findRequiredViewAsType(source, R.id.iv_erweiam, "field 'ivErweiam'", ImageView.class);
    target.reItem = Utils.findRequiredViewAsType(source, R.id.re_item, "field 'reItem'", RelativeLayout.class);
    // btn_comit is both a field and a click source, so it is looked up once and then cast. The raw
    // view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    btnComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back has no field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareErweimaActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivErweiam = null;
    target.reItem = null;
    target.btnComit = null;

    btnComitView.setOnClickListener(null);
    btnComitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
