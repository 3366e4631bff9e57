/*
 * Shows a comic's introduction screen, with a detail panel (cover, name, status, author,
 * categories, latest update, summary) and a catalog panel listing chapters in a horizontal grid.
 * onInitData runs setup in a fixed order: views and adapter first, then the presenter, then the
 * data requests, then a login-event subscription. initData must come after initPresenter because
 * it calls mPresenter at once. The presenter sends the detail, the gold count and collection
 * results back through the View methods. A cacheable list data source loads the chapter directory
 * into a LiveData that handleData consumes. Collection state is kept in mFlag and the visible
 * panel in mSelectType; both are changed by the click handlers. The reader is opened for a result
 * so that its return can reload the detail and the chapters.
 */
package com.misarex.manhua.activity.cartoon_introd;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.cartoon_introd.adapter.CartoonIntrodAdapter;
import com.misarex.manhua.activity.cartoon_look.CartoonLookActivity;
import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.activity.setting.SettingActivity;
import com.misarex.manhua.base.BaseActivity;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.base_list.BaseListLiveDataSource;
import com.misarex.manhua.base.base_list.IListLoadStatusListener;
import com.misarex.manhua.constans.RecommendConstans;
import com.misarex.manhua.event.LoginEvent;
import com.misarex.manhua.helper.RxBus;
import com.misarex.manhua.util.TimeUtils;
import com.misarex.manhua.util.ToastUtil;
import com.zhihu.matisse.util.AnimationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 漫画介绍页
 */
public class CartoonIntrodActivity extends BaseActivity implements CartoonIntrodContrat.View{


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_gold)
    ImageView imgGold;
    @BindView(R.id.img_jewel)
    ImageView imgJewel;
    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;
    @BindView(R.id.tv_jewel_num)
    TextView tvJewelNum;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @BindView(R.id.img_cartoon_detail)
    ImageView imgCartoonDetail;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.img_cartoon_cover)
    ImageView imgCartoonCover;
    @BindView(R.id.tv_cartoon_name)
    TextView tvCartoonName;
    @BindView(R.id.tv_cartoon_type)
    TextView tvCartoonType;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_to_update)
    TextView tvToUpdate;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.rcy)
    RecyclerView rcy;

    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_start_read)
    TextView tvStartRead;
    @BindView(R.id.ll_start_read)
    LinearLayout llStartRead;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;

    @BindView(R.id.ll_jewel_num)
    LinearLayout llJewelNum;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_catalog)
    LinearLayout llCatalog;
    @BindView(R.id.img_cartoon_catalog)
    ImageView imgCartoonCatalog;
    @BindView(R.id.tv_chapter)
    TextView tvChapter;


    private CartoonIntrodAdapter mAdapter;

    /**
     * Filled from the detail's historyChapter in setCartoonDetailData; until that arrives it is
     * null, and the start-read button passes whatever it holds at click time as the chapter extra.
     */
    private String mChapterId;

    /**
     * Read from the "cartoon_id" extra, falling back to 0 when the extra is absent. It drives the
     * detail request, the list request, both reader intents, the collection call and the back
     * result.
     */
    private int mCartoonId;

    private CartoonIntrodContrat.Presenter mPresenter;

    /**
     * One list instance that is cleared and refilled on every load and handed to the adapter, so
     * the adapter always shows the latest directory.
     */
    private List<CartoonIndrodChapterBean.DirectoryBean> mListBean = new ArrayList<>();


    /**
     * 16 详细
     * 17 目录
     */
    private int mSelectType = 16;


    /**
     * 1:未收藏 0:已收藏
     */
    private int mFlag = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cartoon_introd_v;
    }

    //请求网络数据
    private BaseListLiveDataSource<CartoonIndrodChapterBean> mListDataSource;

    /**
     * The order matters: initView must bind the adapter before data can arrive, and initPresenter
     * must set mPresenter before initData and doSubscribe call it.
     */
    @Override
    protected void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setFullScreen(true);
        initView();
        initPresenter();
        initData();
        doSubscribe();
    }

    private void initView() {
        AnimationUtils.intoAnmation(llLeft,rlRight);
       mCartoonId = getIntent().getIntExtra("cartoon_id", 0);
        // Span count 5 with HORIZONTAL means five rows that scroll sideways; with equal-size
        // items, for example, 12 chapters fill three columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL);
        rcy.setLayoutManager(layoutManager);
        mAdapter = new CartoonIntrodAdapter();
        // Tapping a chapter opens the reader at that chapter's id rather than at the reading
        // history kept in mChapterId.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CartoonIndrodChapterBean.DirectoryBean>() {
            @Override
            public void onItemClick(CartoonIndrodChapterBean.DirectoryBean data, int position) {
                Intent intent = new Intent(CartoonIntrodActivity.this, CartoonLookActivity.class);
                intent.putExtra("cartoon_id", mCartoonId);
                intent.putExtra("cartoon_catalog_id", data.chapterId);
                // The same request code is used as for start-read, so returning from either
                // runs the same refresh check.
                startActivityForResult(intent, RecommendConstans.REQUEST_CODE_LOOK_CARTOON);
            }
        });
    }


    /**
     * Requests the gold count and the detail, and gives the presenter the cartoon id before the
     * list source is built, because that source takes its URL, cache key and query parameters from
     * the presenter.
     */
    private void initData() {
        mPresenter.getGold();
        mPresenter.getCartoonDetail(this.mCartoonId);
        mPresenter.setCartoonId(this.mCartoonId);
        mListDataSource = new BaseListLiveDataSource<CartoonIndrodChapterBean>() {
            @Override
            protected String getListUrl() {
                return mPresenter.getRequestUrlByIdentity();
            }

            @Override
            protected String getCacheKey() {
                // Appends the current user id to the URL, so each user's cached directory is
                // stored under its own key.
                return mPresenter.getRequestUrlByIdentity() + UserRepository.getInstance().getUserId();
            }

            @Override
            protected Map<String, String> getQueryParams() {
                return mPresenter.getRequestParams();
            }

            @Override
            protected boolean isCacheable() {
                return true;
            }
        };
        // Running out of data is ignored because the whole directory comes back as a single bean;
        // load errors are shown as a centred toast.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {

            @Override
            public void onListNoMoreData() {

            }

            @Override
            public void onLoadError(String errorMessage) {
                ToastUtil.toastCenter(CartoonIntrodActivity.this, errorMessage);
            }


        });
        // Observing with this activity as lifecycle owner ties delivery to the screen's lifecycle,
        // and each loaded bean goes to handleData.
        mListDataSource.getListLiveData().observe(this, new Observer<CartoonIndrodChapterBean>() {
            @Override
            public void onChanged(@NonNull CartoonIndrodChapterBean bean) {
                handleData(bean);
            }
        });
        // Starts the first load; onActivityResult calls this again to reload.
        mListDataSource.onPullToRefresh();
    }

    /**
     * A bean with a null directory is ignored and leaves the current chapter list as it is.
     * Otherwise the list is replaced, and 12 entries, for example, produce the label "共12话".
     */
    private void handleData(@NonNull CartoonIndrodChapterBean bean) {
        List<CartoonIndrodChapterBean.DirectoryBean> directory = bean.directory;
        if (directory==null) {
            return;
        }
        mListBean.clear();
        mListBean.addAll(directory);
        mAdapter.setListData(mListBean);
        tvChapter.setText("共".concat(String.valueOf(mListBean.size())).concat("话"));
        rcy.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Fills the detail panel. Optional text fields that are empty keep their layout defaults,
     * except status, author and category, which get fallback text.
     */
    @Override
    public void setCartoonDetailData(CartoonIntrodBean cartoon) {

        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.detail_test)
                .error(R.mipmap.detail_test);
        Glide.with(this).load(cartoon.cartoonBeanInfo.detailPicUrl).apply(requestOptions).into(imgCartoonCover);

        // The server flag is inverted into mFlag: a server flag of 0 gives mFlag 1 (not
        // collected), and any other value counts as collected with mFlag 0.
        if (cartoon.flag==0) {
            mFlag = 1;
            imgCollection.setImageResource(R.mipmap.collection_cartoon);
            tvCollection.setText("收藏");
        } else{
            mFlag = 0 ;
            imgCollection.setImageResource(R.mipmap.have_collection);
            tvCollection.setText("已收藏");
        }


        if (!TextUtils.isEmpty(cartoon.cartoonBeanInfo.cartoonName)) {
            tvCartoonName.setText(cartoon.cartoonBeanInfo.cartoonName);
        }
        // Only the exact status "00" shows as serializing; any other value, including an empty
        // one, shows as ended.
        if (!TextUtils.isEmpty(cartoon.cartoonBeanInfo.status)&&TextUtils.equals(cartoon.cartoonBeanInfo.status, "00")){
            tvCartoonType.setText("状态：".concat(getString(R.string.serialize)));
        } else{
            tvCartoonType.setText("状态：".concat(getString(R.string.end)));
        }
        if (!TextUtils.isEmpty(cartoon.cartoonBeanInfo.author)) {
            tvAuthor.setText("作者：".concat(cartoon.cartoonBeanInfo.author));
        } else{
            tvAuthor.setText("作者：未知");
        }

        // The "none" label appears only when both category fields are empty. Otherwise each
        // comma-separated part is wrapped in angle brackets, main categories first; main "a,b" and
        // secondary "c", for example, give "分类：<a><b><c>".
        if (TextUtils.isEmpty(cartoon.cartoonBeanInfo.mainCategory)&&TextUtils.isEmpty(cartoon.cartoonBeanInfo.secCategory)) {
            tvTheme.setText("分类：无");
        } else{

            String theme = "";
            if (!TextUtils.isEmpty(cartoon.cartoonBeanInfo.mainCategory)) {
                if (cartoon.cartoonBeanInfo.mainCategory.contains(",")) {

                    String[] split = cartoon.cartoonBeanInfo.mainCategory.split(",");
                    for (int i = 0; i < split.length; i++) {
                        theme = theme.concat("<").concat(split[i]).concat(">");
                    }
                } else{
                    // Direct assignment is safe here because theme is still empty at this point.
                    theme = "<".concat(cartoon.cartoonBeanInfo.mainCategory).concat(">");

                }
            }

            if(!TextUtils.isEmpty(cartoon.cartoonBeanInfo.secCategory)){
                if (cartoon.cartoonBeanInfo.secCategory.contains(",")) {

                    String[] split = cartoon.cartoonBeanInfo.secCategory.split(",");
                    for (int i = 0; i < split.length; i++) {
                        theme = theme.concat("<").concat(split[i]).concat(">");
                    }
                } else{
                    theme = theme.concat("<").concat(cartoon.cartoonBeanInfo.secCategory).concat(">");

                }
            }
            tvTheme.setText("分类：".concat(theme));
        }


        // The update line is written only when both the chapter and the time are present, with the
        // time passed to TimeUtils using the pattern yyyy/MM/dd.
        if(!TextUtils.isEmpty(cartoon.cartoonBeanInfo.updateTime)&&!TextUtils.isEmpty(cartoon.cartoonBeanInfo.updateChapter)) {
            tvToUpdate.setText("更新至 ".concat(cartoon.cartoonBeanInfo.updateChapter).concat(" 话").concat(TimeUtils.getDateWithString(cartoon.cartoonBeanInfo.updateTime,"yyyy/MM/dd")));
        }
        if (!TextUtils.isEmpty(cartoon.cartoonBeanInfo.summary)){
            tvSynopsis.setText(cartoon.cartoonBeanInfo.summary);
        }
        // Only a historyFlag of exactly "1" switches the button to the continue-reading label.
        if (TextUtils.equals(cartoon.historyFlag,"1")){
            tvStartRead.setText("继续阅读");
        } else{
            tvStartRead.setText("开始阅读");
        }
        this.mChapterId = cartoon.historyChapter;
    }

    /**
     * Called after the presenter's collection request succeeds, and flips whatever state was sent
     * with that request. An mFlag of 1 sent to collectionCartoon therefore becomes 0 (collected),
     * and the icon and label follow.
     */
    @Override
    public void collectionSuccend() {
        if(mFlag==1) {
            mFlag = 0;
            imgCollection.setImageResource(R.mipmap.have_collection);
            tvCollection.setText("已收藏");
        }  else{
            mFlag = 1;
            imgCollection.setImageResource(R.mipmap.collection_cartoon);
            tvCollection.setText("收藏");
        }
    }

    /**
     * Only the gold count is shown; the jewel count view is not updated here.
     */
    @Override
    public void setGold(GoldBean goldBean) {
        this.tvGoldNum.setText(String.valueOf(goldBean.gold));

    }

    /**
     * One handler for every clickable view, dispatched on the view id. Passing 0,0 to
     * overridePendingTransition turns off the transition animation wherever it is called.
     */
    @OnClick({R.id.img_back, R.id.img_cartoon_detail,R.id.img_cartoon_catalog, R.id.ll_setting, R.id.ll_start_read, R.id.ll_collection, R.id.ll_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // RESULT_OK and the cartoon id are returned only while the cartoon is not
                // collected (mFlag 1); otherwise finish runs without setting a result, so the
                // caller gets RESULT_CANCELED.
                if (mFlag==1){
                    Intent intent = new Intent();
                    intent.putExtra("cartoon_id", mCartoonId);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                overridePendingTransition(0,0);
                break;
            case R.id.img_cartoon_detail:
                // Returns early when the detail panel is already shown, so a repeated tap does
                // nothing; mSelectType 16 means detail and 17 means catalog.
                if (mSelectType==16) {
                    return;
                }
                // Detail mode shows the detail panel and the bottom action bar together, and hides
                // the catalog.
                mSelectType = 16;
                rlDetail.setVisibility(View.VISIBLE);
                llSelect.setVisibility(View.VISIBLE);
                llCatalog.setVisibility(View.GONE);
                imgCartoonDetail.setImageResource(R.mipmap.detail_select);
                imgCartoonCatalog.setImageResource(R.mipmap.catalog_no_select_button);
                break;
            case R.id.img_cartoon_catalog:
                if (mSelectType==17) {
                    return;
                }
                // Catalog mode hides the detail panel and the bottom action bar, shows the chapter
                // list, and swaps both tab images.
                mSelectType = 17;
                rlDetail.setVisibility(View.GONE);
                llSelect.setVisibility(View.GONE);
                llCatalog.setVisibility(View.VISIBLE);
                imgCartoonDetail.setImageResource(R.mipmap.detail_no_select);
                imgCartoonCatalog.setImageResource(R.mipmap.catalog_select_button);
                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, SettingActivity.class));
                overridePendingTransition(0,0);
                break;
            case R.id.ll_start_read:
               Intent intent = new Intent(this, CartoonLookActivity.class);
                intent.putExtra("cartoon_id", mCartoonId);
                // Opens the reader at the chapter from the reading history, using the same request
                // code as a chapter tap.
                intent.putExtra("cartoon_catalog_id", mChapterId);
                startActivityForResult(intent,RecommendConstans.REQUEST_CODE_LOOK_CARTOON);
                overridePendingTransition(0,0);
                break;

            case R.id.ll_download:
                ToastUtil.toastCenter(this, "工程师熬夜开发中，敬请期待");
                break;
            case R.id.ll_collection:
                // Logged-out users are sent to the login screen with no collection request. When
                // login succeeds, the LoginEvent from doSubscribe refreshes only the gold count,
                // not the collection state.
                if (!UserRepository.getInstance().getLoginState()) {
                    showMsg("请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Sends the current mFlag, where 1 means the cartoon is not collected yet;
                // collectionSuccend flips it when the request succeeds.
                mPresenter.collectionCartoon(mCartoonId,mFlag);
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        // Empty or null messages are dropped, so no blank toast ever appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this, msg);
        }
    }

    @Override
    public void setPresenter(CartoonIntrodContrat.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private void initPresenter() {
        // the presenter hands itself back through setPresenter
        new CartoonIntrodPresenter(this);
        // start can be called only at this point, after the presenter's constructor has set
        // mPresenter through setPresenter.
        mPresenter.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_LOOK_CARTOON covers both the chapter list and the start-read button. Only result
        // RESULT_CODE_DETAIL_REFRESH from the reader reloads the detail and the chapter list, so the reading
        // history and the button label are refreshed.
        if(requestCode == RecommendConstans.REQUEST_CODE_LOOK_CARTOON && resultCode == RecommendConstans.RESULT_CODE_DETAIL_REFRESH ) {
            mPresenter.getCartoonDetail(this.mCartoonId);
            mListDataSource.onPullToRefresh();
        }
    }




    /**
     * Each LoginEvent refreshes the gold count. The subscription is set up on the io scheduler and
     * events are delivered on the main thread, so getGold and any later view updates start on the
     * UI thread; null events are skipped.
     */
    public void doSubscribe(){
        Subscription newSubscription = RxBus.getInstance().toObservable(LoginEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent loginEvent) {
                        if(loginEvent!=null){
                            mPresenter.getGold();
                        }
                    }
                });
        // The subscription is registered with RxBus under this activity as its key.
        RxBus.getInstance().addSubscription(this, newSubscription);
    }


}
