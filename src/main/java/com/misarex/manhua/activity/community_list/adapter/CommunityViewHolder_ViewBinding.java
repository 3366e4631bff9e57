/*
 * Binds CommunityViewHolder's llAddImg to the ll_img view inside the given row and fails during
 * construction if that id is missing or is not a LinearLayout. unbind clears the field and throws
 * if it is called a second time.
 */
package com.misarex.manhua.activity.community_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class CommunityViewHolder_ViewBinding implements Unbinder {
  private CommunityViewHolder target;

  @UiThread
  public CommunityViewHolder_ViewBinding(CommunityViewHolder target, View source) {
    this.target = target;

    target.llAddImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llAddImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddImg = null;
  }
}
