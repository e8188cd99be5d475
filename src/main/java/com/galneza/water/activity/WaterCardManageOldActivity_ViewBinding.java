/*
 * Binds views from WaterCardManageOldActivity's layout into the activity's fields and sends clicks
 * on four buttons to its onViewClicked method. unbind reverses both steps. The constructor looks
 * up each id in the given source view and fails if a view is missing or has the wrong type. It
 * also keeps the four clickable views in its own fields so unbind can later remove their
 * listeners. The constructor must run before unbind, and unbind may run only once.
 */
package com.galneza.water.activity;

import com.galneza.water.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WaterCardManageOldActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null after it, which is how a second unbind call is
   * detected.
   */
  public WaterCardManageOldActivity target;

  /**
   * These four views are kept only so unbind can clear their listeners, because the matching
   * activity fields are set to null before that step.
   */
  public View btnGuashiView;
  public View btnJifenZhuanhuaView;
  public View btnChongzhiView;
  public View btnAddWatercardView;

  @UiThread
  public WaterCardManageOldActivity_ViewBinding(final WaterCardManageOldActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent in source or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.tvCodeWater = Utils.findRequiredViewAsType(source, R.id.tv_code_water, "field 'tvCodeWater'", TextView.class);
    target.tvWaterMoney = Utils.findRequiredViewAsType(source, R.id.tv_water_money, "field 'tvWaterMoney'", TextView.class);
    target.btnIcPic = Utils.findRequiredViewAsType(source, R.id.btn_ic_pic, "field 'btnIcPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBangTime = Utils.findRequiredViewAsType(source, R.id.tv_bang_time, "field 'tvBangTime'",
        TextView.class);
    // The lookup and the cast are separate calls because the same raw View also receives a click
    // listener and is stored for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_guashi, "field 'btnGuashi' and method 'onViewClicked'");
    target.btnGuashi = Utils.castView(view, R.id.btn_guashi, "field 'btnGuashi'",
        TextView.class);
    btnGuashiView = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a fast double
    // tap calls onViewClicked once; all four buttons share that handler, which must tell them
    // apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.btn_jifen_zhuanhua, "field 'btnJifenZhuanhua' and method 'onViewClicked'");
    target.btnJifenZhuanhua = Utils.castView(view2, R.id.btn_jifen_zhuanhua, "field 'btnJifenZhuanhua'",
        TextView.class);
    btnJifenZhuanhuaView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.btn_chongzhi, "field 'btnChongzhi' and method 'onViewClicked'");
    target.btnChongzhi = Utils.castView(view3, R.id.btn_chongzhi, "field 'btnChongzhi'",
        TextView.class);
    btnChongzhiView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'",
        RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'",
        TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'",
        LinearLayout.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    View view4 = Utils.findRequiredView(source, R.id.btn_add_watercard, "field 'btnAddWatercard' and method 'onViewClicked'");
    target.btnAddWatercard = Utils.castView(view4, R.id.btn_add_watercard, "field 'btnAddWatercard'",
        TextView.class);
    btnAddWatercardView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before this.target is cleared, so its fields can still be
    // reached; clearing it first makes a repeat call throw.
    WaterCardManageOldActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvCodeWater = null;
    target.tvWaterMoney = null;
    target.btnIcPic = null;
    target.tvName = null;
    target.tvBangTime = null;
    target.btnGuashi = null;
    target.btnJifenZhuanhua = null;
    target.btnChongzhi = null;
    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
    target.llItem1 = null;
    target.btnAddWatercard = null;
    target.llItem2 = null;

    // Removing the listeners stops these views from keeping the anonymous handlers, and through
    // them the activity, reachable.
    btnGuashiView.setOnClickListener(null);
    btnGuashiView = null;
    btnJifenZhuanhuaView.setOnClickListener(null);
    btnJifenZhuanhuaView = null;
    btnChongzhiView.setOnClickListener(null);
    btnChongzhiView = null;
    btnAddWatercardView.setOnClickListener(null);
    btnAddWatercardView = null;
  }
}
