/*
 * Butter Knife binding for SkinFragment: the constructor finds the pager and the surrounding
 * layout in the inflated view and writes them into the fragment's fields, and unbind clears them
 * again.
 */
package com.misarex.manhua.activity.role.skin_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarex.manhua.R;
import com.misarex.manhua.weigets.ClipViewPage.ClipViewPager;

public class SkinFragment_ViewBinding implements Unbinder {
    private SkinFragment target;

    @UiThread
    public SkinFragment_ViewBinding(SkinFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch shows up at bind time.
        target.clipPage = Utils.findRequiredViewAsType(source, R.id.clip_page, "field 'clipPage'", ClipViewPager.class);
        target.rlSkin = Utils.findRequiredViewAsType(source, R.id.rl_skin, "field 'rlSkin'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkinFragment target = this.target;
        // A second unbind throws here because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clipPage = null;
        target.rlSkin = null;
    }
}
