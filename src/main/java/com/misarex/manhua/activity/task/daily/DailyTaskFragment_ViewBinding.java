/*
 * Fills the fragment's four view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id and expected type with Butter Knife's
 * Utils.findRequiredViewAsType, which fails if a required view is missing. unbind nulls every
 * field so the fragment stops holding its views.
 */
package com.misarex.manhua.activity.task.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class DailyTaskFragment_ViewBinding implements Unbinder {
  private DailyTaskFragment target;

  @UiThread
  public DailyTaskFragment_ViewBinding(DailyTaskFragment target, View source) {
    this.target = target;

    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.tvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_no_data_hint, "field 'tvNoDataHint'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTaskFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.rcy = null;
    target.tvNoDataHint = null;
    target.llNoData = null;
    target.imgProgress = null;
  }
}
