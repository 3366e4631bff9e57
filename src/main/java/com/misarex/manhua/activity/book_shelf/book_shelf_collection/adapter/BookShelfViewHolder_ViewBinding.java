/*
 * Wires the holder's annotated view fields to children of its row view, and releases them again.
 * The constructor looks up each required id and fails if a view is missing or has the wrong type.
 * unbind nulls every field and can succeed only once.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_collection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class BookShelfViewHolder_ViewBinding implements Unbinder {
  private BookShelfViewHolder target;

  @UiThread
  public BookShelfViewHolder_ViewBinding(BookShelfViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.imgCartoon = Utils.findRequiredViewAsType(source, R.id.img_cartoon, "field 'imgCartoon'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imgUpdateHint = Utils.findRequiredViewAsType(source, R.id.img_update_hint, "field 'imgUpdateHint'", ImageView.class);
    target.tvCartoonName = Utils.findRequiredViewAsType(source, R.id.tv_cartoon_name, "field 'tvCartoonName'", TextView.class);
    target.rlDeleteCollection = Utils.findRequiredViewAsType(source, R.id.rl_delete_collection, "field 'rlDeleteCollection'", RelativeLayout.class);
    target.tvLookSeek = Utils.findRequiredViewAsType(source, R.id.tv_look_seek, "field 'tvLookSeek'", TextView.class);
    target.imgDeleteSign = Utils.findRequiredViewAsType(source, R.id.img_delete_sign, "field 'imgDeleteSign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCartoon = null;
    target.view = null;
    target.imgUpdateHint = null;
    target.tvCartoonName = null;
    target.rlDeleteCollection = null;
    target.tvLookSeek = null;
    target.imgDeleteSign = null;
  }
}
