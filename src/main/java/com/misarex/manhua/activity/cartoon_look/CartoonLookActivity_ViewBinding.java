/*
 * Connects CartoonLookActivity's view fields and its onClick handler to views in the layout. The
 * constructor looks up each view by id and casts it into a field. Five views (back, previous,
 * next, loading overlay and catalog button) get a click listener that calls target.onClick. The
 * view of each clickable control is kept in a field here so that unbind can remove its listener
 * later. unbind clears the activity's fields, detaches those listeners and leaves the binding
 * unusable.
 */
package com.misarex.manhua.activity.cartoon_look;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class CartoonLookActivity_ViewBinding implements Unbinder {
  private CartoonLookActivity target;

  private View imgBackView;

  private View tvLastChapterView;

  private View tvNextChapterView;

  private View llCatalogView;

  private View llLoadingView;

  /**
   * When no source is given, lookups use the window's decor view, so the content view must already
   * be set.
   */
  @UiThread
  public CartoonLookActivity_ViewBinding(CartoonLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartoonLookActivity_ViewBinding(final CartoonLookActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view; the fields named after those views hold them
    // for unbind.
    View view;
    // The description names both the field and the handler, and it appears in the exception if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a fast double
    // tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click binding are only looked up and cast.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_last_chapter, "field 'tvLastChapter' and method 'onClick'");
    target.tvLastChapter = Utils.castView(view, R.id.tv_last_chapter, "field 'tvLastChapter'", TextView.class);
    tvLastChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_chapter, "field 'tvNextChapter' and method 'onClick'");
    target.tvNextChapter = Utils.castView(view, R.id.tv_next_chapter, "field 'tvNextChapter'", TextView.class);
    tvNextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.imgCatalog = Utils.findRequiredViewAsType(source, R.id.img_catalog, "field 'imgCatalog'", ImageView.class);
    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tv_seek, "field 'tvSeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'llLoading' and method 'onClick'");
    target.llLoading = Utils.castView(view, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    llLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcyCatalog = Utils.findRequiredViewAsType(source, R.id.rcy_catalog, "field 'rcyCatalog'", RecyclerView.class);
    // ll_catalog has no field in the activity; only its listener is bound, and its view is stored
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_catalog, "method 'onClick'");
    llCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartoonLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; any activity code that later reads them, such as
    // the null check in setGone, sees null.
    target.imgBack = null;
    target.rcy = null;
    target.tvLastChapter = null;
    target.tvNextChapter = null;
    target.seekBar = null;
    target.llView = null;
    target.imgCatalog = null;
    target.tvSeek = null;
    target.llLoading = null;
    target.rcyCatalog = null;

    // Listeners are removed so the views no longer hold references to the activity through target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvLastChapterView.setOnClickListener(null);
    tvLastChapterView = null;
    tvNextChapterView.setOnClickListener(null);
    tvNextChapterView = null;
    llLoadingView.setOnClickListener(null);
    llLoadingView = null;
    llCatalogView.setOnClickListener(null);
    llCatalogView = null;
  }
}
