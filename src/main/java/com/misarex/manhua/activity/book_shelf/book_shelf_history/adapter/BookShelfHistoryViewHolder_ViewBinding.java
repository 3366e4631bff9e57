/*
 * Binds the row holder's view fields to views inside the row layout and later clears them. The
 * constructor needs a row view that holds every listed id. unbind nulls the same fields and may be
 * called only once.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class BookShelfHistoryViewHolder_ViewBinding implements Unbinder {
  private BookShelfHistoryViewHolder target;

  @UiThread
  public BookShelfHistoryViewHolder_ViewBinding(BookShelfHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: an absent id fails with a message naming the field, and the typed
    // form casts to the given widget class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tvReadTime'", TextView.class);
    target.imgCartoon = Utils.findRequiredViewAsType(source, R.id.img_cartoon, "field 'imgCartoon'", ImageView.class);
    target.tvCartoonName = Utils.findRequiredViewAsType(source, R.id.tv_cartoon_name, "field 'tvCartoonName'", TextView.class);
    target.tvContinueChapter = Utils.findRequiredViewAsType(source, R.id.tv_continue_chapter, "field 'tvContinueChapter'", TextView.class);
    target.rlDeleteCollection = Utils.findRequiredViewAsType(source, R.id.rl_delete_collection, "field 'rlDeleteCollection'", RelativeLayout.class);
    target.btContinueSee = Utils.findRequiredViewAsType(source, R.id.bt_contnue_see, "field 'btContinueSee'", ImageView.class);
    target.imgDeleteSign = Utils.findRequiredViewAsType(source, R.id.img_delete_sign, "field 'imgDeleteSign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfHistoryViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released while the holder object lives on.
    target.view = null;
    target.tvReadTime = null;
    target.imgCartoon = null;
    target.tvCartoonName = null;
    target.tvContinueChapter = null;
    target.rlDeleteCollection = null;
    target.btContinueSee = null;
    target.imgDeleteSign = null;
  }
}
