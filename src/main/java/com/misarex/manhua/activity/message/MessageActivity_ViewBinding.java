/*
 * Connects MessageActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, assigns it to the activity field, and attaches click listeners that
 * forward to onClick. unbind undoes all of it. The three clickable views are also kept here so
 * their listeners can be removed later. The lookups use the required-view helpers, which fail when
 * an id is missing or has the wrong type. The text passed to each helper names the field for that
 * error.
 */
package com.misarex.manhua.activity.message;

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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View imgBackView;

  private View llJewelNumView;

  private View llSettingView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // With no explicit root, the window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    target.rlGold = Utils.findRequiredViewAsType(source, R.id.rl_gold, "field 'rlGold'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_no_data_hint, "field 'tvNoDataHint'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first stops the binding from holding the activity after unbind.
    this.target = null;

    target.imgBack = null;
    target.tvGoldNum = null;
    target.imgGold = null;
    target.tvJewelNum = null;
    target.llJewelNum = null;
    target.imgJewel = null;
    target.llSetting = null;
    target.rlGold = null;
    target.rl = null;
    target.img = null;
    target.llRight = null;
    target.tvNoDataHint = null;
    target.llNoData = null;

    // Listeners are removed so the kept views no longer reference the activity through the
    // forwarding callbacks.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llJewelNumView.setOnClickListener(null);
    llJewelNumView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
