/*
 * Renders one catalog row: the chapter title goes into tvCatalog, which
 * CartoonCatalogViewHolder_ViewBinding looks up, and the row background marks the entry by its
 * flag.
 */
package com.misarex.manhua.activity.cartoon_look.cartoon_catalog.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.cartoon_introd.CartoonIndrodChapterBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class CartoonCatalogViewHolder extends SimpleViewHolder<CartoonIndrodChapterBean.DirectoryBean> {

    @BindView(R.id.tv_catalog)
    TextView tvCatalog;

    public CartoonCatalogViewHolder(View view,
                                    @Nullable SimpleRecyclerAdapter<CartoonIndrodChapterBean.DirectoryBean> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(CartoonIndrodChapterBean.DirectoryBean data) {
        super.bindData(data);

        tvCatalog.setText(data.chapter);
        // Only a flag of exactly "1" picks bg_s_136_c_5; any other value, null included, picks
        // bg_s_135_c_5. The background is set on every bind, so a recycled row never keeps the
        // previous chapter's look.
        if (TextUtils.equals(data.flag, "1")) {
            tvCatalog.setBackgroundResource(R.drawable.bg_s_136_c_5);
        } else {
            tvCatalog.setBackgroundResource(R.drawable.bg_s_135_c_5);
        }

    }
}
