/*
 * Connects the catalog fragment's label and recycler fields to views found by id in its layout,
 * and sets them back to null on unbind.
 */
package com.misarex.manhua.activity.cartoon_look.cartoon_catalog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class CartoonCatalogFragment_ViewBinding implements Unbinder {
  private CartoonCatalogFragment target;

  @UiThread
  public CartoonCatalogFragment_ViewBinding(CartoonCatalogFragment target, View source) {
    this.target = target;

    // Construction fails if either id is absent from the layout or if the view found has a
    // different type.
    target.tvAllCata = Utils.findRequiredViewAsType(source, R.id.tv_all_cata, "field 'tvAllCata'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartoonCatalogFragment target = this.target;
    // Clearing the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllCata = null;
    target.rcy = null;
  }
}
