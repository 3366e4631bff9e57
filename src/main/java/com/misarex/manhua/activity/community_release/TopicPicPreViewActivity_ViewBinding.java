/*
 * Binds TopicPicPreViewActivity's list, close button and share bar by id, and sends debounced
 * clicks on the close button to its onClick. Only the close view is kept, because it is the one
 * whose listener unbind must remove. unbind clears the three fields and throws
 * IllegalStateException if it is called after the bindings have already been cleared.
 */
package com.misarex.manhua.activity.community_release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class TopicPicPreViewActivity_ViewBinding implements Unbinder {
    private TopicPicPreViewActivity target;

    private View closeView;

    @UiThread
    public TopicPicPreViewActivity_ViewBinding(TopicPicPreViewActivity target) {
        // Searches the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicPicPreViewActivity_ViewBinding(final TopicPicPreViewActivity target, View source) {
        this.target = target;

        View view;
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick takes no argument, so the clicked view is not passed on.
                target.onClick();
            }
        });
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicPicPreViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcy = null;
        target.imgClose = null;
        target.llShare = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
