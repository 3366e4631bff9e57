/*
 * Finds the tv_catalog TextView in a row view and stores it in the holder's tvCatalog field;
 * unbind clears that field and the target so the binding is released exactly once.
 */
package com.misarex.manhua.activity.cartoon_look.cartoon_catalog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class CartoonCatalogViewHolder_ViewBinding implements Unbinder {
  private CartoonCatalogViewHolder target;

  @UiThread
  public CartoonCatalogViewHolder_ViewBinding(CartoonCatalogViewHolder target, View source) {
    this.target = target;

    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartoonCatalogViewHolder target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCatalog = null;
  }
}
