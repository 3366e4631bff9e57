/*
 * Shows the reading-history list in a horizontal RecyclerView and runs a delete mode over it.
 * onInitData sets up views, creates the presenter, wires the data source and subscribes to login
 * events, in that order, because the data source asks the presenter for its URL and parameters.
 * Loaded data is copied into mListBean, the list the adapter shows. Selection lives both in each
 * bean's flags and in mDeleteIdList, which deleteHistoryCartoon joins into ids for the presenter.
 * The host activity must implement BookShelfCollectionCallBack and hears about selection changes
 * and successful deletes.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_history;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.misarex.manhua.activity.book_shelf.BookShelfCollectionCallBack;
import com.misarex.manhua.activity.book_shelf.book_shelf_history.adapter.BookShelfHistoryAdapter;
import com.misarex.manhua.activity.book_shelf.book_shelf_history.adapter.BookShelfHistoryViewHolder;
import com.misarex.manhua.activity.cartoon_look.CartoonLookActivity;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseFragment;
import com.misarex.manhua.base.base_list.BaseListLiveDataSource;
import com.misarex.manhua.base.base_list.IListLoadStatusListener;
import com.misarex.manhua.constans.BookShelfConstans;
import com.misarex.manhua.constans.RecommendConstans;
import com.misarex.manhua.event.LoginEvent;
import com.misarex.manhua.helper.RxBus;
import com.misarex.manhua.util.NetworkUtils;
import com.misarex.manhua.util.ToastUtil;
import com.zhihu.matisse.util.LoadingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookShelfHistoryFragment extends BaseFragment implements BookShelfHistoryContract.View {

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tv_no_data_hint)
    TextView tvNoDataHint;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_progress)
    ImageView imgProgress;

    /**
     * The adapter shows this list; handleData refills it in place instead of replacing it.
     */
    private List<BookShelfHistoryBean.HistoryListBean> mListBean = new ArrayList<>();
    private BaseListLiveDataSource<BookShelfHistoryBean> mListDataSource;
    private BookShelfHistoryContract.Presenter mPresenter;
    private BookShelfHistoryAdapter mAdapter;
    private BookShelfCollectionCallBack mCallBack;
    /**
     * Ids currently chosen for deletion, kept in step with each bean's deleteSelectFlag by
     * selectItem, selectAll and resumeInit.
     */
    private List<Integer> mDeleteIdList = new ArrayList<>();
    /**
     * Comma-joined form of mDeleteIdList; resumeInit resets it to null.
     */
    private String mCartoonIds;

    public static BookShelfHistoryFragment newInstance() {
        Bundle args = new Bundle();
        BookShelfHistoryFragment fragment = new BookShelfHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context without the callback throws at once, so afterwards mCallBack is
        // never null.
        if (context instanceof BookShelfCollectionCallBack) {
            mCallBack = (BookShelfCollectionCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // initView must run first because it creates mAdapter and the views later callbacks use.
        // initPresenter must set mPresenter before initData's source asks it for the URL.
        initView();
        initPresenter();
        initData();
        doSubscribe();
    }

    private void initView() {
        tvNoDataHint.setText("暂无历史记录可查看");
        LoadingUtils.loading(imgProgress, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy.setLayoutManager(manager);
        // A zero change duration stops notifyItemChanged from cross-fading a row when its
        // selection icon changes.
        rcy.getItemAnimator().setChangeDuration(0);
        mAdapter = new BookShelfHistoryAdapter(new BookShelfHistoryViewHolder.CallBack() {
            @Override
            public void continueSee(BookShelfHistoryBean.HistoryListBean listBean) {
                Intent intent = new Intent(getActivity(), CartoonLookActivity.class);
                // The chapter id is passed as a string while the comic id stays an int.
                // onActivityResult handles the result under REQUEST_CODE_LOOK_CARTOON.
                intent.putExtra("cartoon_id", listBean.id);
                intent.putExtra("cartoon_catalog_id", String.valueOf(listBean.historyChapterId));
                startActivityForResult(intent, RecommendConstans.REQUEST_CODE_LOOK_CARTOON);
                getActivity().overridePendingTransition(0, 0);
            }

            @Override
            public void selectDelete(BookShelfHistoryBean.HistoryListBean listBean, int position) {
                selectItem(listBean, position);
            }
        });
        rcy.setAdapter(mAdapter);
    }

    private void initData() {
        mListDataSource = new BaseListLiveDataSource<BookShelfHistoryBean>() {
            @Override
            protected String getListUrl() {
                return mPresenter.getRequestUrlByIdentity();
            }

            @Override
            protected String getCacheKey() {
                // Appending the user id keeps each user's cached list separate under the same URL.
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
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onLoadError(String error) {
                // Skipped while the activity is finishing.
                if (!isActivityFinishing()) {
                    llNoData.setVisibility(View.VISIBLE);
                    LoadingUtils.endLoading(imgProgress);
                }
            }

            @Override
            public void onListNoMoreData() {
            }
        });
        // The observer is tied to this fragment's lifecycle, so updates arrive only while the
        // fragment is active.
        mListDataSource.getListLiveData().observe(this, new Observer<BookShelfHistoryBean>() {
            @Override
            public void onChanged(@NonNull BookShelfHistoryBean listBean) {
                handleData(listBean);
            }
        });
        // With no network, no request is made and the empty view shows the network hint. Tapping
        // it later runs onClick to retry.
        if (!NetworkUtils.isNetWorkAvailable(getActivity())) {
            llNoData.setVisibility(View.VISIBLE);
            LoadingUtils.endLoading(imgProgress);
            tvNoDataHint.setText("请打开网络后重试");
        } else {
            mListDataSource.onPullToRefresh();
        }
    }

    private void handleData(@NonNull BookShelfHistoryBean listBean) {
        List<BookShelfHistoryBean.HistoryListBean> historyList = listBean.historyList;
        // A null list shows the empty view. An empty but non-null list hides it and shows an empty
        // RecyclerView instead.
        if (historyList == null) {
            llNoData.setVisibility(View.VISIBLE);
            LoadingUtils.endLoading(imgProgress);
            return;
        }
        llNoData.setVisibility(View.GONE);
        LoadingUtils.endLoading(imgProgress);
        rcy.setVisibility(View.VISIBLE);
        mListBean.clear();
        mListBean.addAll(historyList);
        mAdapter.setListData(mListBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(getActivity(), msg);
        }
    }

    @Override
    public void deleteSuccend() {
        // The host is notified before the local list changes. Beans whose id was deleted are
        // removed, then resumeInit clears the selection and leaves delete mode.
        mCallBack.deleteSuccend();

        for (int i = 0; i < mDeleteIdList.size(); i++) {
            for (int j = 0; j < mListBean.size(); j++) {
                if (mDeleteIdList.get(i) == mListBean.get(j).id) {
                    mListBean.remove(j);
                }
            }
        }
        // The empty view replaces the RecyclerView only when the list has become empty.
        if (mListBean.size() == 0) {
            rcy.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
        resumeInit();
    }

    private void initPresenter() {
        // the presenter registers itself through setPresenter
        new BookShelfHistoryPresenter(this);
        // start is called only after the constructor above has assigned mPresenter, so it cannot
        // move above that line.
        mPresenter.start();
    }

    @Override
    public void setPresenter(BookShelfHistoryContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * With nothing selected, no request is sent. A single id is sent as is, e.g. "5". With several
     * ids, each is followed by a comma, so ids 3 and 7 produce "3,7,".
     */
    public void deleteHistoryCartoon() {
        if (mDeleteIdList.size() == 0) {
            return;
        } else {
            if (mDeleteIdList.size() == 1) {
                mCartoonIds = String.valueOf(mDeleteIdList.get(0));
            } else {
                mCartoonIds = String.valueOf(mDeleteIdList.get(0)).concat(",");
                for (int i = 1; i < mDeleteIdList.size(); i++) {
                    mCartoonIds = mCartoonIds.concat(String.valueOf(mDeleteIdList.get(i)).concat(","));
                }
            }
        }
        mPresenter.deleteHistoryCartoonIds(mCartoonIds);
    }

    /**
     * Enters delete mode: every row shows its delete area and drops its continue control, and
     * selections are left as they are. Does nothing while detached from an activity.
     */
    public void deleteSelect() {
        if (getActivity() != null) {
            for (int i = 0; i < mListBean.size(); i++) {
                mListBean.get(i).deleteFlag = BookShelfConstans.DELETE_YES;
                mListBean.get(i).continueFlag = BookShelfConstans.CONTINUE_GONE;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves delete mode. It clears the id list and every bean's selection and returns all rows to
     * normal. Does nothing while the fragment has no activity.
     */
    public void resumeInit() {
        if (getActivity() != null) {
            mDeleteIdList.clear();
            mCartoonIds = null;
            for (int i = 0; i < mListBean.size(); i++) {
                mListBean.get(i).deleteSelectFlag = BookShelfConstans.SELETE_NO_DELETE;
                mListBean.get(i).deleteFlag = BookShelfConstans.DELETE_NO;
                mListBean.get(i).continueFlag = BookShelfConstans.CONTINUE_VISIBLE;

            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The holder has already flipped listBean.deleteSelectFlag, so the flag holds the new state.
     * The row is redrawn, the id is added or removed to match, and the host learns whether any
     * selection remains.
     */
    private void selectItem(BookShelfHistoryBean.HistoryListBean listBean, int position) {
        mAdapter.notifyItemChanged(position);
        if (listBean.deleteSelectFlag == BookShelfConstans.SELETE_YES_DELETE) {
            mDeleteIdList.add(listBean.id);
        } else if (mDeleteIdList != null && mDeleteIdList.size() != 0) {
            for (int j = 0; j < mDeleteIdList.size(); j++) {
                if (mDeleteIdList.get(j) == listBean.id) {
                    mDeleteIdList.remove(j);
                }
            }
        }
        if (mDeleteIdList.size() != 0) {
            mCallBack.selectDeleteType(true);
        } else {
            mCallBack.selectDeleteType(false);

        }
    }

    /**
     * Selects every row by setting deleteSelectFlag to 1 and rebuilding the id list from scratch,
     * so repeated calls add no duplicates. On an empty list the host is told false.
     */
    public void selectAll() {
        if (getActivity() != null) {
            mDeleteIdList.clear();
            for (int i = 0; i < mListBean.size(); i++) {
                mListBean.get(i).deleteSelectFlag = 1;
                mListBean.get(i).continueFlag = BookShelfConstans.CONTINUE_GONE;
                mDeleteIdList.add(mListBean.get(i).id);
            }
            mAdapter.notifyDataSetChanged();
            if (mDeleteIdList.size() != 0) {
                mCallBack.selectDeleteType(true);
            } else {
                mCallBack.selectDeleteType(false);

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either of these two results from the reader reloads the list; any other result code
        // leaves it unchanged.
        if (requestCode == RecommendConstans.REQUEST_CODE_LOOK_CARTOON && resultCode == RecommendConstans.RESULT_CODE_DETAIL_REFRESH) {
            mListDataSource.onPullToRefresh();
        } else if (requestCode == RecommendConstans.REQUEST_CODE_LOOK_CARTOON && resultCode == Activity.RESULT_OK) {
            mListDataSource.onPullToRefresh();
        }
    }

    @OnClick(R.id.ll_no_data)
    public void onClick() {
        imgProgress.setVisibility(View.VISIBLE);
        LoadingUtils.loading(imgProgress, getActivity());
        llNoData.setVisibility(View.GONE);
        mListDataSource.onPullToRefresh();
    }

    /**
     * Each non-null LoginEvent reloads the list on the main thread. The subscription is registered
     * with RxBus under this fragment.
     */
    public void doSubscribe() {
        Subscription subscription = RxBus.getInstance().toObservable(LoginEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent event) {
                        if (event != null) {
                            mListDataSource.onPullToRefresh();
                        }
                    }
                });
        RxBus.getInstance().addSubscription(this, subscription);
    }
}
