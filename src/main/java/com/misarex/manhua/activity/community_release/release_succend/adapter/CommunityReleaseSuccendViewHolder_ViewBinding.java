/*
 * Butter Knife binding that looks up the holder's two views by id inside the row view and clears
 * them again on unbind.
 */
package com.misarex.manhua.activity.community_release.release_succend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class CommunityReleaseSuccendViewHolder_ViewBinding implements Unbinder {
  private CommunityReleaseSuccendViewHolder target;

  @UiThread
  public CommunityReleaseSuccendViewHolder_ViewBinding(
      CommunityReleaseSuccendViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.imgLook = Utils.findRequiredViewAsType(source, R.id.img_look, "field 'imgLook'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityReleaseSuccendViewHolder target = this.target;
    // A binding can be cleared only once, because a second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlace = null;
    target.imgLook = null;
  }
}
