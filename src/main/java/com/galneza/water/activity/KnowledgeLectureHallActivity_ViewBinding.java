/*
 * Sets KnowledgeLectureHallActivity's three bound view fields by looking up their ids in the
 * source view, checking their types, and nulling them again on unbind; webView is not bound here
 * because the activity creates it in code.
 */
package com.galneza.water.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneza.water.R;

public class KnowledgeLectureHallActivity_ViewBinding implements Unbinder {
  public KnowledgeLectureHallActivity target;

  @UiThread
  public KnowledgeLectureHallActivity_ViewBinding(KnowledgeLectureHallActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain all three views.
    target.knowledge_lecture_hall_fl = Utils.findRequiredViewAsType(source, R.id.knowledge_lecture_hall_fl, "field 'knowledge_lecture_hall_fl'", FrameLayout.class);
    target.knowledge_lecture_hall_top = Utils.findRequiredViewAsType(source, R.id.knowledge_lecture_hall_top, "field 'knowledge_lecture_hall_top'", RelativeLayout.class);
    target.knowledge_lecture_hall_progress = Utils.findRequiredViewAsType(source, R.id.knowledge_lecture_hall_progress, "field 'knowledge_lecture_hall_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeLectureHallActivity target = this.target;
    // unbind works only once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knowledge_lecture_hall_fl = null;
    target.knowledge_lecture_hall_top = null;
    target.knowledge_lecture_hall_progress = null;
  }
}
