/*
 * Shows one chapter entry. It puts the chapter text in tvChapter and picks the row background from
 * the entry's flag. Both views are filled in by the matching ViewBinding class before bindData
 * runs.
 */
package com.misarex.manhua.activity.cartoon_introd.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.cartoon_introd.CartoonIndrodChapterBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class CartoonIntrodViewHolder extends SimpleViewHolder<CartoonIndrodChapterBean.DirectoryBean> {

    @BindView(R.id.tv_chapter)
    TextView tvChapter;
    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;

    public CartoonIntrodViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CartoonIndrodChapterBean.DirectoryBean> adapter) {
        super(itemView, adapter);
    }

    /**
     * Both branches always set a value, so a recycled row never keeps the text or background of
     * the entry it showed before.
     */
    @Override
    protected void bindData(CartoonIndrodChapterBean.DirectoryBean item) {
        super.bindData(item);
        // A null or empty chapter shows an empty label.
        if(!TextUtils.isEmpty(item.chapter)){
            tvChapter.setText(item.chapter);
        }else{
            tvChapter.setText("");
        }
        // TextUtils.equals accepts a null flag, so only a flag equal to "1" gets orange_read and
        // everything else, null included, gets black_border.
        if(TextUtils.equals(item.flag,"1")){
            rlChapter.setBackgroundResource(R.mipmap.orange_read);
        }else{
            rlChapter.setBackgroundResource(R.mipmap.black_border);
        }
    }
}
