package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

/**
 * Binds AccountSafetyActivity's rows; the four rows route to onViewClicked.
 */
public class AccountSafetyActivity_ViewBinding implements Unbinder {
  public AccountSafetyActivity target;

  public View viewBtnEditPassword;

  public View viewBtnEditPhone;

  public View viewBtnWechat;

  public View viewBtnZhuxiao;

  @UiThread
  public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_edit_password, "field 'btnEditPassword' and method 'onViewClicked'");
    target.btnEditPassword = Utils.castView(view, R.id.btn_edit_password, "field 'btnEditPassword'", LinearLayout.class);
    viewBtnEditPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_phone, "field 'btnEditPhone' and method 'onViewClicked'");
    target.btnEditPhone = Utils.castView(view, R.id.btn_edit_phone, "field 'btnEditPhone'", LinearLayout.class);
    viewBtnEditPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onViewClicked'");
    target.btnWechat = Utils.castView(view, R.id.btn_wechat, "field 'btnWechat'", LinearLayout.class);
    viewBtnWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_zhuxiao, "field 'btnZhuxiao' and method 'onViewClicked'");
    target.btnZhuxiao = Utils.castView(view, R.id.btn_zhuxiao, "field 'btnZhuxiao'", LinearLayout.class);
    viewBtnZhuxiao = view;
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
    AccountSafetyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEditPassword = null;
    target.btnEditPhone = null;
    target.tvPhone = null;
    target.btnWechat = null;
    target.tvWechat = null;
    target.btnZhuxiao = null;

    viewBtnEditPassword.setOnClickListener(null);
    viewBtnEditPassword = null;
    viewBtnEditPhone.setOnClickListener(null);
    viewBtnEditPhone = null;
    viewBtnWechat.setOnClickListener(null);
    viewBtnWechat = null;
    viewBtnZhuxiao.setOnClickListener(null);
    viewBtnZhuxiao = null;
  }
}
