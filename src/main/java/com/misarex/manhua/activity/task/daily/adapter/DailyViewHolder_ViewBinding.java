/*
 * Fills the seven view fields of a task row from the inflated item view and clears them again. The
 * constructor looks up each view by id and expected type with Butter Knife's
 * Utils.findRequiredViewAsType; the description string names the field in the error it raises when
 * the view is missing or has another type. unbind nulls every field so the holder stops holding
 * its views, and it may run only once.
 */
package com.misarex.manhua.activity.task.daily.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class DailyViewHolder_ViewBinding implements Unbinder {
  private DailyViewHolder target;

  @UiThread
  public DailyViewHolder_ViewBinding(DailyViewHolder target, View source) {
    this.target = target;

    target.imgTaskLeft = Utils.findRequiredViewAsType(source, R.id.img_task_left, "field 'imgTaskLeft'", ImageView.class);
    target.imgTaskRight = Utils.findRequiredViewAsType(source, R.id.img_task_right, "field 'imgTaskRight'", ImageView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.imgReward = Utils.findRequiredViewAsType(source, R.id.img_reward, "field 'imgReward'", ImageView.class);
    target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
    target.imgCompleteType = Utils.findRequiredViewAsType(source, R.id.img_complete_type, "field 'imgCompleteType'", ImageView.class);
    target.tvTaskDescription = Utils.findRequiredViewAsType(source, R.id.tv_task_description, "field 'tvTaskDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.imgTaskLeft = null;
    target.imgTaskRight = null;
    target.tvReward = null;
    target.imgReward = null;
    target.tvRewardNum = null;
    target.imgCompleteType = null;
    target.tvTaskDescription = null;
  }
}
