/*
 * Assigns MyCenterActivity's six views when constructed and clears them in unbind. Only the info
 * row and the membership row are clickable. Each is kept in a view field and given a debouncing
 * listener that forwards to onViewClicked. The avatar and the three labels are only looked up and
 * cast.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

/**
 * Binds MyCenterActivity's header and membership row; both rows route to onViewClicked.
 */
public class MyCenterActivity_ViewBinding implements Unbinder {
  public MyCenterActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's field is null.
   */
  public View viewLlInfo;

  public View viewBtnVipCenter;

  @UiThread
  public MyCenterActivity_ViewBinding(final MyCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing id mentions
    // both.
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onViewClicked'");
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    viewLlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_vip_center, "field 'btnVipCenter' and method 'onViewClicked'");
    target.btnVipCenter = Utils.castView(view, R.id.btn_vip_center, "field 'btnVipCenter'", LinearLayout.class);
    viewBtnVipCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipJibie = Utils.findRequiredViewAsType(source, R.id.tv_vip_jibie, "field 'tvVipJibie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCenterActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInfo = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.btnVipCenter = null;
    target.tvVipJibie = null;

    viewLlInfo.setOnClickListener(null);
    viewLlInfo = null;
    viewBtnVipCenter.setOnClickListener(null);
    viewBtnVipCenter = null;
  }
}
