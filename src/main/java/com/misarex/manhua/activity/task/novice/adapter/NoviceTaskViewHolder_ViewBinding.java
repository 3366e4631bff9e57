/*
 * Wires NoviceTaskViewHolder's seven view fields to views inside the item view, and clears them on
 * unbind.
 */
package com.misarex.manhua.activity.task.novice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class NoviceTaskViewHolder_ViewBinding implements Unbinder {
  private NoviceTaskViewHolder target;

  @UiThread
  public NoviceTaskViewHolder_ViewBinding(NoviceTaskViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the item view lacks the id or the view has another type. All seven ids
    // must therefore be present, including imgTaskLeft, imgTaskRight and tvReward, which bindData
    // never uses.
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
    NoviceTaskViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to its views.
    target.imgTaskLeft = null;
    target.imgTaskRight = null;
    target.tvReward = null;
    target.imgReward = null;
    target.tvRewardNum = null;
    target.imgCompleteType = null;
    target.tvTaskDescription = null;
  }
}
