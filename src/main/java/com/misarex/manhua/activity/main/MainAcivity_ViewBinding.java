/*
 * Connects MainAcivity to its inflated layout. The constructor looks up every bound id under a
 * source view, casts it and stores it in the activity's matching field. It also wires each
 * clickable id to the activity's single onClick. The clickable views are kept in this object's own
 * fields, because unbind needs them to detach listeners after the activity's references are
 * cleared. Construction must run on the UI thread once the layout is set, and each instance can be
 * unbound once.
 */
package com.misarex.manhua.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class MainAcivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind is detected.
   */
  private MainAcivity target;

  /**
   * Nine click targets are held here, including book shelf, role, task and message, which have no
   * field in the activity, so their listeners can still be removed later.
   */
  private View llSettingView;

  private View imgCommunityView;

  private View imgRecommendView;

  private View llBookShelfView;

  private View imgLoginView;

  private View llRoleView;

  private View rlTaskView;

  private View llJewelNumView;

  private View llMessageView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content view can
   * be found.
   */
  @UiThread
  public MainAcivity_ViewBinding(MainAcivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAcivity_ViewBinding(final MainAcivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_login, "field 'imgLogin' and method 'onClick'");
    target.imgLogin = Utils.castView(view, R.id.img_login, "field 'imgLogin'", ImageView.class);
    imgLoginView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them after the current click, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // step.
    target.imgGirl = Utils.findRequiredViewAsType(source, R.id.img_girl, "field 'imgGirl'", ImageView.class);
    target.tvTwoDays = Utils.findRequiredViewAsType(source, R.id.tv_two_days, "field 'tvTwoDays'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
    target.imgGold = Utils.findRequiredViewAsType(source, R.id.img_gold, "field 'imgGold'", ImageView.class);
    target.tvJewelNum = Utils.findRequiredViewAsType(source, R.id.tv_jewel_num, "field 'tvJewelNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jewel_num, "field 'llJewelNum' and method 'onClick'");
    target.llJewelNum = Utils.castView(view, R.id.ll_jewel_num, "field 'llJewelNum'", LinearLayout.class);
    llJewelNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.img_community, "field 'imgCommunity' and method 'onClick'");
    target.imgCommunity = Utils.castView(view, R.id.img_community, "field 'imgCommunity'", ImageView.class);
    imgCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_recommend, "field 'imgRecommend' and method 'onClick'");
    target.imgRecommend = Utils.castView(view, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
    imgRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.imgTaskHint = Utils.findRequiredViewAsType(source, R.id.img_task_hint, "field 'imgTaskHint'", ImageView.class);
    target.imgRoleHint = Utils.findRequiredViewAsType(source, R.id.img_role_hint, "field 'imgRoleHint'", ImageView.class);
    target.imgBookShelfHint = Utils.findRequiredViewAsType(source, R.id.img_bookshelf_hint, "field 'imgBookShelfHint'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // Click-only id: the activity has no field for it, so the view is found only to attach the
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_book_shelf, "method 'onClick'");
    llBookShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role, "method 'onClick'");
    llRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task, "method 'onClick'");
    rlTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAcivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogin = null;
    target.imgGirl = null;
    target.tvTwoDays = null;
    target.tvGoldNum = null;
    target.imgGold = null;
    target.tvJewelNum = null;
    target.llJewelNum = null;
    target.imgJewel = null;
    target.llSetting = null;
    target.imgCommunity = null;
    target.imgRecommend = null;
    target.llBottom = null;
    target.tvName = null;
    target.llTask = null;
    target.constraintLayout = null;
    target.rlLeft = null;
    target.imgTaskHint = null;
    target.imgRoleHint = null;
    target.imgBookShelfHint = null;
    target.tvLevel = null;

    // Listeners are removed through this object's own references, since the activity fields were
    // nulled above and four of these views never had a field.
    imgLoginView.setOnClickListener(null);
    imgLoginView = null;
    llJewelNumView.setOnClickListener(null);
    llJewelNumView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    imgCommunityView.setOnClickListener(null);
    imgCommunityView = null;
    imgRecommendView.setOnClickListener(null);
    imgRecommendView = null;
    llBookShelfView.setOnClickListener(null);
    llBookShelfView = null;
    llRoleView.setOnClickListener(null);
    llRoleView = null;
    rlTaskView.setOnClickListener(null);
    rlTaskView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
  }
}
