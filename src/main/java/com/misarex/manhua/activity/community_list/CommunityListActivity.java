/*
 * Shows community posts one at a time in a horizontal list whose adapter only holds mOneList, a
 * single post copied from mList at index mPosition. A BaseListLiveDataSource, configured from the
 * presenter and mStart, loads pages, and handleData appends each page to mList and jumps to its
 * first post. Pulling the header steps back one post, while pulling the footer steps forward or,
 * at the end of mList, asks for another page. setContent mirrors the shown post into the bottom
 * bar, like taps go through the presenter and come back in collectionSuccend, and mShareFlag
 * tracks the sliding share panel that a drag or tap closes.
 */
package com.misarex.manhua.activity.community_list;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.community_list.adapter.CommunityListAdapter;
import com.misarex.manhua.activity.community_release.CommunityReleaseActivity;
import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseActivity;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.base_list.BaseListLiveDataSource;
import com.misarex.manhua.base.base_list.IListLoadStatusListener;
import com.misarex.manhua.helper.MatissePhotoHelper;
import com.misarex.manhua.helper.share.ShareHelper;
import com.misarex.manhua.util.NetworkUtils;
import com.misarex.manhua.util.ToastUtil;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Method 社区详情页
 */

public class CommunityListActivity extends BaseActivity implements CommunityListContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.smart_layout)
    SmartRefreshHorizontal smartLayout;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_rcy)
    LinearLayout llRcy;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_release)
    ImageView imgRelease;
    @BindView(R.id.ll_share_bottom)
    LinearLayout llShareBottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    private CommunityListAdapter mAdapter;
    /**
     * 1 while the share panel is slid up by img_share, 0 otherwise; the scroll and item-click
     * listeners read it to decide whether to close the panel.
     */
    private int mShareFlag = 0;
    static {
        //经典风格
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉查看上一条";
        // These are static ClassicsHeader fields, so once this class loads the texts apply to
        // every ClassicsHeader in the process, not only to this screen's header.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放加载上一条";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "刷新失败";
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "释放进入二楼";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "";
    }

    /**
     * Every post loaded so far, in arrival order; pages are only appended, so an index into it
     * keeps pointing at the same post.
     */
    private List<CommunityListBean.PostBean> mList = new ArrayList<>();
    /**
     * Holds the single post on screen once data has arrived; it is the adapter's whole data list,
     * so showing another post means replacing its one element and notifying the adapter.
     */
    private List<CommunityListBean.PostBean> mOneList = new ArrayList<>();
    private ShareHelper mShareHelper;
    private BaseListLiveDataSource<CommunityListBean> mListDataSource;
    /**
     * Start value sent with each request: 1 for the first load, then set to mList.size() just
     * before the next page is fetched.
     */
    private int mStart = 1;
    private int shareFlag;
    /**
     * Index in mList of the post currently on screen.
     */
    private int mPosition =0;

    @Override
    protected void onInitView() {
        super.onInitView();
        // initPresenter must run before initDataSource, because the data source reads mPresenter
        // for its URL, cache key and params, and the first request fires at the end of
        // initDataSource.
        initView();
        initPresenter();
        initDataSource();
        setFullScreen(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_list;
    }

    private CommunityListContract.Presenter mPresenter;

    private void initView() {
        // The loading view stays up until handleData receives a non-empty page.
        llLoading.setVisibility(View.VISIBLE);
        mShareHelper = new ShareHelper(this);
        mAdapter = new CommunityListAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy.setLayoutManager(manager);
        smartLayout.setOnRefreshListener(new OnRefreshListener() { //下拉加载上一条
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                  // At the first post there is nothing before it, so the refresh just ends.
                  // Otherwise mPosition steps back, for example from 3 to 2, and mOneList is
                  // swapped for mList.get(2); that post is already in mList, so no request is
                  // made.
                  if (mPosition - 1 < 0) {
                      smartLayout.finishRefresh();
                      return;
                  } else {
                      llLoading.setVisibility(View.VISIBLE);
                      mPosition = mPosition - 1;
                      // Slides the loading view in from 80% of its width to the left over 100 ms,
                      // matching a step back.
                      llLoading.startAnimation(setRefreshVisible());
                      smartLayout.finishRefresh();
                      mOneList.clear();
                      mOneList.add(mList.get(mPosition));
                      mAdapter.notifyDataSetChanged();
                      setContent();
                      llLoading.setVisibility(View.GONE);
                }
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() { //上拉加载下一条
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer is closed at once; the actual step happens 300 ms later in
                // loadNextPost.
                smartLayout.finishLoadMore();
                loadNextPost();
            }
        });
        // Auto load-more is off, so the next post only comes from a deliberate footer pull. A drag
        // rate of 0.5 moves the content half the finger's distance, and the footer does not carry
        // the content with it.
        smartLayout.setHeaderHeight(100);
        smartLayout.setFooterHeight(50);
        smartLayout.setEnableAutoLoadMore(false);
        smartLayout.setReboundDuration(50);
        smartLayout.setDragRate(0.5f);
        smartLayout.setEnableFooterTranslationContent(false);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) { //如果拖动就退出Share的状态
                super.onScrollStateChanged(recyclerView, newState);
                // The start of a drag or any horizontal movement closes an open share panel;
                // checking the flag keeps the close animation from replaying when the panel is
                // already down.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && mShareFlag == 1) {
                    setShareGone();
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0 && mShareFlag == 1) {
                    setShareGone();
                }
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CommunityListBean.PostBean>() {
            @Override
            public void onItemClick(CommunityListBean.PostBean data, int position) {
              // Tapping the post only closes the share panel; the click opens nothing.
              if (mShareFlag ==1 ) {
                  setShareGone();
              }
            }
        });
    }

    /**
     * 请求数据
     */
    protected void initDataSource() {
        mListDataSource = new BaseListLiveDataSource<CommunityListBean>() {
            @Override
            protected String getListUrl() {
                return mPresenter.getRequestUrlByIdentity();
            }

            @Override
            protected String getCacheKey() {
                // The user id is part of the key, so cached lists are kept apart per user.
                return mPresenter.getRequestUrlByIdentity() + UserRepository.getInstance().getUserId();
            }

            @Override
            protected Map<String, String> getQueryParams() {
                // mStart is read when the request is built, so loadNextPost can change it just
                // before calling onPullToRefresh.
                return mPresenter.getRequestParams(String.valueOf(mStart));
            }

            @Override
            protected boolean isCacheable() {
                return true;
            }
        };
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
            }

            @Override
            public void onLoadError(String error) {
                // Without a network the user sees a connectivity hint instead of the raw error; an
                // empty error shows nothing, because showMsg drops empty text.
                if (!NetworkUtils.isNetWorkAvailable(CommunityListActivity.this)) {
                    showMsg("请检查网络是否连接");
                } else {
                    showMsg(error);
                }
            }
        });

        // Observed with this activity as lifecycle owner, so pages reach handleData only while it
        // is started, and the observer is removed on destroy.
        mListDataSource.getListLiveData().observe(this, new Observer<CommunityListBean>() {
            @Override
            public void onChanged(@NonNull CommunityListBean listBean) {
                handleData(listBean);
            }
        });
        // Fires the first request, with mStart still 1.
        mListDataSource.onPullToRefresh();
    }

    /**
     * 上拉加载下一条
     */
    private void loadNextPost() {
        // new Handler() uses the current thread's looper, here the UI thread, so the step runs on
        // the UI thread 300 ms after the footer closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // At the last loaded post the next page is requested. handleData then appends it
                // and moves mPosition to its first item; with no next post nothing moves.
                if ((mPosition + 1) >= mList.size()) {  //当前位置+1>= mList 的数据全部返回
                    // Example: with 10 posts loaded and mPosition 9, mStart becomes 10 and the
                    // next page is requested; handleData then sets mPosition to 10.
                    mStart = mList.size();
                    llLoading.setVisibility(View.VISIBLE);
                    mListDataSource.onPullToRefresh();
                } else {
                    mPosition = mPosition + 1;
                    // The list holds one item, so this returns it to its start before the new post
                    // is bound.
                    rcy.scrollToPosition(0);
                    mOneList.clear();
                    mOneList.add(mList.get(mPosition));
                    setContent();
                    mAdapter.notifyDataSetChanged();
                    llLoading.setVisibility(View.GONE);
                }
            }
        }, 300);
    }

    private void handleData(@NonNull CommunityListBean listBean) {  //请求数据回来上拉、下拉调用
        List<CommunityListBean.PostBean> dataList = listBean.post;
        // A null or empty post list changes nothing, so the loading view keeps whatever
        // visibility it already had.
        if (null == dataList || dataList.isEmpty()) {
            return;
        } else {
            llLoading.setVisibility(View.GONE);
            // New posts are appended, never replacing earlier ones, so mPosition stays a valid
            // index for posts already seen; it moves to the first new post.
            mPosition = mList.size();
            mList.addAll(dataList);
            mOneList.clear();
            // dataList.get(0) is the same post as mList.get(mPosition); for example, with 10 posts
            // already loaded, mPosition becomes 10 and the 11th post is shown.
            mOneList.add(dataList.get(0));
            // The adapter is attached only here, so the list stays empty until the first non-empty
            // page; setting it again on later pages makes the RecyclerView rebuild its row.
            mAdapter.setListData(mOneList);
            rcy.setAdapter(mAdapter);
            setContent();
            llLoading.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    }

    private int mCollectFlag; // 收藏状态

    /**
     * Requires mOneList to hold one post. It copies that post's collect flag into mCollectFlag,
     * which later clicks toggle.
     */
    private void setContent() {  //数据初始化
        mCollectFlag = mOneList.get(0).collectFlag;
        tvCollectionNum.setText(String.valueOf(mOneList.get(0).like));
        tvShareNum.setText(String.valueOf(mOneList.get(0).share));
        tvTopic.setText(mOneList.get(0).topic);  //话题
        // TextUtils.isEmpty also covers null, so a post without description or uploader clears the
        // view instead of keeping the previous post's text.
        if (!TextUtils.isEmpty(mOneList.get(0).description)) {
            tvContent.setText(mOneList.get(0).description);
        } else {
            tvContent.setText("");
        }
        if (!TextUtils.isEmpty(mOneList.get(0).uploadedBy)) {
            tvName.setText("@".concat(mOneList.get(0).uploadedBy));
        } else {
            tvName.setText("");
        }
        // 设置收藏状态
        if (mCollectFlag == 1) {
            // A flag of 1 shows the filled icon; any other value shows the empty one.
            imgCollection.setImageResource(R.mipmap.collection);
        } else {
            imgCollection.setImageResource(R.mipmap.collection_no);
        }
    }

    private void setShareGone() {
        // Reverses the img_share animation: the bottom bar slides from 150 px back to 0 and the
        // share panel drops from 0 to 180 px, both over 200 ms.
        ObjectAnimator oa = ObjectAnimator.ofFloat(rlBottom, "translationY", 150, 0);
        oa.setDuration(200);
        oa.start();

        oa = ObjectAnimator.ofFloat(llShareBottom, "translationY", 0, 180);
        oa.setDuration(200);
        oa.start();
        // The flag is cleared at once rather than when the animation ends, so further scroll
        // events do not start the animation again.
        mShareFlag = 0;
    }

    private TranslateAnimation setRefreshVisible() {
        // Starts 80% of the view's own width to the left and slides into place in 100 ms.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.8f, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        mTranslateAnimation.setDuration(100);
        return mTranslateAnimation;
    }

    private TranslateAnimation setLoadMoreVisible() {
        // Mirror of setRefreshVisible, sliding in from 80% of the width to the right.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF,
                -0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        mTranslateAnimation.setDuration(100);
        return mTranslateAnimation;
    }

    @Override
    public void showMsg(String msg) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this, msg);
        }
    }

    /**
     * Runs once a like request succeeds. onClick has already flipped mCollectFlag to the new
     * state, so 1 adds a like and 0 removes one; for example, a post with 5 likes and flag 0 ends
     * with flag 1 and 6 likes. Writing the count and flag back into the post keeps them when
     * setContent shows it again.
     */
    @Override
    public void collectionSuccend() {
        //点赞成功
        if (mCollectFlag == 1) {
            imgCollection.setImageResource(R.mipmap.collection);
            mOneList.get(0).like = mOneList.get(0).like + 1;
        } else if (mCollectFlag == 0) {
            imgCollection.setImageResource(R.mipmap.collection_no);
            mOneList.get(0).like = mOneList.get(0).like - 1;
        }
        tvCollectionNum.setText(String.valueOf(mOneList.get(0).like));
        mOneList.get(0).collectFlag = mCollectFlag;
    }

    @Override
    public void setPresenter(CommunityListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initPresenter() {
        // The new presenter is not kept here; start() below needs mPresenter already set through
        // setPresenter, the only place it is assigned.
        new CommunityListPresenter(this);
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @OnClick({R.id.img_back, R.id.ll_collection, R.id.img_share, R.id.img_release,
            R.id.ll_weixin_share, R.id.ll_qqzone_share, R.id.ll_share_qq, R.id.ll_weixinc_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:  //返回
                finish();
                // With 0, 0 after finish, the exit animation is turned off.
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_collection: //点赞
                // Liking needs a logged-in user; otherwise the login screen opens and no request
                // is sent. Like the share cases, it reads mOneList.get(0), so it needs a loaded
                // post.
                if (!UserRepository.getInstance().getLoginState()) {
                    showMsg("请先登录");
                    startActivity(new Intent(CommunityListActivity.this, LoginActivity.class));
                    return;
                }
                // The flag flips before the request and the presenter receives the new state; the
                // icon and count change only in collectionSuccend.
                if (mCollectFlag == 1) {
                    mCollectFlag = 0;
                    mPresenter.collectionCommunity(String.valueOf(mOneList.get(0).postId), mCollectFlag);
                } else {
                    mCollectFlag = 1;
                    mPresenter.collectionCommunity(String.valueOf(mOneList.get(0).postId), mCollectFlag);
                }
                break;
            case R.id.img_share: //分享
                // Slides the bottom bar 150 px down and the share panel up from 100 px to 0 over
                // 200 ms; mShareFlag set to 1 lets the scroll and click listeners close it again.
                ObjectAnimator oa = ObjectAnimator.ofFloat(rlBottom, "translationY", 0, 150);
                oa.setDuration(200);
                oa.start();

                oa = ObjectAnimator.ofFloat(llShareBottom, "translationY", 100, 0);
                oa.setDuration(200);
                oa.start();
                mShareFlag = 1;
                break;
            case R.id.img_release: //发布
                // This check reads the user uid, not the login state used for likes.
                if (TextUtils.isEmpty(UserRepository.getInstance().getUserUid())) {
                    showMsg("请先登录");
                    startActivity(new Intent(CommunityListActivity.this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                } else {
                    // Request code 15 is the one onActivityResult matches to open the compose
                    // screen.
                    MatissePhotoHelper.selectPhoto(CommunityListActivity.this, 15, MimeType.ofImage());
                    overridePendingTransition(0, 0);
                }
                break;
            case R.id.ll_weixin_share: //微信分享
                // Each share button reports the post with a channel code, marks tasks "4" and "2"
                // complete, then opens the share with the post's long picture URL; the reports go
                // out before the share itself runs.
                shareFlag = 1;
                mPresenter.addUpCollection(String.valueOf(mOneList.get(0).postId), "00");
                mPresenter.completeTask("4");
                mPresenter.completeTask("2");
                mShareHelper.shareType(SHARE_MEDIA.WEIXIN, mOneList.get(0).longPicUrl);

                break;
            case R.id.ll_qqzone_share: //qq空间分享
                // Same steps as the WEIXIN case, with code "03" and QZONE as the target.
                shareFlag = 1;
                mPresenter.addUpCollection(String.valueOf(mOneList.get(0).postId), "03");
                mPresenter.completeTask("4");
                mPresenter.completeTask("2");
                mShareHelper.shareType(SHARE_MEDIA.QZONE, mOneList.get(0).longPicUrl);
                break;
            case R.id.ll_share_qq: //qq分享
                // Reports code "00", like the WEIXIN case.
                shareFlag = 1;
                mPresenter.addUpCollection(String.valueOf(mOneList.get(0).postId), "00");
                mPresenter.completeTask("4");
                mPresenter.completeTask("2");
                mShareHelper.shareType(SHARE_MEDIA.QQ, mOneList.get(0).longPicUrl);
                break;

            case R.id.ll_weixinc_share: //微信朋友圈分享
                // Reports code "03", like the QZONE case.
                shareFlag = 1;
                mPresenter.addUpCollection(String.valueOf(mOneList.get(0).postId), "03");
                mPresenter.completeTask("4");
                mPresenter.completeTask("2");
                mShareHelper.shareType(SHARE_MEDIA.WEIXIN_CIRCLE, mOneList.get(0).longPicUrl);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pictures picked after "release" (request 15) open the compose screen.
        if (requestCode == 15 && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, CommunityReleaseActivity.class);
            // The picker's result extras are passed on unchanged to CommunityReleaseActivity.
            intent.putExtras(data);
            startActivity(intent);
        }
    }
}
