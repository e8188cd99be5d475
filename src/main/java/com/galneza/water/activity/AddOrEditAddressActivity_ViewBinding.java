package com.galneza.water.activity;

import android.view.View;
import android.widget.EditText;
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
 * Binds AddOrEditAddressActivity's form fields; the region row, the save button and the default
 * toggle all route taps to onViewClicked.
 */
public class AddOrEditAddressActivity_ViewBinding implements Unbinder {
  public AddOrEditAddressActivity target;

  public View viewAddressCity;

  public View viewComit;

  public View viewIvSelect;

  @UiThread
  public AddOrEditAddressActivity_ViewBinding(final AddOrEditAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_address_city, "field 'btnAddressCity' and method 'onViewClicked'");
    target.btnAddressCity = Utils.castView(view, R.id.btn_address_city, "field 'btnAddressCity'", LinearLayout.class);
    viewAddressCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", LinearLayout.class);
    viewComit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvAddressCity = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'tvAddressCity'", TextView.class);
    target.tvAddressDes = Utils.findRequiredViewAsType(source, R.id.tv_address_des, "field 'tvAddressDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_iv_select, "field 'btnIvSelect' and method 'onViewClicked'");
    target.btnIvSelect = Utils.castView(view, R.id.btn_iv_select, "field 'btnIvSelect'", ImageView.class);
    viewIvSelect = view;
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
    AddOrEditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddressCity = null;
    target.btnComit = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddressCity = null;
    target.tvAddressDes = null;
    target.btnIvSelect = null;

    viewAddressCity.setOnClickListener(null);
    viewAddressCity = null;
    viewComit.setOnClickListener(null);
    viewComit = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
  }
}
