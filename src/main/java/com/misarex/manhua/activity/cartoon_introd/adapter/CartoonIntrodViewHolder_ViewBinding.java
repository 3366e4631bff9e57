/*
 * Connects the holder's tvChapter and rlChapter fields to views in the row. The constructor looks
 * them up by id and casts them, and unbind sets them back to null.
 */
package com.misarex.manhua.activity.cartoon_introd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class CartoonIntrodViewHolder_ViewBinding implements Unbinder {
  private CartoonIntrodViewHolder target;

  @UiThread
  public CartoonIntrodViewHolder_ViewBinding(CartoonIntrodViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
    target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
  }

  /**
   * A second unbind finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartoonIntrodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChapter = null;
    target.rlChapter = null;
  }
}
