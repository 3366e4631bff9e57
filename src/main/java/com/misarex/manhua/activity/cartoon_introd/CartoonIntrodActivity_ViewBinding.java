/*
 * Connects a CartoonIntrodActivity to its layout: the constructor looks up each required view by
 * resource id, casts it, stores it in the matching activity field, and hooks seven clickable views
 * to the activity's single onClick through debouncing listeners. The raw references to those seven
 * clickable views are kept in this object's own fields so that unbind can later detach their
 * listeners. The constructor must run after the activity's content view is set, and unbind works
 * only once; a second call throws.
 */
package com.misarex.manhua.activity.cartoon_introd;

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

import com.misarex.manhua.R;

public class CartoonIntrodActivity_ViewBinding implements Unbinder {
  private CartoonIntrodActivity target;

  /**
   * Each of the seven View fields below holds the same object that was put into a clickable
   * activity field, kept separately so unbind can clear its listener after the activity's field
   * has been nulled.
   */
  private View imgBackView;

  private View llSettingView;

  private View imgCartoonDetailView;

  private View imgCartoonCatalogView;

  private View llStartReadView;

  private View llDownloadView;

  private View llCollectionView;

  @UiThread
  public CartoonIntrodActivity_ViewBinding(CartoonIntrodActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found; the layout must already be inflated into the window or the first
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartoonIntrodActivity_ViewBinding(final CartoonIntrodActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first so the same View can be both cast into the activity
    // field and stored for unbind; the description string is what the error message shows if the
    // id is absent or the cast fails.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Every listener forwards to the same target.onClick, so the activity tells the seven sources
    // apart by the View passed in; the debouncing base class drops a rapid repeat click before it
    // reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views are found and cast in one call and get no field of their own here, since
    // unbind only has to null the activity field.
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
    target.imgCartoonCover = Utils.findRequiredViewAsType(source, R.id.img_cartoon_cover, "field 'imgCartoonCover'", ImageView.class);
    target.tvCartoonName = Utils.findRequiredViewAsType(source, R.id.tv_cartoon_name, "field 'tvCartoonName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvCartoonType = Utils.findRequiredViewAsType(source, R.id.tv_cartoon_type, "field 'tvCartoonType'", TextView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.llCatalog = Utils.findRequiredViewAsType(source, R.id.ll_catalog, "field 'llCatalog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_cartoon_detail, "field 'imgCartoonDetail' and method 'onClick'");
    target.imgCartoonDetail = Utils.castView(view, R.id.img_cartoon_detail, "field 'imgCartoonDetail'", ImageView.class);
    imgCartoonDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cartoon_catalog, "field 'imgCartoonCatalog' and method 'onClick'");
    target.imgCartoonCatalog = Utils.castView(view, R.id.img_cartoon_catalog, "field 'imgCartoonCatalog'", ImageView.class);
    imgCartoonCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_read, "field 'llStartRead' and method 'onClick'");
    target.llStartRead = Utils.castView(view, R.id.ll_start_read, "field 'llStartRead'", LinearLayout.class);
    llStartReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onClick'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToUpdate = Utils.findRequiredViewAsType(source, R.id.tv_to_update, "field 'tvToUpdate'", TextView.class);
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
    target.tvStartRead = Utils.findRequiredViewAsType(source, R.id.tv_start_read, "field 'tvStartRead'", TextView.class);
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    // Binding stops at the first id missing from source, leaving earlier fields set and later ones
    // unset, because the required lookup throws instead of returning null.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartoonIntrodActivity target = this.target;
    // Reading target into a local first lets the method null the field before clearing views, and
    // the null check makes a second unbind fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every activity field releases its view references, so activity code that reads these
    // fields after unbind sees null.
    target.imgBack = null;
    target.tvGoldNum = null;
    target.imgGold = null;
    target.tvJewelNum = null;
    target.llJewelNum = null;
    target.imgJewel = null;
    target.llSetting = null;
    target.imgCartoonCover = null;
    target.tvCartoonName = null;
    target.tvAuthor = null;
    target.tvTheme = null;
    target.tvCartoonType = null;
    target.rlDetail = null;
    target.rcy = null;
    target.llCatalog = null;
    target.imgCartoonDetail = null;
    target.imgCartoonCatalog = null;
    target.llStartRead = null;
    target.llSelect = null;
    target.tvSynopsis = null;
    target.llDownload = null;
    target.tvToUpdate = null;
    target.tvChapter = null;
    target.tvStartRead = null;
    target.imgCollection = null;
    target.llCollection = null;
    target.tvCollection = null;
    target.rlRight = null;
    target.llLeft = null;

    // Each anonymous listener holds target, so leaving one on a view would keep the old activity
    // reachable through that view; the views are reached through this object's own fields because
    // the matching activity fields were just set to null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    imgCartoonDetailView.setOnClickListener(null);
    imgCartoonDetailView = null;
    imgCartoonCatalogView.setOnClickListener(null);
    imgCartoonCatalogView = null;
    llStartReadView.setOnClickListener(null);
    llStartReadView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
  }
}
