/*
 * Row view holder that shows one image loaded from a URL string with Glide and hides the text view
 * that the shared row layout also holds.
 */
package com.misarex.manhua.activity.community_release.release_succend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.misarex.manhua.R;
import com.misarex.manhua.base.SimpleViewHolder;

/**
 *  发布的图片
 */

public class CommunityReleaseSuccendViewHolder extends SimpleViewHolder<String>{

    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.img_look)
    ImageView imgLook;
    public CommunityReleaseSuccendViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(String url) {
        super.bindData(url);
        // The shared layout's tv_place text view is hidden on every bind, so a recycled row never
        // shows it and only the image is visible.
        tvPlace.setVisibility(View.GONE);
        // Glide resizes the image to 1280 by 720, shows the recommend_place image until the load
        // finishes, and keeps both the source and the resized result in its disk cache.
        RequestOptions requestOptions = new RequestOptions()
              .override(1280,720)
              .placeholder(R.mipmap.recommend_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext()).load(url).apply(requestOptions).into(imgLook);
    }
}
