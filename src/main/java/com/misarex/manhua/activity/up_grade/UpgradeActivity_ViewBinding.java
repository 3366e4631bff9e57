/*
 * Connects UpgradeActivity's annotated fields and its click handler to the views. The constructor
 * looks up each id in the source view, casts the view to the field's type and assigns it. Clicks
 * on the button and on the outer layout are routed to the activity's onClick through debounced
 * listeners. The one-argument constructor uses the window's decor view as the source, and unbind
 * clears the fields and listeners.
 */
package com.misarex.manhua.activity.up_grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  private View upButtonView;

  private View upgradeLayoutView;

  @UiThread
  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout that
    // lacks any of these views breaks binding.
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.tvUpExplain = Utils.findRequiredViewAsType(source, R.id.tv_up_explain, "field 'tvUpExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up_button, "field 'tvUpButton' and method 'onClick'");
    target.tvUpButton = Utils.castView(view, R.id.tv_up_button, "field 'tvUpButton'", TextView.class);
    upButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upgrade, "field 'rlUpgrade' and method 'onClick'");
    target.rlUpgrade = Utils.castView(view, R.id.rl_upgrade, "field 'rlUpgrade'", RelativeLayout.class);
    upgradeLayoutView = view;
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
    UpgradeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionCode = null;
    target.tvUpExplain = null;
    target.tvUpButton = null;
    target.rlUpgrade = null;

    // Clearing the listener also drops any listener set later on the same view, such as the one
    // UpgradeActivity installs on its button.
    upButtonView.setOnClickListener(null);
    upButtonView = null;
    upgradeLayoutView.setOnClickListener(null);
    upgradeLayoutView = null;
  }
}
