/*
 * Assigns the nine view fields and routes clicks on the address row and the exchange button to the
 * activity's onViewClicked, which switches on the view id. The two clickable views are also kept
 * in fields of this class, so unbind can detach their listeners after the activity's fields are
 * cleared.
 */
package com.galneza.water.activity;

import android.view.View;
import android.webkit.WebView;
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
 * Binds IntegralGoodsDesActivity's goods views, the address row and the exchange button.
 */
public class IntegralGoodsDesActivity_ViewBinding implements Unbinder {
  public IntegralGoodsDesActivity target;

  /**
   * Kept apart from target.llAddress because unbind nulls the activity's fields before it removes
   * listeners.
   */
  public View viewLlAddress;

  /**
   * Raw exchange-button view, held so unbind can remove its listener.
   */
  public View viewBtnDuihuan;

  @UiThread
  public IntegralGoodsDesActivity_ViewBinding(final IntegralGoodsDesActivity target, View source) {
    this.target = target;

    // Reused for both clickable lookups: findRequiredView gets the raw view and castView gives the
    // typed field, while the raw view receives the listener.
    View view;
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onViewClicked can tell the address row from the
        // exchange button by id.
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'tvUserScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_duihuan, "field 'btnDuihuan' and method 'onViewClicked'");
    target.btnDuihuan = Utils.castView(view, R.id.btn_duihuan, "field 'btnDuihuan'", TextView.class);
    viewBtnDuihuan = view;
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
    IntegralGoodsDesActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvJifen = null;
    target.tvStock = null;
    target.webContent = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvUserScore = null;
    target.btnDuihuan = null;

    // Listeners are removed through the saved views after the fields are nulled; otherwise the
    // views would still call into the released activity.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewBtnDuihuan.setOnClickListener(null);
    viewBtnDuihuan = null;
  }
}
