/*
 * Binds the views of a VIP-centre layout to fields of VipCenterActivity and routes clicks on three
 * of them to one handler. The constructor looks up each required view under the given root, casts
 * it to its field's type and stores it on the target. It attaches a debouncing click listener to
 * btn_back, btn_moretext and btn_laitong, and keeps those views so unbind can detach the
 * listeners. unbind clears every bound field and listener, and may run only once per binding.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

/**
 * 会员中心
 */
public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind call is detected.
   */
  public VipCenterActivity target;

  /**
   * Each of these three views is held apart from the target's fields so its listener can still be
   * removed after the target's fields are nulled.
   */
  public View btnBackView;

  public View btnMoretextView;

  public View btnLaitongView;

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, quoting this description. castView
    // then checks the view against the field's class before assigning it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // All three listeners forward to the same onViewClicked, so that method must tell the views
    // apart by v's id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_moretext, "field 'btnMoretext' and method 'onViewClicked'");
    target.btnMoretext = Utils.castView(view, R.id.btn_moretext, "field 'btnMoretext'", TextView.class);
    btnMoretextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_laitong, "field 'btnLaitong' and method 'onViewClicked'");
    target.btnLaitong = Utils.castView(view, R.id.btn_laitong, "field 'btnLaitong'", TextView.class);
    btnLaitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemL = Utils.findRequiredViewAsType(source, R.id.item_l, "field 'itemL'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivKaitonghuiyuan = Utils.findRequiredViewAsType(source, R.id.iv_kaitonghuiyuan, "field 'ivKaitonghuiyuan'", ImageView.class);
    target.vip_center_top = Utils.findRequiredViewAsType(source, R.id.vip_center_top, "field 'vip_center_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second unbind fails here. The target is also cleared before its fields, so a call during
    // clearing fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnMoretext = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvVipState = null;
    target.tvVipTime = null;
    target.tvPrice = null;
    target.btnLaitong = null;
    target.itemL = null;
    target.recycleView = null;
    target.item2 = null;
    target.tvDes = null;
    target.ivKaitonghuiyuan = null;
    target.vip_center_top = null;

    // Listeners are removed through the views held by this binding, not through the target, whose
    // fields are already null.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnMoretextView.setOnClickListener(null);
    btnMoretextView = null;
    btnLaitongView.setOnClickListener(null);
    btnLaitongView = null;
  }
}
