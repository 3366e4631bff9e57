/*
 * Fills one reading-history row from its bean and forwards taps to the CallBack. bindData sets the
 * cover, name, read time and chapter progress. It shows the selection box unless deleteFlag is
 * DELETE_NO, shows the continue button only for CONTINUE_VISIBLE, and wires listeners that capture
 * the bound bean.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_history.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.book_shelf.book_shelf_history.BookShelfHistoryBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;
import com.misarex.manhua.constans.BookShelfConstans;
import com.misarex.manhua.util.TimeUtils;

public class BookShelfHistoryViewHolder extends SimpleViewHolder<BookShelfHistoryBean.HistoryListBean> {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_read_time)
    TextView tvReadTime;
    @BindView(R.id.img_cartoon)
    ImageView imgCartoon;
    @BindView(R.id.tv_cartoon_name)
    TextView tvCartoonName;
    @BindView(R.id.tv_continue_chapter)
    TextView tvContinueChapter;
    @BindView(R.id.img_delete_sign)
    ImageView imgDeleteSign;
    @BindView(R.id.rl_delete_collection)
    RelativeLayout rlDeleteCollection;
    @BindView(R.id.bt_contnue_see)
    ImageView btContinueSee;
    private CallBack mCallBack;


    public BookShelfHistoryViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<BookShelfHistoryBean.HistoryListBean> adapter,
                                      CallBack callBack) {
        super(itemView, adapter);
        this.mCallBack = callBack;
    }

    @Override
    protected void bindData(BookShelfHistoryBean.HistoryListBean data) {
        // The base bindData runs first. Below, each shown widget is set on both branches, so a
        // reused holder keeps nothing from its previous row.
        super.bindData(data);
        final BookShelfHistoryBean.HistoryListBean bean = data;
        // An empty cover or name shows the placeholder or no name, not the last row's.
        if (!TextUtils.isEmpty(bean.collectCover)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.history_place)
                    .error(R.mipmap.history_place);
            Glide.with(getContext()).load(bean.collectCover).apply(options).into(imgCartoon);
        } else Glide.with(getContext()).load(R.mipmap.history_place).into(imgCartoon);
        if (!TextUtils.isEmpty(bean.cartoonName)) tvCartoonName.setText(bean.cartoonName);
        else tvCartoonName.setText("");
        //编辑状态是否显示选择框

        if (bean.deleteFlag == BookShelfConstans.DELETE_NO)
            rlDeleteCollection.setVisibility(View.GONE);
        else
            rlDeleteCollection.setVisibility(View.VISIBLE);
        //记录是否通顺时是否显示继续阅读
        if (bean.continueFlag == BookShelfConstans.CONTINUE_VISIBLE)
            btContinueSee.setVisibility(View.VISIBLE);
        else btContinueSee.setVisibility(View.INVISIBLE);
        //日期转字符串 更改时间格式
        String timeString = TimeUtils.getDateWithString(bean.readTime, "yyyy:MM:dd HH:mm");
        // The date is formatted with colons throughout, so a value of the form Y:M:D h:m splits on
        // the space into date and time, then on colons into parts. The parts are rejoined as
        // Y.M.D, two spaces, then h:m.
        String[] dateAndTime = timeString.split(" ");
        String[] dateParts = dateAndTime[0].split(":");
        String[] timeParts = dateAndTime[1].split(":");

        tvReadTime.setText(dateParts[0].concat(".".concat(dateParts[1]
        ).concat(".").concat(dateParts[2])).concat("  ").concat(timeParts[0]).concat(":").concat(timeParts[1]));
        // Shows the read and latest chapters: historyChapter 12 and updateChapter 30 give
        // 看至12话/更至30话.
        tvContinueChapter.setText("看至".concat(bean.historyChapter)
                .concat("话/").concat("更至").concat(bean.updateChapter).concat("话"));
        // Listeners are replaced on every bind, so each tap acts on the bean now shown and not on
        // one from an earlier row.
        btContinueSee.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                mCallBack.continueSee(bean);
            }
        });
        // The icon is chosen only here, so a toggle in the listener below shows once the row is
        // bound again.
        if (bean.deleteSelectFlag == BookShelfConstans.SELETE_NO_DELETE) //代表删除框没有被选中
            imgDeleteSign.setImageResource(R.mipmap.select_no_cartoon);
        else imgDeleteSign.setImageResource(R.mipmap.select_cartoon);
        rlDeleteCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.deleteSelectFlag == BookShelfConstans.SELETE_NO_DELETE) {
                    bean.deleteSelectFlag = BookShelfConstans.SELETE_YES_DELETE;
                } else bean.deleteSelectFlag = BookShelfConstans.SELETE_NO_DELETE;
                // The bean's deleteSelectFlag is flipped in place before the callback, so the
                // selection lives in the data and the receiver sees the new state with the current
                // adapter position.
                mCallBack.selectDelete(bean, getAdapterPosition());
            }
        });
    }


    /**
     * Receives row actions; the bean passed is the one captured at the last bind.
     */
    public interface CallBack {
        void selectDelete(BookShelfHistoryBean.HistoryListBean data, int position);

        void continueSee(BookShelfHistoryBean.HistoryListBean data);
    }
}
