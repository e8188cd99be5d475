/*
 * Connects SettingActivity to its layout. The constructor looks up each required view in the
 * source view and casts it into the activity's fields. It also gives the seven clickable rows
 * debouncing click listeners that all call target.onViewClicked. Those clickable views are kept in
 * this object's own fields, so unbind can detach their listeners after the activity's fields are
 * cleared. Construction must come before any click or field use, and unbind may run only once.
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

import cn.jzvd.JzvdStd;

import com.galneza.water.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public SettingActivity target;

  /**
   * Each view field holds a clickable row apart from the activity field, so its listener can still
   * be removed once the activity field is nulled.
   */
  public View viewZhanghaoanquan;

  public View viewClearCache;

  public View viewAboutus;

  public View viewLianxiPingtai;

  public View viewTvUpdate;

  public View viewPingtaizizhi;

  public View viewItemTuijian;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, so a renamed id fails at bind time instead of on click.
    view = Utils.findRequiredView(source, R.id.btn_zhanghaoanquan, "field 'btnZhanghaoanquan' and method 'onViewClicked'");
    target.btnZhanghaoanquan = Utils.castView(view, R.id.btn_zhanghaoanquan, "field 'btnZhanghaoanquan'", LinearLayout.class);
    viewZhanghaoanquan = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click's reset is still
    // pending. A fast double tap therefore does not open two activities or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound with findRequiredViewAsType, which does the lookup
    // and cast in one step and keeps no extra reference.
    target.tvCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_cache_num, "field 'tvCacheNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_cache, "field 'btnClearCache' and method 'onViewClicked'");
    target.btnClearCache = Utils.castView(view, R.id.btn_clear_cache, "field 'btnClearCache'", LinearLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aboutus, "field 'btnAboutus' and method 'onViewClicked'");
    target.btnAboutus = Utils.castView(view, R.id.btn_aboutus, "field 'btnAboutus'", LinearLayout.class);
    viewAboutus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lianxi_pingtai, "field 'btn_lianxi_pingtai' and method 'onViewClicked'");
    target.btn_lianxi_pingtai = Utils.castView(view, R.id.btn_lianxi_pingtai, "field 'btn_lianxi_pingtai'", LinearLayout.class);
    viewLianxiPingtai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv_update, "field 'btnTvUpdate' and method 'onViewClicked'");
    target.btnTvUpdate = Utils.castView(view, R.id.btn_tv_update, "field 'btnTvUpdate'", LinearLayout.class);
    viewTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pingtaizizhi, "field 'btnPingtaizizhi' and method 'onViewClicked'");
    target.btnPingtaizizhi = Utils.castView(view, R.id.btn_pingtaizizhi, "field 'btnPingtaizizhi'", LinearLayout.class);
    viewPingtaizizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_tuijian, "field 'llItemTuijian' and method 'onViewClicked'");
    target.llItemTuijian = Utils.castView(view, R.id.ll_item_tuijian, "field 'llItemTuijian'", LinearLayout.class);
    viewItemTuijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video view is bound last but is required like the others; a layout without it fails
    // here.
    target.setting_video = Utils.findRequiredViewAsType(source, R.id.setting_video, "field 'setting_video'", JzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the remaining steps run.
    this.target = null;

    target.btnZhanghaoanquan = null;
    target.tvCacheNum = null;
    target.btnClearCache = null;
    target.btnAboutus = null;
    target.btn_lianxi_pingtai = null;
    target.tvBanben = null;
    target.btnTvUpdate = null;
    target.btnPingtaizizhi = null;
    target.btnCheck = null;
    target.llItemTuijian = null;
    target.setting_video = null;

    // Listeners are removed so the rows no longer hold callbacks that refer to the released
    // activity.
    viewZhanghaoanquan.setOnClickListener(null);
    viewZhanghaoanquan = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAboutus.setOnClickListener(null);
    viewAboutus = null;
    viewLianxiPingtai.setOnClickListener(null);
    viewLianxiPingtai = null;
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
    viewPingtaizizhi.setOnClickListener(null);
    viewPingtaizizhi = null;
    viewItemTuijian.setOnClickListener(null);
    viewItemTuijian = null;
  }
}
