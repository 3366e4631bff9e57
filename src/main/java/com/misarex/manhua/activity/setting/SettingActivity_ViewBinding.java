/*
 * Butter Knife binding for SettingActivity: it finds the five bound views and wires the back
 * button to onClick, and unbind undoes both by clearing the fields and the click listener.
 */
package com.misarex.manhua.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View imgBackView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Activity form: binds against the window's decor view, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The back button is also kept in imgBackView as a plain View, so unbind can detach its
    // listener after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until the next main-loop pass, so a quick
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.imgFeedBack = Utils.findRequiredViewAsType(source, R.id.img_feed_back, "field 'imgFeedBack'", ImageView.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.frameFeedBack = Utils.findRequiredViewAsType(source, R.id.frame_feed_back, "field 'frameFeedBack'", FrameLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind; target is nulled below, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFeedBack = null;
    target.llSetting = null;
    target.frameFeedBack = null;
    target.llRight = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
