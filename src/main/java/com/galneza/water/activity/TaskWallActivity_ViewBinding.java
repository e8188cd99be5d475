/*
 * Fills TaskWallActivity's header, WebView, title and image fields from the inflated layout. It
 * also routes debounced clicks on finish_rl to onViewClicked. unbind clears the fields and
 * detaches the listener, and it throws if called a second time.
 */
package com.galneza.water.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class TaskWallActivity_ViewBinding implements Unbinder {
  public TaskWallActivity target;

  public View clickView;

  @UiThread
  public TaskWallActivity_ViewBinding(final TaskWallActivity target, View source) {
    this.target = target;

    target.task_wall_back = Utils.findRequiredViewAsType(source, R.id.task_wall_back, "field 'task_wall_back'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.task_wall_webview, "field 'webView'", WebView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.task_wall_tv, "field 'titleTv'", TextView.class);
    target.task_wall_img = Utils.findRequiredViewAsType(source, R.id.task_wall_img, "field 'task_wall_img'", ImageView.class);
    // finish_rl has no field in the activity, so clickView is the only reference unbind can use to
    // remove its listener.
    clickView = Utils.findRequiredView(source, R.id.finish_rl, "method 'onViewClicked'");
    // Clicks arriving before the debouncing listener is re-enabled on the main thread are dropped,
    // so a quick double tap calls onViewClicked once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskWallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.task_wall_back = null;
    target.webView = null;
    target.titleTv = null;
    target.task_wall_img = null;

    // The listener captures target, so it is removed before clickView is dropped, to stop the view
    // keeping the activity reachable.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
