/*
 * Connects CartoonLookViewHolder's two view fields to views found by id in the item layout, and
 * sets them back to null on unbind.
 */
package com.misarex.manhua.activity.cartoon_look.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class CartoonLookViewHolder_ViewBinding implements Unbinder {
  private CartoonLookViewHolder target;

  @UiThread
  public CartoonLookViewHolder_ViewBinding(CartoonLookViewHolder target, View source) {
    this.target = target;

    // Construction fails if either id is missing from the layout or if the view found has a
    // different type.
    target.imgLook = Utils.findRequiredViewAsType(source, R.id.img_look, "field 'imgLook'", ImageView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartoonLookViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLook = null;
    target.tvPlace = null;
  }
}
