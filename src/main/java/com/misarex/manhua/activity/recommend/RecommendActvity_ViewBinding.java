/*
 * Connects RecommendActvity's view fields and its click handler to the inflated layout, and undoes
 * that on unbind. The constructor looks up each required view by id and assigns it to the matching
 * field. It also routes clicks on the back image and the settings row to target.onClick. unbind
 * clears every field and both listeners.
 */
package com.misarex.manhua.activity.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class RecommendActvity_ViewBinding implements Unbinder {
  private RecommendActvity target;

  private View imgBackView;
  private View llSettingView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * layout.
   */
  @UiThread
  public RecommendActvity_ViewBinding(RecommendActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActvity_ViewBinding(final RecommendActvity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method; the view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActvity target = this.target;
    // A second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rcy = null;
    target.tvGoldNum = null;
    target.imgGold = null;
    target.tvJewelNum = null;
    target.llJewelNum = null;
    target.imgJewel = null;
    target.llSetting = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
