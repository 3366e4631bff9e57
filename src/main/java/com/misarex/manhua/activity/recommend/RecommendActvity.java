/*
 * Shows a horizontally scrolling row of recommended cartoon covers with the user's gold count, and
 * opens a cartoon's intro screen when a cover is tapped. onInitView builds the list first, then
 * creates the presenter, whose constructor hands itself back through setPresenter, and then loads.
 * The gold count goes from presenter to model and back through setGold. The cover list comes from
 * a cached list data source whose LiveData feeds handleData, and the presenter supplies the
 * request path, cache key prefix and params that source reads. The list starts shifted 300 px
 * right and slides into place once data arrives.
 */
package com.misarex.manhua.activity.recommend;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.cartoon_introd.CartoonIntrodActivity;
import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.activity.recommend.adapter.RecommendAdapter;
import com.misarex.manhua.activity.setting.SettingActivity;
import com.misarex.manhua.base.BaseActivity;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.base_list.BaseListLiveDataSource;
import com.misarex.manhua.base.base_list.IListLoadStatusListener;
import com.misarex.manhua.util.NetworkUtils;
import com.misarex.manhua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendActvity extends BaseActivity implements RecommendContract.View {

    //金币数
    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;
    //宝石数
    @BindView(R.id.tv_jewel_num)
    TextView tvJewelNum;

    //宝石图标
    @BindView(R.id.img_jewel)
    ImageView imgJewel;
    @BindView(R.id.img_gold)
    ImageView imgGold;
    @BindView(R.id.rcy)
    RecyclerView rcy;

    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_jewel_num)
    LinearLayout llJewelNum;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Set only through setPresenter, which the RecommendPresenter constructor calls; it is null
     * until initPresenter runs.
     */
    private RecommendContract.Presenter mPresenter;
    private RecommendAdapter mRecommendAdapter;
    private BaseListLiveDataSource<RecommendBean> mListDataSource;

    /**
     * Backing list handed to the adapter; each emission's covers are appended to it rather than
     * replacing what is there.
     */
    private List<RecommendBean.CartoonBaseInfoBean> mListBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        setFullScreen(true);
        // Order matters: initView creates the adapter that handleData fills, and initPresenter
        // must set mPresenter before loadData calls getGold and the data source reads its URL from
        // it.
        initView();
        initPresenter();
        loadData();

    }

    /**
     * Prepares the list before any data exists: it starts 300 px to the right for the later
     * slide-in and uses a horizontal layout. A tapped cover opens CartoonIntrodActivity with its
     * id under "cartoon_id". The adapter itself is attached later, in handleData.
     */
    private void initView() {
        //设置recyclerView初始位置
        rcy.setTranslationX(300);
        mRecommendAdapter = new RecommendAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy.setLayoutManager(linearLayoutManager);

        mRecommendAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<RecommendBean.CartoonBaseInfoBean>() {
            @Override
            public void onItemClick(RecommendBean.CartoonBaseInfoBean recommendBean, int position) {


                Intent intent = new Intent(RecommendActvity.this, CartoonIntrodActivity.class);
                intent.putExtra("cartoon_id", recommendBean.id);
                startActivity(intent);
                // Zero resource ids turn off the open transition, so the intro screen appears
                // without animation.
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Requests the gold count at once, then builds the cover-list source and triggers its first
     * load with onPullToRefresh; results arrive later through the LiveData observer.
     */
    protected void loadData() {
        //直接去获取金币数
        mPresenter.getGold();
        mListDataSource = new BaseListLiveDataSource<RecommendBean>() {

            @Override
            protected String getListUrl() {
                return mPresenter.getRequestUrlByIdentity();
            }

            @Override
            protected String getCacheKey() {
                // Appending the user id keeps each user's cached list separate; for example, user
                // id 42 gives "recommend/appCoverPicUrl42".
                return mPresenter.getRequestUrlByIdentity() + UserRepository.getInstance().getUserId();
            }

            @Override
            protected Map<String, String> getQueryParams() {
                return mPresenter.getRequestParams();
            }

            @Override
            protected boolean isCacheable() {
                // Lets the data source store and reuse the response under getCacheKey.
                return true;
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onLoadError(String errMsg) {
                // Chooses the message: with no network a fixed prompt replaces the error text, and
                // showMsg drops an empty errMsg.
                if (!NetworkUtils.isNetWorkAvailable(RecommendActvity.this)) {
                    showMsg("请检查网络是否连接");
                } else {
                    showMsg(errMsg);
                }
            }

            @Override
            public void onListNoMoreData() {
            }
        });

        // With the activity as lifecycle owner, updates are delivered only while it is at least
        // started, and the observer is removed when it is destroyed.
        mListDataSource.getListLiveData().observe(this, new Observer<RecommendBean>() {
            @Override
            public void onChanged(@NonNull RecommendBean recommendBean) {

                handleData(recommendBean);
            }
        });

        mListDataSource.onPullToRefresh();
    }

    /**
     * Appends the response's covers, attaches the adapter and starts the slide-in. A null
     * cartoonBaseInfo returns early, so nothing is added or animated for that response.
     */
    private void handleData(@NonNull RecommendBean recommendBean) {
        List<RecommendBean.CartoonBaseInfoBean> cartoonBaseInfo = recommendBean.cartoonBaseInfo;
        if (cartoonBaseInfo == null) return;
        mListBean.addAll(cartoonBaseInfo);
        mRecommendAdapter.setListData(mListBean);
        rcy.setAdapter(mRecommendAdapter);
        setRcyAnimator();
    }

    private void setRcyAnimator() {
        // The Handler posts to the current thread's looper; after 5 ms it runs a 400 ms slide of
        // translationX from 300 to 0, just after the adapter has been set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator translationX = ObjectAnimator.ofFloat(rcy, "translationX", 300, 0);
                translationX.setDuration(400);
                translationX.start();
            }
        }, 5);
    }

    /**
     * The local variable need not be stored, because the presenter's constructor passes itself to
     * setPresenter and the activity keeps it there.
     */
    private void initPresenter() {
        RecommendPresenter recommendPresenter = new RecommendPresenter(this);
        recommendPresenter.start();
    }

    /**
     * Back closes the screen with no exit animation; the settings row opens SettingActivity with
     * the default transition.
     */
    @OnClick({R.id.img_back, R.id.ll_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_setting:

                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        // Null or empty text is ignored, so a blank error message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this, msg);
        }
    }

    @Override
    public void setGold(GoldBean gold) {
        tvGoldNum.setText(String.valueOf(gold.gold));
    }

    @Override
    public void setPresenter(RecommendContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
