/*
 * Binds BookShelfActivity's fourteen view fields to views found by id under a root view, and
 * routes clicks on eight of them to the activity's onClick. The constructor does every lookup and
 * listener setup. unbind reverses this by clearing the activity's fields and the listeners, and it
 * may run only once. The eight clickable views are also kept in private fields here, because
 * unbind still needs them to remove listeners after the activity's own fields are nulled.
 */
package com.misarex.manhua.activity.book_shelf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class BookShelfActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  private BookShelfActivity target;

  /**
   * Each of these eight fields mirrors a clickable view so that its listener can be removed in
   * unbind.
   */
  private View imgBackView;

  private View imgCollectionView;

  private View imgHistoryView;

  private View imgDownloadView;

  private View imgBatchDeleteView;

  private View imgDeleteView;

  private View imgSelectAllView;

  private View imgCompleteView;

  @UiThread
  public BookShelfActivity_ViewBinding(BookShelfActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookShelfActivity_ViewBinding(final BookShelfActivity target, View source) {
    this.target = target;

    View view;
    // Utils throws when no view with the id exists under source or when the view is not of the
    // expected class. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // reaches onClick once. Every clickable view forwards to the same onClick, which tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collection, "field 'imgCollection' and method 'onClick'");
    target.imgCollection = Utils.castView(view, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    imgCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_history, "field 'imgHistory' and method 'onClick'");
    target.imgHistory = Utils.castView(view, R.id.img_history, "field 'imgHistory'", ImageView.class);
    imgHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_download, "field 'imgDownload' and method 'onClick'");
    target.imgDownload = Utils.castView(view, R.id.img_download, "field 'imgDownload'", ImageView.class);
    imgDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_batch_delete, "field 'imgBatchDelete' and method 'onClick'");
    target.imgBatchDelete = Utils.castView(view, R.id.img_batch_delete, "field 'imgBatchDelete'", ImageView.class);
    imgBatchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These six views take no clicks, so each is looked up and cast in one step and is not kept in
    // this class.
    target.frameCollection = Utils.findRequiredViewAsType(source, R.id.frame_collection, "field 'frameCollection'", FrameLayout.class);
    target.frameHistory = Utils.findRequiredViewAsType(source, R.id.frame_histroy, "field 'frameHistory'", FrameLayout.class);
    target.frameDownload = Utils.findRequiredViewAsType(source, R.id.frame_download, "field 'frameDownload'", FrameLayout.class);
    target.rlBookshelf = Utils.findRequiredViewAsType(source, R.id.rl_bookshelf, "field 'rlBookshelf'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select_all, "field 'imgSelectAll' and method 'onClick'");
    target.imgSelectAll = Utils.castView(view, R.id.img_select_all, "field 'imgSelectAll'", ImageView.class);
    imgSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_complete, "field 'imgComplete' and method 'onClick'");
    target.imgComplete = Utils.castView(view, R.id.img_complete, "field 'imgComplete'", ImageView.class);
    imgCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // After this and the next line, all fourteen activity fields are set.
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.imgBack = null;
    target.imgCollection = null;
    target.imgHistory = null;
    target.imgDownload = null;
    target.imgBatchDelete = null;
    target.frameCollection = null;
    target.frameHistory = null;
    target.frameDownload = null;
    target.rlBookshelf = null;
    target.imgDelete = null;
    target.imgSelectAll = null;
    target.imgComplete = null;
    target.llDelete = null;
    target.llRight = null;

    // The anonymous listeners capture the activity, so removing them breaks the views' references
    // back to it. The views are then dropped from this class too.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCollectionView.setOnClickListener(null);
    imgCollectionView = null;
    imgHistoryView.setOnClickListener(null);
    imgHistoryView = null;
    imgDownloadView.setOnClickListener(null);
    imgDownloadView = null;
    imgBatchDeleteView.setOnClickListener(null);
    imgBatchDeleteView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgSelectAllView.setOnClickListener(null);
    imgSelectAllView = null;
    imgCompleteView.setOnClickListener(null);
    imgCompleteView = null;
  }
}
