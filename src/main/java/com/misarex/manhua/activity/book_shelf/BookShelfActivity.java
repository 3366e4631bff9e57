/*
 * Shows a bookshelf screen with two tabs, a collection list and a history list, each held by its
 * own fragment that initView adds into its own frame. The tab icons only toggle which frame is
 * visible, and onClick reads that visibility to decide which fragment gets the complete, delete,
 * select-all and batch-delete commands. Batch delete hides the top bar rlBookshelf and shows the
 * delete bar llDelete, while complete or a deleteSuccend callback swaps them back. The
 * selectDeleteType callback switches the delete icon between its two images.
 */
package com.misarex.manhua.activity.book_shelf;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.book_shelf.book_shelf_collection.BookShelfFragment;
import com.misarex.manhua.activity.book_shelf.book_shelf_history.BookShelfHistoryFragment;
import com.misarex.manhua.base.BaseActivity;
import com.zhihu.matisse.util.AnimationUtils;

public class BookShelfActivity extends BaseActivity implements BookShelfCollectionCallBack {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.img_history)
    ImageView imgHistory;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.img_batch_delete)
    ImageView imgBatchDelete;
    @BindView(R.id.frame_collection)
    FrameLayout frameCollection;
    @BindView(R.id.frame_histroy)
    FrameLayout frameHistory;
    @BindView(R.id.frame_download)
    FrameLayout frameDownload;
    @BindView(R.id.rl_bookshelf)
    RelativeLayout rlBookshelf;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;
    @BindView(R.id.img_complete)
    ImageView imgComplete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * Created once in initView and kept so later clicks can forward edit commands to the
     * collection list.
     */
    private BookShelfFragment mBookShelfFragment;
    private BookShelfHistoryFragment mBookShelfHistoryFragment;
    /**
     * Last value passed to selectDeleteType.
     */
    private boolean mDeleteFlag;

    @Override
    protected void onInitView() {
        super.onInitView();
        setFullScreen(true);
        // Both fragments are created here, so every onClick branch that forwards to a fragment
        // relies on onInitView having run first.
        initView();
    }

    private void initView() {
        AnimationUtils.intoAnmation(rlBookshelf,llRight);
        mBookShelfFragment = BookShelfFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Both fragments are added up front, one transaction per frame. Switching tabs never
        // replaces them; it only changes which frame is visible.
        FragmentTransaction collectionTransaction = fragmentManager.beginTransaction();
        collectionTransaction.add(R.id.frame_collection, mBookShelfFragment, "0");
        collectionTransaction.commit();

        mBookShelfHistoryFragment = BookShelfHistoryFragment.newInstance();
        FragmentTransaction historyTransaction = fragmentManager.beginTransaction();
        historyTransaction.add(R.id.frame_histroy, mBookShelfHistoryFragment, "0");
        historyTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bookshelf;
    }


    @OnClick({R.id.img_back, R.id.img_collection, R.id.img_history, R.id.img_download, R.id.img_batch_delete,  R.id.img_delete, R.id.img_select_all, R.id.img_complete})
    public void onClick(View view) {
        // Tab icons change frame visibility, and the edit-bar icons act on whichever list's frame
        // is VISIBLE at the moment of the click.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                // Passing 0 for both animations closes the screen without a transition.
                overridePendingTransition(0,0);
                break;
            case R.id.img_complete:
                // Unlike delete and select-all, this falls to the history fragment whenever the
                // collection frame is not visible, without checking the history frame.
                if (frameCollection.getVisibility() == View.VISIBLE) {
                    mBookShelfFragment.resumeInit();
                } else {
                    mBookShelfHistoryFragment.resumeInit();
                }
                rlBookshelf.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE hides the delete bar while keeping its space in the
                // layout.
                llDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_delete:
                if (frameCollection.getVisibility() == View.VISIBLE) {
                    mBookShelfFragment.deleteCollectionCartoon();
                } else if (frameHistory.getVisibility() == View.VISIBLE) {
                    mBookShelfHistoryFragment.deleteHistoryCartoon();
                }
                break;
            case R.id.img_select_all:
                if (frameCollection.getVisibility() == View.VISIBLE) {
                    mBookShelfFragment.selectAll();
                } else if (frameHistory.getVisibility() == View.VISIBLE) {
                    mBookShelfHistoryFragment.selectAll();
                }
                break;
            case R.id.img_collection:
                imgCollection.setImageResource(R.mipmap.collection_select);
                imgHistory.setImageResource(R.mipmap.history_no_select);
                // One frame is left VISIBLE and the other GONE, and the later edit branches depend
                // on this to pick their target.
                frameHistory.setVisibility(View.GONE);
                frameCollection.setVisibility(View.VISIBLE);
                break;
            case R.id.img_history:
                imgHistory.setImageResource(R.mipmap.history_select);
                imgCollection.setImageResource(R.mipmap.collection_no_book);
                frameCollection.setVisibility(View.GONE);
                frameHistory.setVisibility(View.VISIBLE);
                break;
            case R.id.img_download:

                break;
            case R.id.img_batch_delete:
                // Enters edit mode. The delete icon starts in its no-selection image until
                // selectDeleteType reports otherwise.
                imgDelete.setImageResource(R.mipmap.select_no_delete);
                if (frameCollection.getVisibility() == View.VISIBLE) {
                    mBookShelfFragment.deleteSelect();
                } else if (frameHistory.getVisibility() == View.VISIBLE) {
                    mBookShelfHistoryFragment.deleteSelect();
                }
                // The top bar stays hidden until complete or deleteSuccend restores it.
                rlBookshelf.setVisibility(View.INVISIBLE);
                llDelete.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void selectDeleteType(@NonNull boolean flag) {
        if (flag) {
            imgDelete.setImageResource(R.mipmap.select_delete);
        } else {
            imgDelete.setImageResource(R.mipmap.select_no_delete);
        }
        mDeleteFlag = flag;
    }

    @Override
    public void deleteSuccend() {
        rlBookshelf.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.INVISIBLE);
    }
}
