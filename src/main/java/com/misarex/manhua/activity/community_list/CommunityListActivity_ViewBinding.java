/*
 * Connects a CommunityListActivity to the views of its layout. The second constructor finds each
 * required view by id and stores it in a field of the activity. It also gives eight clickable
 * views a debouncing listener that passes the click to the activity's onClick. Those eight views
 * are kept in this object's own fields so that unbind can remove their listeners later. unbind may
 * be called only once after construction: it clears the activity's view fields and these
 * references.
 */
package com.misarex.manhua.activity.community_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.misarex.manhua.R;

public class CommunityListActivity_ViewBinding implements Unbinder {
  private CommunityListActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners; views bound
   * only into a field need no such reference.
   */
  private View releaseView;
  private View backView;
  private View shareView;
  private View collectionView;
  private View shareQqView;
  private View weixinShareView;
  private View qqzoneShareView;
  private View weixincShareView;

  @UiThread
  public CommunityListActivity_ViewBinding(CommunityListActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content must
    // already be set and must contain all the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityListActivity_ViewBinding(final CommunityListActivity target, View source) {
    this.target = target;


    // Each findRequired call throws an exception naming the quoted field when the id is missing or
    // the view has the wrong type, so a layout that drops any of these ids fails here.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshHorizontal.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);


    // A clickable view is found first as a plain View and then cast for the field, so the same
    // instance is stored on the activity and also given the listener.
    View view = Utils.findRequiredView(source, R.id.img_release, "field 'imgRelease' and method 'onClick'");
    target.imgRelease = Utils.castView(view, R.id.img_release, "field 'imgRelease'", ImageView.class);
    releaseView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
// Every listener calls the same onClick, so the activity must tell the views apart by v.getId().
target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.   tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.   imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    target.   tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.  imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.  tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);

    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
target.onClick(v);
      }
    });

    target. tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target. llRcy = Utils.findRequiredViewAsType(source, R.id.ll_rcy, "field 'llRcy'", LinearLayout.class);
    target. tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target. llShareBottom = Utils.findRequiredViewAsType(source, R.id.ll_share_bottom, "field 'llShareBottom'", LinearLayout.class);

    // These four share targets are bound only for their clicks and have no activity field, so this
    // reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "method 'onClick'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_weixin_share, "method 'onClick'");
    weixinShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_qqzone_share, "method 'onClick'");
    qqzoneShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_weixinc_share, "method 'onClick'");
    weixincShareView = view;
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
    CommunityListActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each view field to null so the activity keeps no views after unbinding; code that reads
    // these fields afterwards gets null.
    target.rcy = null;
    target.smartLayout = null;
    target.llLoading = null;
    target.imgRelease = null;
    target.imgBack = null;
    target.tvName = null;
    target. tvContent = null;
    target. imgCollection = null;
    target. tvCollectionNum = null;
    target. imgComment = null;
    target.  tvComment = null;
    target. imgShare = null;
    target. tvShareNum = null;
    target. ll = null;
    target. rlBottom = null;
    target. llRcy = null;
    target. tvTopic = null;
    target. llCollection = null;
    target.  llShare = null;
    target. llShareBottom = null;
    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the activity and would otherwise keep it reachable from the views.
    releaseView.setOnClickListener(null);
    releaseView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    weixinShareView.setOnClickListener(null);
    weixinShareView = null;
    qqzoneShareView.setOnClickListener(null);
    qqzoneShareView = null;
    weixincShareView.setOnClickListener(null);
    weixincShareView = null;
  }
}
