/*
 * Connects EditLoginPasswordActivity's annotated fields and click handler to the inflated layout.
 * The constructor finds each view by id, assigns it to the target's public field, and attaches a
 * debouncing click listener to both buttons that forwards to onViewClicked. unbind reverses this
 * by clearing the target's fields and the listeners, and it may be called only once.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class EditLoginPasswordActivity_ViewBinding implements Unbinder {
  public EditLoginPasswordActivity target;

  public View getcodeView;

  public View comitView;

  @UiThread
  public EditLoginPasswordActivity_ViewBinding(final EditLoginPasswordActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    View view;
    // The button view is kept in getcodeView as well as on the target, so unbind can detach its
    // listener after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.btnGetcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btnGetcode, "field 'btnGetcode'", TextView.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons forward to the same handler, which chooses its action from the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.etPassword1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.etPassword2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnComit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btnComit, "field 'btnComit'", LinearLayout.class);
    comitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which helps keep a double tap from
    // sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLoginPasswordActivity target = this.target;
    // A second unbind fails here because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnGetcode = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.btnComit = null;

    // Removing the listeners drops their references to the activity, not only the binding's own
    // fields.
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    comitView.setOnClickListener(null);
    comitView = null;
  }
}
