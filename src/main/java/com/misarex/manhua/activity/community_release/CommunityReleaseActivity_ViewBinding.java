/*
 * Wires CommunityReleaseActivity's views by id and sends clicks on back, release, label and
 * preview to its single onClick. The constructor looks up each required view under the given root
 * and casts it into the activity's field. It sets a debouncing listener on the four clickable
 * views and keeps a reference to each, so that unbind can detach them. unbind clears every field
 * and listener and can run only once; a second call throws IllegalStateException.
 */
package com.misarex.manhua.activity.community_release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarex.manhua.R;

public class CommunityReleaseActivity_ViewBinding implements Unbinder {
    private CommunityReleaseActivity target;

    private View backView;

    private View releaseView;

    private View labelView;

    private View previewView;

    @UiThread
    public CommunityReleaseActivity_ViewBinding(CommunityReleaseActivity target) {
        // With no source given, the window's decor view is searched, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityReleaseActivity_ViewBinding(final CommunityReleaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        backView = view;
        // The debouncing listener drops a click that arrives right after one it has already
        // accepted, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
        target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
        releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views have no click handler, so they are only found and cast.
        target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
        target.rlImgContent = Utils.findRequiredViewAsType(source, R.id.rl_img_content, "field 'rlImgContent'", RelativeLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onClick'");
        target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
        labelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreView' and method 'onClick'");
        target.tvPreView = Utils.castView(view, R.id.tv_preview, "field 'tvPreView'", TextView.class);
        previewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityReleaseActivity target = this.target;
        // target serves as the bound flag; it is nulled before anything else, so a second unbind
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvBack = null;
        target.tvRelease = null;
        target.imgContent = null;
        target.rlImgContent = null;
        target.etContent = null;
        target.tvLabel = null;
        target.rcy = null;
        target.tvPreView = null;

        // Listeners are removed through the kept view references rather than the fields just
        // nulled, which is why each clickable view is stored separately.
        backView.setOnClickListener(null);
        backView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
        labelView.setOnClickListener(null);
        labelView = null;
        previewView.setOnClickListener(null);
        previewView = null;
    }
}
