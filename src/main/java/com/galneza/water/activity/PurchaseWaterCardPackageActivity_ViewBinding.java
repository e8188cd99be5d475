/*
 * Assigns the package screen's back bar, empty-state layout and package RecyclerView to
 * PurchaseWaterCardPackageActivity. Taps on the back bar go to its onViewClicked through a
 * debouncing listener. The back bar is also held in viewPurchaseWaterCardPackageBack, so unbind
 * can detach that listener after clearing the activity fields; unbind may be called only once.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

/**
 * Binds PurchaseWaterCardPackageActivity's back bar, empty view and package list; only the back bar
 * is clickable.
 */
public class PurchaseWaterCardPackageActivity_ViewBinding implements Unbinder {
  public PurchaseWaterCardPackageActivity target;

  /**
   * Used only by unbind, to remove the back bar's click listener.
   */
  public View viewPurchaseWaterCardPackageBack;

  @UiThread
  public PurchaseWaterCardPackageActivity_ViewBinding(final PurchaseWaterCardPackageActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error raised for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.purchase_water_card_package_back, "field 'purchase_water_card_package_back' and method 'onViewClicked'");
    target.purchase_water_card_package_back = Utils.castView(view, R.id.purchase_water_card_package_back, "field 'purchase_water_card_package_back'", RelativeLayout.class);
    viewPurchaseWaterCardPackageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty view and the list have no listeners, so they are only looked up and cast.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    target.purchase_water_card_package_rv = Utils.findRequiredViewAsType(source, R.id.purchase_water_card_package_rv, "field 'purchase_water_card_package_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseWaterCardPackageActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchase_water_card_package_back = null;
    target.ivNoData = null;
    target.purchase_water_card_package_rv = null;

    // Clearing the listener stops the view from keeping a listener that points back to the
    // activity.
    viewPurchaseWaterCardPackageBack.setOnClickListener(null);
    viewPurchaseWaterCardPackageBack = null;
  }
}
