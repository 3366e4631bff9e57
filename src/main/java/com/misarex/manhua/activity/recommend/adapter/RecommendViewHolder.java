/*
 * Binds one cover entry to a row: it loads the cover image with Glide and shows the extra view
 * only on the first row.
 */
package com.misarex.manhua.activity.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.recommend.RecommendBean;
import com.misarex.manhua.base.SimpleViewHolder;

public class RecommendViewHolder extends SimpleViewHolder<RecommendBean.CartoonBaseInfoBean> {
    @BindView(R.id.img_recommend_cover)
    ImageView imgRecommendCover;
    @BindView(R.id.view)
    View view;

    public RecommendViewHolder(View itemView, RecommendAdapter adapter) {
        super(itemView, adapter);

    }

    @Override
    protected void bindData(RecommendBean.CartoonBaseInfoBean recommendBean) {
        super.bindData(recommendBean);
        // Both branches are needed because rows are recycled, and a holder reused at another
        // position must hide the view again. A NO_POSITION result also hides it.
        if (getAdapterPosition() == 0) {
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }

        // Decodes the image at 1280×720 and shows recommend_place until it loads. Both the source
        // and the resized image are cached on disk.
        RequestOptions options = new RequestOptions()
                .override(1280, 720)
                .placeholder(R.mipmap.recommend_place)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext()).load(recommendBean.coverPicUrl).apply(options).into(imgRecommendCover);
    }
}
