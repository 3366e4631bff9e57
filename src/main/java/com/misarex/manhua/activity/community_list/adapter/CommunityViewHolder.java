/*
 * Binds one post to a row by filling a container with one image view per picture URL and sliding
 * the container in from the right. Holders are reused, so each bind removes the previous images
 * and starts the slide again.
 */
package com.misarex.manhua.activity.community_list.adapter;

import android.animation.ObjectAnimator;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.community_list.CommunityListBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class CommunityViewHolder extends SimpleViewHolder<CommunityListBean.PostBean> {
    private String TAG = getClass().getSimpleName();

    @BindView(R.id.ll_img)
    LinearLayout llAddImg;


    public CommunityViewHolder(View v, @Nullable SimpleRecyclerAdapter<CommunityListBean.PostBean> adapter) {
        super(v, adapter);
    }

    @Override
    protected void bindData(CommunityListBean.PostBean bean) {
        super.bindData(bean);

        // Removes the images of the previously bound post before new ones are added.
        llAddImg.removeAllViews();

        // Places the container 1000 pixels to the right so the animator below can slide it back to
        // 0.
        llAddImg.setTranslationX(1000f);//右边屏幕外

        String[] imgUrls= null;
        // contentPicUrl must not be null. "a.jpg,b.jpg" gives two URLs, and a value without a
        // comma becomes the single entry; split drops trailing empty entries, so "a.jpg," gives
        // one URL.
        if(bean.contentPicUrl.contains(",")){
          imgUrls=bean.contentPicUrl.split(",");
        }else{
            imgUrls=new String[]{bean.contentPicUrl};
        }


        for (int i = 0; i < imgUrls.length; i++) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_community_add_img,
                    null);


            ImageView img = v.findViewById(R.id.img_community);
            // Each image is requested at 1280 by 720, shows a placeholder while it loads and keeps
            // all cache forms on disk.
            RequestOptions options = new RequestOptions().override(1280, 720).placeholder(R.mipmap
                    .placedoler_test).diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(getContext()).load(imgUrls[i]).apply(options)
                    .into(img);
            llAddImg.addView(v);

            }


        // Runs for 300 ms from the offset set above back to 0, once each time a row is bound.
        ObjectAnimator animator=ObjectAnimator.ofFloat(llAddImg,"translationX",1000f,0f);
        animator.setDuration(300);
        animator.start();
    }
}
