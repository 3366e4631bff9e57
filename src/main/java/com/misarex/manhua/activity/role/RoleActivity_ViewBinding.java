/*
 * Wires RoleActivity to its layout. The one-argument constructor searches under the window's decor
 * view, and each id is looked up as a required view and cast to the type of its field. The
 * clickable views are also kept in this object's own fields, so that unbind can detach their
 * listeners. Binding has to run after the activity has set its content, because a missing or
 * wrongly typed view fails the lookup. unbind may run only once.
 */
package com.misarex.manhua.activity.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

/**
 * Binds RoleActivity's annotated fields to views found by id and routes the seven clickable views
 * to onClick. unbind() reverses all of it.
 */
public class RoleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private RoleActivity target;

  /**
   * These views are kept here rather than read back from target, because unbind nulls target's
   * fields before it removes the listeners.
   */
  private View imgBackView;
  private View imgRoleForeView;
  private View imgRoleOneView;
  private View imgRoleThreeView;
  private View llSettingView;
  private View tvFormView;
  private View imgRoleTwoView;

  @UiThread
  public RoleActivity_ViewBinding(RoleActivity target) {
    // The decor view is the search root, so every id below must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleActivity_ViewBinding(final RoleActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the view is absent or has
    // another type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click until the previous one's re-enable
    // has been posted back on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners forward to the same target.onClick, and the tapped view passed in is
        // the only sign of which one was pressed.
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in one step and are not kept here, because
    // unbind has no listener to remove from them.
    target.imgCharacter = Utils.findRequiredViewAsType(source, R.id.img_character, "field 'imgCharacter'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.imgJewel = Utils.findRequiredViewAsType(source, R.id.img_jewel, "field 'imgJewel'", ImageView.class);
    target.imgGold = Utils.findRequiredViewAsType(source, R.id.img_gold, "field 'imgGold'", ImageView.class);
    target.tvJewelNum = Utils.findRequiredViewAsType(source, R.id.tv_jewel_num, "field 'tvJewelNum'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_role_fore, "field 'imgRoleFore' and method 'onClick'");
    target.imgRoleFore = Utils.castView(view, R.id.img_role_fore, "field 'imgRoleFore'", ImageView.class);
    imgRoleForeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_role_one, "field 'imgRoleOne' and method 'onClick'");
    target.imgRoleOne = Utils.castView(view, R.id.img_role_one, "field 'imgRoleOne'", ImageView.class);
    imgRoleOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_role_three, "field 'imgRoleThree' and method 'onClick'");
    target.imgRoleThree = Utils.castView(view, R.id.img_role_three, "field 'imgRoleThree'", ImageView.class);
    imgRoleThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_form, "field 'tvForm' and method 'onClick'");
    target.tvForm = Utils.castView(view, R.id.tv_form, "field 'tvForm'", TextView.class);
    tvFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_role_two, "field 'imgRoleTwo' and method 'onClick'");
    target.imgRoleTwo = Utils.castView(view, R.id.img_role_two, "field 'imgRoleTwo'", ImageView.class);
    imgRoleTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llJewelNum = Utils.findRequiredViewAsType(source, R.id.ll_jewel_num, "field 'llJewelNum'", LinearLayout.class);
    target.rlGold = Utils.findRequiredViewAsType(source, R.id.rl_gold, "field 'rlGold'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleActivity target = this.target;
    // Calling unbind twice throws instead of silently working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes any later call hit the check above.
    this.target = null;

    target.imgBack = null;
    target.imgCharacter = null;
    target.tv = null;
    target.imgJewel = null;
    target.imgGold = null;
    target.tvJewelNum = null;
    target.tvGoldNum = null;
    target.imgRoleFore = null;
    target.imgRoleOne = null;
    target.imgRoleThree = null;
    target.llSetting = null;
    target.tvForm = null;
    target.tvRoleName = null;
    target.imgRoleTwo = null;
    target.llJewelNum = null;
    target.rlGold = null;

    // Each anonymous listener captures target, so detaching it ends the view's reference to the
    // activity. After that the view field is dropped too.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRoleForeView.setOnClickListener(null);
    imgRoleForeView = null;
    imgRoleOneView.setOnClickListener(null);
    imgRoleOneView = null;
    imgRoleThreeView.setOnClickListener(null);
    imgRoleThreeView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    tvFormView.setOnClickListener(null);
    tvFormView = null;
    imgRoleTwoView.setOnClickListener(null);
    imgRoleTwoView = null;
  }
}
