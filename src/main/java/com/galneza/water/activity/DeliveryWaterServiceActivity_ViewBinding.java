/*
 * Binds DeliveryWaterServiceActivity to its layout. The constructor looks up each required view
 * under source and stores nineteen of them in the activity's fields. It attaches a click listener
 * to seventeen views, and every listener forwards to target.onViewClicked. Those seventeen clicked
 * views are also kept in this object's own fields so that unbind can later detach their listeners.
 * After the constructor, unbind may succeed only once: it clears the activity's fields, removes
 * every listener and drops the reference to the activity.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galneza.water.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implementing Butter Knife's Unbinder gives callers a single unbind method that releases every
 * binding made in the constructor.
 */
public class DeliveryWaterServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null until unbind, and a null value here
   * is how unbind detects a second call.
   */
  public DeliveryWaterServiceActivity target;

  /**
   * Each View field below holds one click-bound view. It is set once in the constructor and read
   * only by unbind to remove its listener. Without these fields unbind could not reach the eleven
   * clicked views that have no matching activity field.
   */
  public View balanceClView;

  public View recordView;

  public View moneyContentBuyView;

  public View depositChangeSelectView;

  public View moneyContentBuySelectView;

  public View cardPackageSelectView;

  public View serviceAddView;

  public View serviceCutView;

  public View depositAddView;

  public View depositCutView;

  public View buyAddView;

  public View buyCutView;

  public View balanceAddNumView;

  public View balanceNotReachView;

  public View balancePreDayView;

  public View balanceNextDayView;

  public View phoneWoView;

  /**
   * Must run on the main thread, since it reads and changes views. source is the root searched for
   * every id, and target receives the results. A missing id makes the lookup throw
   * IllegalStateException using the description string, so a layout lacking any of these ids fails
   * here rather than later with a null field.
   */
  @UiThread
  public DeliveryWaterServiceActivity_ViewBinding(final DeliveryWaterServiceActivity target,
                                                  View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view while it is cast, stored and
    // given a listener.
    View view;
    target.delivery_water_service_top = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_top, "field 'delivery_water_service_top'", RelativeLayout.class);
    // The view is looked up untyped first because it is needed both as the cast ConstraintLayout
    // field and as a plain View for the listener. castView throws IllegalStateException if the
    // found view has a different type.
    view = Utils.findRequiredView(source, R.id.delivery_water_service_balance_cl, "field 'delivery_water_service_balance_cl' and method 'onViewClicked'");
    target.delivery_water_service_balance_cl = Utils.castView(view, R.id.delivery_water_service_balance_cl, "field 'delivery_water_service_balance_cl'", ConstraintLayout.class);
    balanceClView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap normally reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter, so the listener keeps a reference to the
        // activity until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    target.delivery_water_service_address = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_address, "field 'delivery_water_service_address'", TextView.class);
    target.water_delivery_deposit_num_input = Utils.findRequiredViewAsType(source, R.id.water_delivery_deposit_num_input, "field 'water_delivery_deposit_num_input'", TextView.class);
    target.delivery_water_service_balance_tip = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_balance_tip, "field 'delivery_water_service_balance_tip'", TextView.class);
    target.delivery_water_service_phone = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_phone, "field 'delivery_water_service_phone'", TextView.class);
    target.delivery_water_service_num = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_num, "field 'delivery_water_service_num'", TextView.class);
    // Same lookup, cast and listener pattern as above: the record view is both a TextView field of
    // the activity and a click source.
    view = Utils.findRequiredView(source, R.id.delivery_water_service_record, "field 'delivery_water_service_record' and method 'onViewClicked'");
    target.delivery_water_service_record = Utils.castView(view, R.id.delivery_water_service_record, "field 'delivery_water_service_record'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.delivery_water_service_remark = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_remark, "field 'delivery_water_service_remark'", TextView.class);
    target.delivery_water_service_sum = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_sum, "field 'delivery_water_service_sum'", TextView.class);
    target.delivery_water_service_balance = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_balance, "field 'delivery_water_service_balance'", TextView.class);
    target.delivery_water_service_text_num = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_text_num, "field 'delivery_water_service_text_num'", TextView.class);
    target.water_delivery_deposit_tip_content = Utils.findRequiredViewAsType(source, R.id.water_delivery_deposit_tip_content, "field 'water_delivery_deposit_tip_content'", TextView.class);
    target.water_delivery_money = Utils.findRequiredViewAsType(source, R.id.water_delivery_money, "field 'water_delivery_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.water_delivery_money_content_buy, "field 'water_delivery_money_content_buy' and method 'onViewClicked'");
    target.water_delivery_money_content_buy = Utils.castView(view, R.id.water_delivery_money_content_buy, "field 'water_delivery_money_content_buy'", TextView.class);
    moneyContentBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is only stored here; no adapter or layout manager is set in this class.
    target.delivery_water_service_rv = Utils.findRequiredViewAsType(source, R.id.delivery_water_service_rv, "field 'delivery_water_service_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.water_delivery_deposit_change_select, "field 'water_delivery_deposit_change_select' and method 'onViewClicked'");
    target.water_delivery_deposit_change_select = Utils.castView(view, R.id.water_delivery_deposit_change_select, "field 'water_delivery_deposit_change_select'", ImageView.class);
    depositChangeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_delivery_money_content_buy_select, "field 'water_delivery_money_content_buy_select' and method 'onViewClicked'");
    target.water_delivery_money_content_buy_select = Utils.castView(view, R.id.water_delivery_money_content_buy_select, "field 'water_delivery_money_content_buy_select'", ImageView.class);
    moneyContentBuySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_purchase_water_card_package_select, "field 'item_purchase_water_card_package_select' and method 'onViewClicked'");
    target.item_purchase_water_card_package_select = Utils.castView(view, R.id.item_purchase_water_card_package_select, "field 'item_purchase_water_card_package_select'", ImageView.class);
    cardPackageSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, the views are click sources only. The activity has no field for them, so this
    // object's field is their only stored reference, and the description names only the method.
    view = Utils.findRequiredView(source, R.id.delivery_service_add, "method 'onViewClicked'");
    serviceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_service_cut, "method 'onViewClicked'");
    serviceCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The deposit add/cut and buy plus/minus pairs each get their own listener but all call the
    // same onViewClicked. Only the View argument v tells the activity which one was pressed.
    view = Utils.findRequiredView(source, R.id.water_delivery_deposit_num_add, "method 'onViewClicked'");
    depositAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_delivery_deposit_num_cut, "method 'onViewClicked'");
    depositCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_delivery_money_content_buy_plus, "method 'onViewClicked'");
    buyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_delivery_money_content_buy_minus, "method 'onViewClicked'");
    buyCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_water_service_add_num, "method 'onViewClicked'");
    balanceAddNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_water_service_not_reach, "method 'onViewClicked'");
    balanceNotReachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_water_service_day_pre, "method 'onViewClicked'");
    balancePreDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_water_service_day_next, "method 'onViewClicked'");
    balanceNextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the seventeen click-bound views; unbind releases them in this same order.
    view = Utils.findRequiredView(source, R.id.delivery_water_service_phone_wo, "method 'onViewClicked'");
    phoneWoView = view;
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
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled afterwards.
    DeliveryWaterServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other teardown step; this null is what marks the binding as released for
    // the check above.
    this.target = null;

    // Nulls all nineteen view fields set in the constructor, so the activity keeps no references
    // to views of the released layout. Any later read of these fields from the activity yields
    // null.
    target.delivery_water_service_top = null;
    target.delivery_water_service_balance_cl = null;
    target.delivery_water_service_address = null;
    target.water_delivery_deposit_num_input = null;
    target.delivery_water_service_balance_tip = null;
    target.delivery_water_service_phone = null;
    target.delivery_water_service_num = null;
    target.delivery_water_service_record = null;
    target.delivery_water_service_remark = null;
    target.delivery_water_service_sum = null;
    target.delivery_water_service_balance = null;
    target.delivery_water_service_text_num = null;
    target.water_delivery_deposit_tip_content = null;
    target.water_delivery_money = null;
    target.water_delivery_money_content_buy = null;
    target.delivery_water_service_rv = null;
    target.water_delivery_deposit_change_select = null;
    target.water_delivery_money_content_buy_select = null;
    target.item_purchase_water_card_package_select = null;

    // Each listener must be removed because every anonymous listener captured target; one left
    // attached would keep the activity reachable through its view. These calls assume the
    // constructor finished, since all seventeen fields are dereferenced without a null check.
    balanceClView.setOnClickListener(null);
    balanceClView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    moneyContentBuyView.setOnClickListener(null);
    moneyContentBuyView = null;
    depositChangeSelectView.setOnClickListener(null);
    depositChangeSelectView = null;
    moneyContentBuySelectView.setOnClickListener(null);
    moneyContentBuySelectView = null;
    cardPackageSelectView.setOnClickListener(null);
    cardPackageSelectView = null;
    serviceAddView.setOnClickListener(null);
    serviceAddView = null;
    serviceCutView.setOnClickListener(null);
    serviceCutView = null;
    depositAddView.setOnClickListener(null);
    depositAddView = null;
    depositCutView.setOnClickListener(null);
    depositCutView = null;
    buyAddView.setOnClickListener(null);
    buyAddView = null;
    buyCutView.setOnClickListener(null);
    buyCutView = null;
    balanceAddNumView.setOnClickListener(null);
    balanceAddNumView = null;
    balanceNotReachView.setOnClickListener(null);
    balanceNotReachView = null;
    balancePreDayView.setOnClickListener(null);
    balancePreDayView = null;
    balanceNextDayView.setOnClickListener(null);
    balanceNextDayView = null;
    // Removing this final listener and nulling its field leaves this object holding no views and
    // no activity.
    phoneWoView.setOnClickListener(null);
    phoneWoView = null;
  }
}
