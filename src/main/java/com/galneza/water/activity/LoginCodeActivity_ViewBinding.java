/*
 * Connects LoginCodeActivity's layout to its fields when constructed and undoes this in unbind.
 * The two inputs are only looked up and cast. Each of the five clickable views is also kept in its
 * own view field and given a debouncing listener that forwards to onViewClicked, where the id
 * decides the action. unbind works once: it clears target first and throws if called again.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

/**
 * Binds LoginCodeActivity's inputs, the code and login buttons and the agreement links.
 */
public class LoginCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  public LoginCodeActivity target;

  /**
   * The view fields hold the same objects as the activity's button fields. They are kept here so
   * unbind can remove the listeners after the activity side has been nulled.
   */
  public View viewBtnGetcode;

  public View viewBtnLogin;

  public View viewBtnIvSelect;

  public View viewBtnFuwuxieyi;

  public View viewBtnYinsizhengce;

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here at bind time, with the quoted field name in the
    // message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    viewBtnGetcode = view;
    // DebouncingOnClickListener suppresses rapid repeat taps; the login path adds its own
    // requesting flag on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_select, "field 'btnIvSelect' and method 'onViewClicked'");
    target.btnIvSelect = Utils.castView(view, R.id.btn_iv_select, "field 'btnIvSelect'", ImageView.class);
    viewBtnIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fuwuxieyi, "field 'btnFuwuxieyi' and method 'onViewClicked'");
    target.btnFuwuxieyi = Utils.castView(view, R.id.btn_fuwuxieyi, "field 'btnFuwuxieyi'", TextView.class);
    viewBtnFuwuxieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yinsizhengce, "field 'btnYinsizhengce' and method 'onViewClicked'");
    target.btnYinsizhengce = Utils.castView(view, R.id.btn_yinsizhengce, "field 'btnYinsizhengce'", TextView.class);
    viewBtnYinsizhengce = view;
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
    LoginCodeActivity target = this.target;
    // Only reached on a repeated call, because the next line clears the field on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCode = null;
    target.btnGetcode = null;
    target.btnLogin = null;
    target.btnIvSelect = null;
    target.btnFuwuxieyi = null;
    target.btnYinsizhengce = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity through target.
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnIvSelect.setOnClickListener(null);
    viewBtnIvSelect = null;
    viewBtnFuwuxieyi.setOnClickListener(null);
    viewBtnFuwuxieyi = null;
    viewBtnYinsizhengce.setOnClickListener(null);
    viewBtnYinsizhengce = null;
  }
}
