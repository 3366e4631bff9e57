/*
 * Shows the pages of one chapter in a horizontal list, with a bottom bar (seek bar, previous/next,
 * catalog strip) and a back button that slide away. The page source reads mFlag, mCatalogId,
 * mSerialNumber and mChapterDirection when it builds a request, so click handlers set those fields
 * and then call onPullToRefresh. handleData fills the list and sends the read chapter to the
 * presenter. upReadRecord refreshes the catalog source, and handleCatalogData fills the chapter
 * strip. mResultCode records any change so that back can return it.
 */
package com.misarex.manhua.activity.cartoon_look;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.cartoon_introd.CartoonIndrodChapterBean;
import com.misarex.manhua.activity.cartoon_look.adapter.CartoonlookAdapter;
import com.misarex.manhua.activity.cartoon_look.cartoon_catalog.adapter.CartoonCatalogAdapter;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseActivity;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.base_list.BaseListLiveDataSource;
import com.misarex.manhua.base.base_list.IListLoadStatusListener;
import com.misarex.manhua.constans.RecommendConstans;
import com.misarex.manhua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartoonLookActivity extends BaseActivity implements CartoonLookContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.rcy)
    RecyclerView rcy;

    @BindView(R.id.tv_last_chapter)
    TextView tvLastChapter;

    @BindView(R.id.tv_next_chapter)
    TextView tvNextChapter;

    @BindView(R.id.seek_bar)
    SeekBar seekBar;

    @BindView(R.id.ll_view)
    LinearLayout llView;

    @BindView(R.id.img_catalog)
    ImageView imgCatalog;

    @BindView(R.id.tv_seek)
    TextView tvSeek;

    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    @BindView(R.id.rcy_catalog)
    RecyclerView rcyCatalog;

    private CartoonlookAdapter mAdapter;

    private CartoonLookContract.Presenter mPresenter;

    private BaseListLiveDataSource<CartoonLookBean> mListDataSource;

    /**
     * Chapter id sent with the page request. It is null when the intent extra is missing or empty,
     * and is later set from loaded pages or from a catalog pick.
     */
    private String mCatalogId = "";

    private int mCartoonId;

    /**
     * 18 after setControlsVisible (controls shown), 19 after setGone (hidden), 0 before either has run.
     */
    private int mSeekType;

    private int mSeekBarNum;

    /**
     * Passed to getRequestUrlByIdentity. 16 is used for the first load and catalog picks; 17 is
     * used for previous and next.
     */
    private int mFlag = 16;

    /**
     * Taken from pageBean.count of the last response and shown after the slash in tvSeek.
     */
    private int mPageCount;

    private List<CartoonLookBean.ContentBean> mListBean = new ArrayList<>();

    /**
     * Copied from the current response's chapterSerialNumber just before a previous or next
     * request, and unset until then.
     */
    private String mSerialNumber;

    /**
     * -1 means previous, 1 means next, and 0 means the first load or a catalog pick. Both
     * getQueryParams and handleData read it.
     */
    private int mChapterDirection;

    private CartoonCatalogAdapter mCartoonCatalogAdapter;

    /**
     * Last page response; it stays null until the first one arrives, and previous/next read its
     * chapterSerialNumber.
     */
    private CartoonLookBean mCartoonLookBean;

    private BaseListLiveDataSource<CartoonIndrodChapterBean> mListDataSourceCatalog;

    private List<CartoonIndrodChapterBean.DirectoryBean> mListBeanCatalog = new ArrayList<>();

    /**
     * Set to RESULT_CODE_DETAIL_REFRESH after any chapter change or read-record upload, and
     * checked by the back button.
     */
    private int mResultCode;

    /**
     * initView must run first because it reads mCartoonId and mCatalogId from the intent, and
     * initPresenter must precede initData because its first request calls mPresenter.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        initView();
        initPresenter();
        hideControlsLater();
        initData();
        initCatalogData();
    }

    private void initView(){
        setFullScreen(true);
        rcy.setVisibility(View.GONE);
        mAdapter = new CartoonlookAdapter();
        mCartoonCatalogAdapter = new CartoonCatalogAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy.setLayoutManager(layoutManager);
        LinearLayoutManager catalogLayoutManager = new LinearLayoutManager(this);
        catalogLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyCatalog.setLayoutManager(catalogLayoutManager);
        Intent intent = getIntent();
        // mChapterDirection is still 0 here, so a missing extra gives cartoon id 0.
        mCartoonId = intent.getIntExtra("cartoon_id", mChapterDirection);
        mCatalogId = intent.getStringExtra("cartoon_catalog_id");
        // An empty extra is treated the same as a missing one.
        if(TextUtils.isEmpty(mCatalogId)){
            mCatalogId = null;
        }
        rcy.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CartoonLookBean.ContentBean>() {
            @Override
            public void onItemClick(CartoonLookBean.ContentBean item, int position) {
                 // A mSeekType of 0, before the timed hide has run, counts as hidden, so a tap
                 // shows the controls.
                 if(mSeekType==18){
                    setGone();
                 }else{
                     setControlsVisible();
                 }
            }
        });
        mCartoonCatalogAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CartoonIndrodChapterBean.DirectoryBean>() {
            @Override
            public void onItemClick(CartoonIndrodChapterBean.DirectoryBean item, int position) {
                // A catalog pick reloads with flag 16 and direction 0, so handleData keeps the
                // loaded chapter's id without an offset.
                mFlag = 16;
                mChapterDirection = 0;
                mCatalogId = item.chapterId;
                mListDataSource.onPullToRefresh();
                setGone();
                mResultCode = RecommendConstans.RESULT_CODE_DETAIL_REFRESH;
            }
        });
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag hides the controls if they are shown.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if(mSeekType==18){
                            setGone();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mSeekBarNum = layoutManager.findFirstVisibleItemPosition();
                // Any horizontal movement also hides shown controls.
                if(dx!= 0&&mSeekType==18){
                    setGone();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is not checked, so progress changes made in code also scroll the
                    // list and move the label.
                    tvSeek.setText(String.valueOf(progress).concat("/").concat(String.valueOf(mPageCount)));
                    rcy.scrollToPosition(progress);
                    //记录拖动过程中textView的宽度
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    tvSeek.measure(w, h);
                    int width = tvSeek.getMeasuredWidth();
                    w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    tvSeek.measure(w, h);
                    int seekBarW = seekBar.getMeasuredWidth();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvSeek.getLayoutParams();
                    //设置拖动文本的左边距离(textView的宽度要减去)
                    layoutParams.leftMargin = (int) ((double)progress / seekBar.getMax() * seekBarW - width*(double) progress / seekBar.getMax());
                    tvSeek.setLayoutParams(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initData(){
        // These callbacks read mFlag, mCatalogId, mSerialNumber and mChapterDirection when the request is
        // made, so those fields must be set before onPullToRefresh.
        mListDataSource = new BaseListLiveDataSource<CartoonLookBean>() {
            @Override
            protected String getListUrl() {
                return mPresenter.getRequestUrlByIdentity(mFlag);
            }

            @Override
            protected String getCacheKey() {
                return mPresenter.getRequestUrlByIdentity(mFlag)+ UserRepository.getInstance().getUserId();
            }

            @Override
            protected Map<String, String> getQueryParams() {
                return mPresenter.getRequestParams(String.valueOf(mCartoonId),mCatalogId,mSerialNumber,mChapterDirection);
            }

            // Pages are always fetched fresh; only the catalog source caches.
            @Override
            protected boolean isCacheable() {
                return false;
            }
        };

        // Load errors appear as a centered toast, and the end of the list needs no handling.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onLoadError(String reason) {
                ToastUtil.toastCenter(CartoonLookActivity.this,reason);
            }

            @Override
            public void onListNoMoreData() {

            }
        });

        // The observer is tied to this activity's lifecycle, so handleData only runs while the
        // activity is active.
        mListDataSource.getListLiveData().observe(this, new Observer<CartoonLookBean>() {
            @Override
            public void onChanged(@NonNull CartoonLookBean cartoonLookBean) {
                handleData(cartoonLookBean);
            }
        });
        // The loading overlay stays up until handleData receives a non-null page list.
        mListDataSource.onPullToRefresh();
        llLoading.setVisibility(View.VISIBLE);
    }

    private void initCatalogData(){
        // The presenter gets the cartoon id before any catalog request is built.
        mPresenter.setCartoonId(mCartoonId);
        mListDataSourceCatalog = new BaseListLiveDataSource<CartoonIndrodChapterBean>() {
            @Override
            protected String getListUrl() {
                return mPresenter.getRequestUrlByIdentityCatalog();
            }

            @Override
            protected String getCacheKey() {
                return mPresenter.getRequestUrlByIdentityCatalog()+ UserRepository.getInstance().getUserId();
            }

            @Override
            protected Map<String, String> getQueryParams() {
                return mPresenter.getRequestParamsCatalog();
            }

            // Catalog responses may be cached, keyed by URL plus user id so that users don't share
            // entries.
            @Override
            protected boolean isCacheable() {
                return true;
            }
        };

        mListDataSourceCatalog.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onLoadError(String reason) {
                ToastUtil.toastCenter(CartoonLookActivity.this,reason);
            }

            @Override
            public void onListNoMoreData() {

            }
        });

        mListDataSourceCatalog.getListLiveData().observe(this, new Observer<CartoonIndrodChapterBean>() {
            @Override
            public void onChanged(@NonNull CartoonIndrodChapterBean cartoonIndrodChapterBean) {
                handleCatalogData(cartoonIndrodChapterBean);
            }
        });
    }

    /**
     * A null directory keeps the previous strip. Otherwise the list is copied into
     * mListBeanCatalog and the adapter is attached again and refreshed.
     */
    private void handleCatalogData(@NonNull CartoonIndrodChapterBean cartoonIndrodChapterBean){

        List<CartoonIndrodChapterBean.DirectoryBean> list = cartoonIndrodChapterBean.directory;
        if(list==null){
            return;
        }
        mListBeanCatalog.clear();
        mListBeanCatalog.addAll(list);
        mCartoonCatalogAdapter.setListData(mListBeanCatalog);
        rcyCatalog.setAdapter(mCartoonCatalogAdapter);
        mCartoonCatalogAdapter.notifyDataSetChanged();
    }

    private void handleData(@NonNull CartoonLookBean cartoonLookBean){

        List<CartoonLookBean.ContentBean> list = cartoonLookBean.content;
        mCartoonLookBean = cartoonLookBean;
        // A null or empty list leaves the old pages and the loading overlay in place: the first
        // page's chapterId is read below.
        if(list==null || list.isEmpty()){
            return;
        }
        // With a first page chapterId of 42, direction 1 gives "43", -1 gives "41" and 0 keeps
        // "42".
        mCatalogId = String.valueOf(list.get(0).chapterId);
        // -1: previous chapter, 1: next chapter
        if(mChapterDirection==-1){
            mCatalogId = String.valueOf(Integer.valueOf(mCatalogId)-1);
        }else if(mChapterDirection==1){
            mCatalogId = String.valueOf(Integer.valueOf(mCatalogId)+1);
        }
        // The read record uses the loaded chapter's id, not the offset mCatalogId.
        uploadReadRecord(list.get(0).chapterId);
        mPageCount = cartoonLookBean.pageBean.count;
        mListBean.clear();
        // The seek bar's maximum is the number of pages in this response, while the label shows
        // mPageCount.
        seekBar.setMax(list.size());
        mListBean.addAll(list);
        mAdapter.setListData(mListBean);
        rcy.setAdapter(mAdapter);
        // Every load starts at the first page before the list becomes visible and the overlay is
        // removed.
        rcy.scrollToPosition(0);
        mAdapter.notifyDataSetChanged();
        rcy.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
    }

    private void uploadReadRecord(int chapterId){
        mPresenter.uploadReadRecord(String.valueOf(mCartoonId),String.valueOf(chapterId));
    }

    private void hideControlsLater(){
        // The Handler posts on this thread's looper, and setGone runs 1500 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setGone();
            }
        }, 1500);
    }

    /**
     * Slides the bar down and the back button up by 280, marks the controls hidden, and closes the
     * catalog strip.
     */
    private void setGone(){
        ObjectAnimator barAnimator = ObjectAnimator.ofFloat(llView, "translationY", 0f, 280f);
        barAnimator.setDuration(350);
        barAnimator.start();
        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(imgBack, "translationY", 0f, -280f);
        backAnimator.setDuration(300);
        backAnimator.start();
        mSeekType = 19;
        // rcyCatalog is null once bindings are cleared, and the delayed call from hideControlsLater
        // can arrive after that.
        if(rcyCatalog!=null){
            rcyCatalog.setVisibility(View.GONE);
        }
    }

    /**
     * Slides both views in from a 150 offset to their resting place; the catalog strip stays as it
     * was.
     */
    private void setControlsVisible(){
        ObjectAnimator barAnimator = ObjectAnimator.ofFloat(llView, "translationY", 150f, 0f);
        barAnimator.setDuration(300);
        barAnimator.start();
        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(imgBack, "translationY", -150f, 0f);
        backAnimator.setDuration(300);
        backAnimator.start();

        mSeekType = 18;
    }

    /**
     * Only the back button slides in, so tapping the loading overlay still lets the user leave.
     */
    private void setBackVisible(){
        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(imgBack, "translationY", -150f, 0f);
        backAnimator.setDuration(300);
        backAnimator.start();
    }

    @OnClick({R.id.img_back,R.id.tv_last_chapter,R.id.tv_next_chapter,R.id.ll_catalog,R.id.ll_loading})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // A result is only set when the chapter or read record changed, and
                // overridePendingTransition(0,0) removes the exit animation.
                if(mResultCode==RecommendConstans.RESULT_CODE_DETAIL_REFRESH){
                    setResult(RecommendConstans.RESULT_CODE_DETAIL_REFRESH);
                }
                finish();
                overridePendingTransition(0,0);
                break;
            // Toggles the catalog strip without touching the other controls.
            case R.id.ll_catalog:
                if(rcyCatalog.getVisibility()==View.VISIBLE){
                    rcyCatalog.setVisibility(View.GONE);
                }else{
                    rcyCatalog.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_last_chapter:
                // Previous and next differ only in direction; only next also hides the controls.
                mFlag = 17;
                mSerialNumber = mCartoonLookBean.chapterSerialNumber;
                mChapterDirection = -1;
                mListDataSource.onPullToRefresh();
                mResultCode = RecommendConstans.RESULT_CODE_DETAIL_REFRESH;
                break;
            case R.id.tv_next_chapter:
                mFlag = 17;
                mSerialNumber = mCartoonLookBean.chapterSerialNumber;
                mChapterDirection = 1;
                mListDataSource.onPullToRefresh();
                setGone();
                mResultCode = RecommendConstans.RESULT_CODE_DETAIL_REFRESH;
                break;
            case R.id.ll_loading:
                setBackVisible();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        if(!TextUtils.isEmpty(msg)){
            ToastUtil.toastCenter(this,msg);
        }
    }

    @Override
    public void upReadRecord() {
        // In this class the catalog is requested only from here, so the strip fills after a read
        // record is reported.
        mListDataSourceCatalog.onPullToRefresh();
        mResultCode = RecommendConstans.RESULT_CODE_DETAIL_REFRESH;
    }

    @Override
    public void setPresenter(CartoonLookContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initPresenter(){
        // the presenter registers itself through setPresenter
        new CartoonLookPresenter(this);
        mPresenter.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cartoon_look;
    }
}
