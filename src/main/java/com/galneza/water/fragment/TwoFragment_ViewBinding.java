/*
 * Connects TwoFragment to its layout. Plain views are looked up and assigned to fragment fields.
 * Twelve clickable views also get a debounced listener that forwards each click to the fragment's
 * single onViewClicked(View), which has to tell them apart by the view passed in. Each clickable
 * view is kept in a field of this binding so that unbind can detach its listener. Bind once in the
 * constructor on the UI thread, then call unbind exactly once. unbind first nulls the fragment
 * fields, then removes the twelve listeners.
 */
package com.galneza.water.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TwoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also serves as the marker that
   * unbinding already happened.
   */
  public TwoFragment target;

  /**
   * Raw view for btn_add_buy, kept so its listener can still be removed in unbind after the typed
   * fragment field has been cleared. The View fields below follow the same pattern.
   */
  public View btnAddBuyView;

  public View btnAddServiceView;

  public View btnGuashiView;

  public View btnJifenZhuanhuaView;

  public View btnChongzhiView;

  public View btnAddWatercardView;

  public View btnDashuiView;

  public View btnJiebangView;

  public View btnMoretextView;

  public View twoFragmentBackTopView;

  /**
   * Held only for its click listener; the two_fragment_delivery_water view has no matching field
   * in the fragment.
   */
  public View clickViewFirst;

  /**
   * This is the same view object that is also stored in target.two_fragment_delivery_voucher,
   * because both are found by the same id.
   */
  public View clickViewSecond;

  @UiThread
  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    target.tvCodeWater = Utils.findRequiredViewAsType(source, R.id.tv_code_water, "field 'tvCodeWater'", TextView.class);
    // Scratch variable reused for every clickable lookup. Each view is fetched untyped first, so
    // the same reference can be cast into the fragment field and also receive the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_buy, "field 'btn_add_buy' and method 'onViewClicked'");
    // castView throws IllegalStateException, naming the field, if the view found is not a
    // TextView.
    target.btn_add_buy = Utils.castView(view, R.id.btn_add_buy, "field 'btn_add_buy'", TextView.class);
    btnAddBuyView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier click
    // from any such listener is still pending. It re-enables after a post to the main thread, so a
    // quick double tap calls onViewClicked only once. The anonymous class captures the final
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_service, "field 'btn_add_service' and method 'onViewClicked'");
    target.btn_add_service = Utils.castView(view, R.id.btn_add_service, "field 'btn_add_service'", TextView.class);
    btnAddServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaterMoney = Utils.findRequiredViewAsType(source, R.id.tv_water_money, "field 'tvWaterMoney'", TextView.class);
    target.btnIcPic = Utils.findRequiredViewAsType(source, R.id.btn_ic_pic, "field 'btnIcPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBangTime = Utils.findRequiredViewAsType(source, R.id.tv_bang_time, "field 'tvBangTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_guashi, "field 'btnGuashi' and method 'onViewClicked'");
    target.btnGuashi = Utils.castView(view, R.id.btn_guashi, "field 'btnGuashi'", TextView.class);
    btnGuashiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jifen_zhuanhua, "field 'btnJifenZhuanhua' and method 'onViewClicked'");
    target.btnJifenZhuanhua = Utils.castView(view, R.id.btn_jifen_zhuanhua, "field 'btnJifenZhuanhua'", TextView.class);
    btnJifenZhuanhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "field 'btnChongzhi' and method 'onViewClicked'");
    target.btnChongzhi = Utils.castView(view, R.id.btn_chongzhi, "field 'btnChongzhi'", TextView.class);
    btnChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // The type checked here is LinearLayout. If the layout element for iv_no_data becomes a
    // different class, this lookup throws.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_watercard, "field 'btnAddWatercard' and method 'onViewClicked'");
    target.btnAddWatercard = Utils.castView(view, R.id.btn_add_watercard, "field 'btnAddWatercard'", TextView.class);
    btnAddWatercardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'llItem2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_dashui, "field 'btnDashui' and method 'onViewClicked'");
    target.btnDashui = Utils.castView(view, R.id.btn_dashui, "field 'btnDashui'", TextView.class);
    btnDashuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_item_1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'll_item_1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_jiebang, "field 'btnJiebang' and method 'onViewClicked'");
    target.btnJiebang = Utils.castView(view, R.id.btn_jiebang, "field 'btnJiebang'", TextView.class);
    btnJiebangView = view;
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
    target.two_fragment_top = Utils.findRequiredViewAsType(source, R.id.two_fragment_top, "field 'two_fragment_top'", RelativeLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // This view is bound twice: here as a plain field, and again near the end of the constructor
    // for its click listener, which is kept in clickViewSecond.
    target.two_fragment_delivery_voucher = Utils.findRequiredViewAsType(source, R.id.two_fragment_delivery_voucher, "field 'two_fragment_delivery_voucher'", TextView.class);
    target.two_experience_package_date_tip = Utils.findRequiredViewAsType(source, R.id.two_experience_package_date_tip, "field 'two_experience_package_date_tip'", TextView.class);
    target.two_experience_package_money_tip = Utils.findRequiredViewAsType(source, R.id.two_experience_package_money_tip, "field 'two_experience_package_money_tip'", TextView.class);
    target.two_fragment_nsv = Utils.findRequiredViewAsType(source, R.id.two_fragment_nsv, "field 'two_fragment_nsv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.two_fragment_back_top, "field 'two_fragment_back_top' and method 'onViewClicked'");
    target.two_fragment_back_top = Utils.castView(view, R.id.two_fragment_back_top, "field 'two_fragment_back_top'", ImageView.class);
    twoFragmentBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the method is named in the description, so if two_fragment_delivery_water is missing,
    // the error mentions onViewClicked rather than a field.
    view = Utils.findRequiredView(source, R.id.two_fragment_delivery_water, "method 'onViewClicked'");
    clickViewFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_fragment_delivery_voucher, "method 'onViewClicked'");
    clickViewSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFragment target = this.target;
    // The check comes before any clearing, so a repeated call throws without touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment instance lives on. Any code in TwoFragment that reads these fields after unbind
    // will get null.
    target.tvCodeWater = null;
    target.btn_add_buy = null;
    target.btn_add_service = null;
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
    target.btnAddWatercard = null;
    target.llItem2 = null;
    target.btnDashui = null;
    target.ll_item_1 = null;
    target.btnJiebang = null;
    target.btnMoretext = null;
    target.two_fragment_top = null;
    target.tvDes = null;
    target.two_fragment_delivery_voucher = null;
    target.two_experience_package_date_tip = null;
    target.two_experience_package_money_tip = null;
    target.two_fragment_nsv = null;
    target.two_fragment_back_top = null;

    // Detaching each listener drops the anonymous listener and, with it, the fragment reference
    // captured inside the view. Every one of the twelve view fields is dereferenced here, so
    // unbind assumes the constructor completed.
    btnAddBuyView.setOnClickListener(null);
    btnAddBuyView = null;
    btnAddServiceView.setOnClickListener(null);
    btnAddServiceView = null;
    btnGuashiView.setOnClickListener(null);
    btnGuashiView = null;
    btnJifenZhuanhuaView.setOnClickListener(null);
    btnJifenZhuanhuaView = null;
    btnChongzhiView.setOnClickListener(null);
    btnChongzhiView = null;
    btnAddWatercardView.setOnClickListener(null);
    btnAddWatercardView = null;
    btnDashuiView.setOnClickListener(null);
    btnDashuiView = null;
    btnJiebangView.setOnClickListener(null);
    btnJiebangView = null;
    btnMoretextView.setOnClickListener(null);
    btnMoretextView = null;
    twoFragmentBackTopView.setOnClickListener(null);
    twoFragmentBackTopView = null;
    clickViewFirst.setOnClickListener(null);
    clickViewFirst = null;
    clickViewSecond.setOnClickListener(null);
    clickViewSecond = null;
  }
}
