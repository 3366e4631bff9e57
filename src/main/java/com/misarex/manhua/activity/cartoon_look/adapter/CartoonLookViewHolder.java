/*
 * Binds one page image of the reader list. It shows the item's position in a label, then loads the
 * page picture into imgLook with Glide. The request listener hides the label once the image is
 * ready and shows it again if loading fails, so the number is seen only while no picture is shown.
 */
package com.misarex.manhua.activity.cartoon_look.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.cartoon_look.CartoonLookBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class CartoonLookViewHolder extends SimpleViewHolder<CartoonLookBean.ContentBean> {
    @BindView(R.id.img_look)
    ImageView imgLook;

    @BindView(R.id.tv_place)
    TextView tvPlace;


    public CartoonLookViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CartoonLookBean.ContentBean> simpleRecyclerAdapter) {
        super(itemView, simpleRecyclerAdapter);
    }

    @Override
    protected void bindData(CartoonLookBean.ContentBean bean) {
        super.bindData(bean);

        // The label is reset to visible on every bind because a recycled holder may still be GONE
        // from an earlier successful load. The position is 0-based, so the first page shows 0.
        tvPlace.setText(String.valueOf(getAdapterPosition()));
        tvPlace.setVisibility(View.VISIBLE);

        // Glide downsamples to 1280x720 (width, then height) and shows the placeholder until the
        // load ends. It caches both the source data and the resized result on disk.
        RequestOptions options = new RequestOptions()
                .override(1280, 720)
                .placeholder(R.mipmap.placedoler_test)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext())
                .load(bean.contentPicUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        tvPlace.setVisibility(View.VISIBLE);
                        // Returning false leaves Glide's own handling in place, so the target
                        // still gets the error or the loaded drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        tvPlace.setVisibility(View.GONE);

                        return false;
                    }
                })
                .into(imgLook);
    }
}
