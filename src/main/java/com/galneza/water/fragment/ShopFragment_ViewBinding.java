/*
 * Connects a ShopFragment to the views of its inflated layout and sends taps on many of those
 * views to the fragment's single onViewClicked method. The constructor looks up each view by id in
 * source. Where the fragment has a typed field it casts and stores the view there. Each clickable
 * view is also kept in one of this class's own View fields and given a debouncing click listener.
 * unbind later clears the fragment's fields and those listeners through the same fields, and the
 * target field's null state marks whether that has already happened.
 */
package com.galneza.water.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; unbind treats null as proof that the
   * bindings are already gone.
   */
  public ShopFragment target;

  /**
   * These View fields are private to the binding, not the fragment's fields; each keeps a
   * clickable view so unbind can detach its listener.
   */
  public View tvNameView;

  public View btnTvChakanView;

  public View mineExitBtnView;

  public View myLlEView;

  public View myLlHView;

  public View myLlIView;

  public View myLlLView;

  public View myLlBView;

  public View myLlCView;

  public View myLlMView;

  public View myLlFView;

  public View myLlGView;

  public View btnIcPicRightView;

  public View myLlJView;

  public View myLlKView;

  public View myLlDView;

  public View myLlDaView;

  /**
   * Any id missing from source makes the required-view lookups throw, naming the quoted field or
   * method in the message, so the layout must contain every id used here.
   */
  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    target.mine_rv = Utils.findRequiredViewAsType(source, R.id.mine_rv, "field 'mine_rv'", RecyclerView.class);
    // btn_ic_pic is looked up again further down to attach its click listener; both lookups return
    // a view from the same source.
    target.btn_ic_pic = Utils.findRequiredViewAsType(source, R.id.btn_ic_pic, "field 'btn_ic_pic'", ImageView.class);
    View view;
    // One lookup serves both the typed field and the listener: the raw view is found once,
    // castView checks its type for the field, and the same reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    // ButterKnife's debouncing listener ignores repeat taps that arrive before its reset runs, so
    // a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view itself, so onViewClicked has to tell the callers
        // apart, for example by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_chakan, "field 'btn_tv_chakan' and method 'onViewClicked'");
    target.btn_tv_chakan = Utils.castView(view, R.id.btn_tv_chakan, "field 'btn_tv_chakan'", TextView.class);
    btnTvChakanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_vip_jibie = Utils.findRequiredViewAsType(source, R.id.tv_vip_jibie, "field 'tv_vip_jibie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_exit_btn, "field 'mine_exit_btn' and method 'onViewClicked'");
    target.mine_exit_btn = Utils.castView(view, R.id.mine_exit_btn, "field 'mine_exit_btn'", TextView.class);
    mineExitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mine_fragment_top = Utils.findRequiredViewAsType(source, R.id.mine_fragment_top, "field 'mine_fragment_top'", RelativeLayout.class);
    // From here on, most views have no field in the fragment; they are found only so a listener
    // can be attached, which is why the message names only the method.
    view = Utils.findRequiredView(source, R.id.iv_zhuanshi, "method 'onViewClicked'");
    myLlEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youhuiquan, "method 'onViewClicked'");
    myLlHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yijian, "method 'onViewClicked'");
    myLlIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "method 'onViewClicked'");
    myLlLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dingdan, "method 'onViewClicked'");
    myLlBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dindan, "method 'onViewClicked'");
    myLlCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip_center, "method 'onViewClicked'");
    myLlMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanshi, "method 'onViewClicked'");
    myLlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_youhuiquan, "method 'onViewClicked'");
    myLlGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Second lookup of btn_ic_pic; the view is kept in btnIcPicRightView so its listener can still
    // be removed after unbind has cleared target.btn_ic_pic.
    view = Utils.findRequiredView(source, R.id.btn_ic_pic, "method 'onViewClicked'");
    btnIcPicRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yijian, "method 'onViewClicked'");
    myLlJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fenxiang, "method 'onViewClicked'");
    myLlKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    myLlDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart, "method 'onViewClicked'");
    myLlDaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once per binding: a second call finds target null and throws instead of
   * touching views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeat call is refused even if a later step
    // fails partway.
    this.target = null;

    // Clearing the fragment's fields stops it from holding views of a layout that is no longer in
    // use.
    target.mine_rv = null;
    target.btn_ic_pic = null;
    target.tv_name = null;
    target.btn_tv_chakan = null;
    target.tv_vip_jibie = null;
    target.mine_exit_btn = null;
    target.mine_fragment_top = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // fragment; the field is then nulled as well.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    btnTvChakanView.setOnClickListener(null);
    btnTvChakanView = null;
    mineExitBtnView.setOnClickListener(null);
    mineExitBtnView = null;
    myLlEView.setOnClickListener(null);
    myLlEView = null;
    myLlHView.setOnClickListener(null);
    myLlHView = null;
    myLlIView.setOnClickListener(null);
    myLlIView = null;
    myLlLView.setOnClickListener(null);
    myLlLView = null;
    myLlBView.setOnClickListener(null);
    myLlBView = null;
    myLlCView.setOnClickListener(null);
    myLlCView = null;
    myLlMView.setOnClickListener(null);
    myLlMView = null;
    myLlFView.setOnClickListener(null);
    myLlFView = null;
    myLlGView.setOnClickListener(null);
    myLlGView = null;
    // btn_ic_pic's listener is removed through the binding's own field, because target.btn_ic_pic
    // was already cleared above.
    btnIcPicRightView.setOnClickListener(null);
    btnIcPicRightView = null;
    myLlJView.setOnClickListener(null);
    myLlJView = null;
    myLlKView.setOnClickListener(null);
    myLlKView = null;
    myLlDView.setOnClickListener(null);
    myLlDView = null;
    myLlDaView.setOnClickListener(null);
    myLlDaView = null;
  }
}
