/*
 * Butter Knife binding for TaskActivity: the constructor finds each annotated view by id, assigns
 * it to the activity's field, and routes clicks on five of them to the activity's onClick. unbind
 * reverses that by nulling the activity's fields and detaching the five listeners. It may run only
 * once per instance.
 */
package com.misarex.manhua.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a second unbind call is detected.
   */
  private TaskActivity target;

  /**
   * The five clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View imgBackView;
  private View llSettingView;
  private View imgDailyView;
  private View imgNoviceView;
  private View rlRewardView;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is assigned to the field.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    // Views without a click handler are found and type-checked in one call, and no reference is
    // kept here.
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
    target.imgGold = Utils.findRequiredViewAsType(source, R.id.img_gold, "field 'imgGold'", ImageView.class);
    target.tvJewelNum = Utils.findRequiredViewAsType(source, R.id.tv_jewel_num, "field 'tvJewelNum'", TextView.class);
    target.llJewelNum = Utils.findRequiredViewAsType(source, R.id.ll_jewel_num, "field 'llJewelNum'", LinearLayout.class);
    target.imgJewel = Utils.findRequiredViewAsType(source, R.id.img_jewel, "field 'imgJewel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_daily, "field 'imgDaily' and method 'onClick'");
    target.imgDaily = Utils.castView(view, R.id.img_daily, "field 'imgDaily'", ImageView.class);
    imgDailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_novice, "field 'imgNovice' and method 'onClick'");
    target.imgNovice = Utils.castView(view, R.id.img_novice, "field 'imgNovice'", ImageView.class);
    imgNoviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.frameDaily = Utils.findRequiredViewAsType(source, R.id.frame_daily, "field 'frameDaily'", FrameLayout.class);
    target.frameNovice = Utils.findRequiredViewAsType(source, R.id.frame_novice, "field 'frameNovice'", FrameLayout.class);
    target.rlGold = Utils.findRequiredViewAsType(source, R.id.rl_gold, "field 'rlGold'", RelativeLayout.class);
    target.imgSkin = Utils.findRequiredViewAsType(source, R.id.img_skin, "field 'imgSkin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_reward, "field 'rlReward' and method 'onClick'");
    target.rlReward = Utils.castView(view, R.id.rl_reward, "field 'rlReward'", RelativeLayout.class);
    rlRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGoldReward = Utils.findRequiredViewAsType(source, R.id.ll_gold_reward, "field 'llGoldReward'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvGoldNum = null;
    target.imgGold = null;
    target.tvJewelNum = null;
    target.llJewelNum = null;
    target.imgJewel = null;
    target.llSetting = null;
    target.rl = null;
    target.imgDaily = null;
    target.imgNovice = null;
    target.llSelect = null;
    target.frameDaily = null;
    target.frameNovice = null;
    target.rlGold = null;
    target.imgSkin = null;
    target.rlReward = null;
    target.llGoldReward = null;
    target.llRight = null;

    // Removing the listeners drops the anonymous listeners, which each hold a reference to the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    imgDailyView.setOnClickListener(null);
    imgDailyView = null;
    imgNoviceView.setOnClickListener(null);
    imgNoviceView = null;
    rlRewardView.setOnClickListener(null);
    rlRewardView = null;
  }
}
