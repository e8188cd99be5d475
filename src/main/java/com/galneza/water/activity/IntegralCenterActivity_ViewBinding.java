package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galneza.water.R;

/**
 * Binds IntegralCenterActivity's balance, its two links and the paged ledger list.
 */
public class IntegralCenterActivity_ViewBinding implements Unbinder {
  public IntegralCenterActivity target;

  public View viewBtnIntegralShop;

  public View viewBtnIntegralGet;

  @UiThread
  public IntegralCenterActivity_ViewBinding(final IntegralCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_integral_shop, "field 'btnIntegralShop' and method 'onViewClicked'");
    target.btnIntegralShop = Utils.castView(view, R.id.btn_integral_shop, "field 'btnIntegralShop'", TextView.class);
    viewBtnIntegralShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_integral_get, "field 'btnIntegralGet' and method 'onViewClicked'");
    target.btnIntegralGet = Utils.castView(view, R.id.btn_integral_get, "field 'btnIntegralGet'", TextView.class);
    viewBtnIntegralGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJifen = null;
    target.btnIntegralShop = null;
    target.btnIntegralGet = null;
    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;

    viewBtnIntegralShop.setOnClickListener(null);
    viewBtnIntegralShop = null;
    viewBtnIntegralGet.setOnClickListener(null);
    viewBtnIntegralGet = null;
  }
}
