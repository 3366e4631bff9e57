/*
 * Binds one collected comic to a shelf row. It sizes the cover from the screen height and loads it
 * with Glide, then shows the name, update badge, read progress and delete controls. Tapping the
 * delete area flips the bean's deleteSelectFlag in place. The bean and its adapter position then
 * go through CallBack, and the callback's owner does the list bookkeeping and redraw.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_collection.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.book_shelf.book_shelf_collection.BookShelfCollectionBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;
import com.misarex.manhua.constans.BookShelfConstans;
import com.misarex.manhua.util.ViewUtils;

public class BookShelfViewHolder extends SimpleViewHolder<BookShelfCollectionBean.CollectListBean> {

    @BindView(R.id.img_cartoon)
    ImageView imgCartoon;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_update_hint)
    ImageView imgUpdateHint;
    @BindView(R.id.tv_cartoon_name)
    TextView tvCartoonName;
    @BindView(R.id.rl_delete_collection)
    RelativeLayout rlDeleteCollection;
    @BindView(R.id.tv_look_seek)
    TextView tvLookSeek;
    @BindView(R.id.img_delete_sign)
    ImageView imgDeleteSign;

    private CallBack mCallBack;

    public BookShelfViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<BookShelfCollectionBean.CollectListBean> adapter,CallBack callBack) {
        super(itemView, adapter);
        this.mCallBack = callBack;
    }

    @Override
    protected void bindData(final BookShelfCollectionBean.CollectListBean bean) {
        super.bindData(bean);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgCartoon.getLayoutParams();
        // Height is a third of what remains after two fixed offsets. For example, if
        // getPhoneHeight returns 1920 and the two conversions return 177 and 117, then (1920 - 177
        // - 117) / 3 = 542. The width is 1.56 × 542 = 845.52, which the int cast truncates to 845.
        int imgHeight = (ViewUtils.getPhoneHeight(getContext()) - ViewUtils.dp2px(getContext(), 59.0F) - ViewUtils.sp2px(getContext(), 39.0F)) / 3;
        int imgWidth = (int) (1.56 * imgHeight);
        layoutParams.height = imgHeight;
        layoutParams.width = imgWidth;
        imgCartoon.setLayoutParams(layoutParams);

        // With no cover URL, the placeholder still goes through Glide rather than being set
        // directly. This also replaces any load still pending on a recycled row.
        if(!TextUtils.isEmpty(bean.collectCover)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.collection_place)
                    .error(R.mipmap.collection_place);
            Glide.with(getContext())
                    .load(bean.collectCover)
                    .apply(options)
                    .into(imgCartoon);
        }else {
            Glide.with(getContext()).load(R.mipmap.collection_place).into(imgCartoon);
        }

        // Each branch sets a value explicitly because rows are recycled. Without the else, a row
        // would keep the previous item's text or visibility.
        if(!TextUtils.isEmpty(bean.cartoonName)) {
            tvCartoonName.setText(bean.cartoonName);
        }else {
            tvCartoonName.setText("");
        }

        // INVISIBLE keeps the badge's space in the layout, unlike the GONE used for the delete
        // area below.
        if(bean.updateFlag == BookShelfConstans.UPDATE_HAVE_FLAG) {
            imgUpdateHint.setVisibility(View.VISIBLE);
        }else {
            imgUpdateHint.setVisibility(View.INVISIBLE);
        }

        if(bean.deleteFlag == BookShelfConstans.DELETE_NO) {
            rlDeleteCollection.setVisibility(View.GONE);
        }else {
            rlDeleteCollection.setVisibility(View.VISIBLE);
        }

        // When readFlag is 0, a fixed prefix is placed before updateChapter. Otherwise
        // historyChapter and updateChapter are joined by a slash, e.g. 12 and 30 give "12/30"
        // followed by the suffix.
        if(bean.readFlag == 0) {
            tvLookSeek.setText(("未看/").concat(bean.updateChapter).concat("话"));
        }else {
            tvLookSeek.setText(String.valueOf(bean.historyChapter).concat("/").concat(bean.updateChapter).concat("话"));
        }

        if (bean.deleteSelectFlag == BookShelfConstans.SELETE_NO_DELETE) {
            imgDeleteSign.setImageResource(R.mipmap.select_no_cartoon);
        } else {
            imgDeleteSign.setImageResource(R.mipmap.select_cartoon);
        }

        // A new listener is set on every bind so it captures the current bean. The flag flips
        // before the callback runs, so the callback sees the new state. The position is read at
        // click time, not at bind time.
        rlDeleteCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.deleteSelectFlag == BookShelfConstans.SELETE_NO_DELETE) {
                    bean.deleteSelectFlag = BookShelfConstans.SELETE_YES_DELETE;
                }else {
                    bean.deleteSelectFlag = BookShelfConstans.SELETE_NO_DELETE;
                }
                mCallBack.selectDelete(bean,getAdapterPosition());
            }
        });

    }

    /**
     * Implemented by whoever creates the adapter; selectDelete receives the bean after its
     * deleteSelectFlag has already been flipped.
     */
    public interface CallBack {
        void selectDelete(BookShelfCollectionBean.CollectListBean bean, int position);
    }

}
