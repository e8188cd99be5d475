/*
 * Fills and clears the top-up popup's view fields for ButterKnife. The constructor looks up each
 * id in the inflated root and casts it to the field's type, failing if a view is absent or of
 * another type. unbind nulls the same six fields.
 */
package com.galneza.water.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class DialogChongzhiHint_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses its null state to detect a repeat call.
   */
  public DialogChongzhiHint target;

  @UiThread
  public DialogChongzhiHint_ViewBinding(DialogChongzhiHint target, View source) {
    this.target = target;

    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", TextView.class);
    target.etZhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'etZhifubao'", TextView.class);
    target.et_package = Utils.findRequiredViewAsType(source, R.id.et_package, "field 'et_package'", TextView.class);
    target.et_close = Utils.findRequiredViewAsType(source, R.id.et_close, "field 'et_close'", ImageView.class);
    target.pwDialogConfirm = Utils.findRequiredViewAsType(source, R.id.pw_dialog_confirm, "field 'pwDialogConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChongzhiHint target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.etWeixin = null;
    target.etZhifubao = null;
    target.et_package = null;
    target.et_close = null;
    target.pwDialogConfirm = null;
  }
}
