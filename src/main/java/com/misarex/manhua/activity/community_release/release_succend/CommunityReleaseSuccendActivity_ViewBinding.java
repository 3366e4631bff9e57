/*
 * Connects the activity's fields and click handler to the views of its layout through ButterKnife.
 * The two-argument constructor looks up each id under the given root (the one-argument form uses
 * the window's decor view), casts it to the field's type and stores it on the target. Each share
 * and close icon also gets a DebouncingOnClickListener that forwards to target.onClick, and that
 * view is kept in a field here. unbind reverses all of this: it clears the target's fields,
 * removes those listeners and drops the held views, and a second call throws.
 */
package com.misarex.manhua.activity.community_release.release_succend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class CommunityReleaseSuccendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private CommunityReleaseSuccendActivity target;

  /**
   * Held so unbind can detach its click listener; the five view fields below follow the same
   * pattern.
   */
  private View qqShareView;

  private View qqZoneShareView;

  private View weixinShareView;

  private View weixinCircleShareView;

  private View sinaShareView;

  private View closeView;

  @UiThread
  public CommunityReleaseSuccendActivity_ViewBinding(CommunityReleaseSuccendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityReleaseSuccendActivity_ViewBinding(final CommunityReleaseSuccendActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.img_qq_share, "field 'imgQqShare' and method 'onClick'");
    // castView checks the found view against ImageView before it is stored in the activity's
    // field.
    target.imgQqShare = Utils.castView(view, R.id.img_qq_share, "field 'imgQqShare'", ImageView.class);
    qqShareView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, then
    // forwards to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq_zone_share, "field 'imgQqZoneShare' and method 'onClick'");
    target.imgQqZoneShare = Utils.castView(view, R.id.img_qq_zone_share, "field 'imgQqZoneShare'", ImageView.class);
    qqZoneShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weixin_share, "field 'imgWeixinShare' and method 'onClick'");
    target.imgWeixinShare = Utils.castView(view, R.id.img_weixin_share, "field 'imgWeixinShare'", ImageView.class);
    weixinShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weixin_c, "field 'imgWeixinC' and method 'onClick'");
    target.imgWeixinC = Utils.castView(view, R.id.img_weixin_c, "field 'imgWeixinC'", ImageView.class);
    weixinCircleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sina_share, "field 'imgSinaShare' and method 'onClick'");
    target.imgSinaShare = Utils.castView(view, R.id.img_sina_share, "field 'imgSinaShare'", ImageView.class);
    sinaShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llShare and rcy have no listener, so no view field is kept for them, and
    // findRequiredViewAsType does the lookup and cast in one step.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityReleaseSuccendActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the layout's views.
    target.imgQqShare = null;
    target.imgQqZoneShare = null;
    target.imgWeixinShare = null;
    target.imgWeixinC = null;
    target.imgSinaShare = null;
    target.llShare = null;
    target.imgClose = null;
    target.rcy = null;

    // Removing each listener drops the view's reference to the anonymous class that holds the
    // target.
    qqShareView.setOnClickListener(null);
    qqShareView = null;
    qqZoneShareView.setOnClickListener(null);
    qqZoneShareView = null;
    weixinShareView.setOnClickListener(null);
    weixinShareView = null;
    weixinCircleShareView.setOnClickListener(null);
    weixinCircleShareView = null;
    sinaShareView.setOnClickListener(null);
    sinaShareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
