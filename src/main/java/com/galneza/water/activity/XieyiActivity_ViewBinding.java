/*
 * Connects XieyiActivity's webView field to the web_view view in the inflated layout, and clears
 * that field again on unbind.
 */
package com.galneza.water.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class XieyiActivity_ViewBinding implements Unbinder {
  public XieyiActivity target;

  @UiThread
  public XieyiActivity_ViewBinding(XieyiActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if web_view is missing or is not a WebView, so a layout change fails
    // at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieyiActivity target = this.target;
    // Unbinding twice is an error, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
