/*
 * Fills three fields of ShareHistoryListActivity from the inflated layout when constructed, and
 * clears them in unbind. Each lookup is required, so the layout must already be in place. unbind
 * can succeed only once: it clears target first, so a second call throws.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galneza.water.R;

public class ShareHistoryListActivity_ViewBinding implements Unbinder {
  public ShareHistoryListActivity target;

  @UiThread
  public ShareHistoryListActivity_ViewBinding(ShareHistoryListActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
  }
}
