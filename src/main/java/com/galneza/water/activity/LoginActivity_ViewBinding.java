/*
 * Wires LoginActivity's views to its fields when constructed and undoes this in unbind. The
 * constructor finds each required view under the given root and casts it into the activity's
 * field. For each clickable view it also keeps the raw View in a field of its own and installs a
 * DebouncingOnClickListener that forwards to onViewClicked. One method therefore receives every
 * tap and tells them apart by view id. unbind must come after the constructor and runs only once;
 * a second call throws because target has already been cleared.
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
 * Binds LoginActivity's inputs and links. The forgotten-password view (btn_forget_password,
 * which the activity names by its number R.id.btn_forget_password) has no field, only the click.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; unbind treats null here as a sign that it
   * has already run.
   */
  public LoginActivity target;

  /**
   * The view fields keep each clickable view so unbind can still detach its listener after the
   * activity's own fields have been nulled.
   */
  public View viewZhuce;

  public View viewLoginPassword;

  public View viewLogin;

  public View viewFuwuxieyi;

  public View viewYinsizhengce;

  public View viewIvSelect;

  /**
   * Held only for its listener; the activity has no field for this view, so unbind clears nothing
   * on target for it.
   */
  public View viewForgetPassword;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description string, when the id is missing from the
    // layout. A layout change that drops a bound view therefore fails here at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.btn_zhuce, "field 'btnZhuce' and method 'onViewClicked'");
    target.btnZhuce = Utils.castView(view, R.id.btn_zhuce, "field 'btnZhuce'", TextView.class);
    viewZhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_password, "field 'btnLoginPassword' and method 'onViewClicked'");
    target.btnLoginPassword = Utils.castView(view, R.id.btn_login_password, "field 'btnLoginPassword'", TextView.class);
    viewLoginPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain inputs get no listener, so they have no matching view field here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fuwuxieyi, "field 'btnFuwuxieyi' and method 'onViewClicked'");
    target.btnFuwuxieyi = Utils.castView(view, R.id.btn_fuwuxieyi, "field 'btnFuwuxieyi'", TextView.class);
    viewFuwuxieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yinsizhengce, "field 'btnYinsizhengce' and method 'onViewClicked'");
    target.btnYinsizhengce = Utils.castView(view, R.id.btn_yinsizhengce, "field 'btnYinsizhengce'", TextView.class);
    viewYinsizhengce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_select, "field 'btnIvSelect' and method 'onViewClicked'");
    target.btnIvSelect = Utils.castView(view, R.id.btn_iv_select, "field 'btnIvSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, which matches this view having no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    viewForgetPassword = view;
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
    // Copied to a local before the field is cleared so the rest of unbind can still reach the
    // activity.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnZhuce = null;
    target.btnLoginPassword = null;
    target.etName = null;
    target.etCode = null;
    target.btnLogin = null;
    target.btnFuwuxieyi = null;
    target.btnYinsizhengce = null;
    target.btnIvSelect = null;

    // Listeners are removed through the saved views, not through target's fields, because those
    // were nulled just above.
    viewZhuce.setOnClickListener(null);
    viewZhuce = null;
    viewLoginPassword.setOnClickListener(null);
    viewLoginPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewFuwuxieyi.setOnClickListener(null);
    viewFuwuxieyi = null;
    viewYinsizhengce.setOnClickListener(null);
    viewYinsizhengce = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
  }
}
