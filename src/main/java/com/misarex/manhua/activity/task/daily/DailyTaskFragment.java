/*
 * Shows the daily task list and handles claiming rewards. onInitData builds the adapter, creates
 * the presenter (which hands itself back through setPresenter), then builds a cached list data
 * source whose URL, cache key and parameters come from the presenter, and starts the first load.
 * Each TaskBean the data source emits replaces the shown rows. Tapping a completable row goes to
 * the presenter, and a successful completion marks that row and passes the reward type to the host
 * activity. A LoginEvent on RxBus reloads the list, and onDestroy drops that subscription.
 */
package com.misarex.manhua.activity.task.daily;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.activity.task.TaskCallBack;
import com.misarex.manhua.activity.task.daily.adapter.DailyTaskAdapter;
import com.misarex.manhua.activity.task.daily.adapter.DailyViewHolder;
import com.misarex.manhua.base.BaseFragment;
import com.misarex.manhua.base.base_list.BaseListLiveDataSource;
import com.misarex.manhua.base.base_list.IListLoadStatusListener;
import com.misarex.manhua.constans.TaskConstans;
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

public class DailyTaskFragment extends BaseFragment implements DailyTaskContract.View {

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tv_no_data_hint)
    TextView tvNoDataHint;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_progress)
    ImageView imgProgress;
    /**
     * The fragment owns this list and hands it to the adapter; handleData refills it in place and
     * completeTaskSuccend edits its items directly.
     */
    private List<TaskBean.DailyTaskBean> mListBean = new ArrayList<>();
    private DailyTaskAdapter mAdapter;
    private DailyTaskContract.Presenter mPresenter;
    private BaseListLiveDataSource<TaskBean> mListDataSource;
    /**
     * The host activity, cast in onAttach; it receives the reward type after each successful
     * completion.
     */
    private TaskCallBack mTaskCallBack;

    public static DailyTaskFragment newInstance() {
        Bundle args = new Bundle();
        DailyTaskFragment fragment = new DailyTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement TaskCallBack, otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof TaskCallBack) {
            mTaskCallBack = (TaskCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    protected void onInitData(@Nullable Bundle savedInstanceState) {
        // Order matters: the data source built in initData reads mPresenter for its URL, key and
        // parameters as soon as onPullToRefresh runs, so initPresenter must come first, and
        // doSubscribe needs mListDataSource to exist.
        super.onInitData(savedInstanceState);
        initView();
        initPresenter();
        initData();
        doSubscribe();
    }

    private void initView() {
        // The spinner started here is stopped in handleData on data or in onLoadError on failure.
        LoadingUtils.loading(imgProgress, getActivity());
        mAdapter = new DailyTaskAdapter(new DailyViewHolder.CallBack() {
            @Override
            public void completeClick(TaskBean.DailyTaskBean bean) {
                // A logged-out user gets a toast and the login screen instead of a request; the
                // LoginEvent handled in doSubscribe then reloads the list.
                if (!UserRepository.getInstance().getLoginState()) {
                    showMsg("登陆后领取奖励");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // The int id travels as a string and the presenter parses it back when reporting
                // success.
                mPresenter.completeTask(String.valueOf(bean.id), bean.rewardType);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The adapter is attached later, in handleData, when the first data arrives.
        rcy.setLayoutManager(manager);

    }

    private void initData() {
        mListDataSource = new BaseListLiveDataSource<TaskBean>() {
            @Override
            protected String getListUrl() {
                return mPresenter.getRequestUrlByIdentity();
            }

            @Override
            protected String getCacheKey() {
                // Keeps a separate cache entry per user, e.g. "setting/dailyTask" plus user id
                // "42" gives "setting/dailyTask42".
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
            public void onLoadError(String errorMsg) {
                // The hint depends on connectivity; either way the no-data panel replaces the list
                // and the spinner stops.
                if (!NetworkUtils.isNetWorkAvailable(getContext())) {
                    tvNoDataHint.setText("打开网络后重试");
                } else {
                    tvNoDataHint.setText("小蓝服务器出错了，正在抢修中");
                }
                showMsg(errorMsg);
                llNoData.setVisibility(android.view.View.VISIBLE);
                rcy.setVisibility(android.view.View.GONE);
                LoadingUtils.endLoading(imgProgress);
            }

            @Override
            public void onListNoMoreData() {

            }
        });
        // Bound to this fragment's lifecycle, so updates are only delivered while it is active.
        mListDataSource.getListLiveData().observe(this, new Observer<TaskBean>() {
            @Override
            public void onChanged(@NonNull TaskBean taskBean) {
                handleData(taskBean);
            }
        });
        mListDataSource.onPullToRefresh();
    }

    private void handleData(@NonNull TaskBean taskBean) {
        List<TaskBean.DailyTaskBean> listBeans = taskBean.dailyTask;
        // A response without dailyTask is ignored, leaving the spinner and any earlier rows as
        // they were.
        if (listBeans == null) {
            return;
        }
        llNoData.setVisibility(android.view.View.GONE);
        rcy.setVisibility(android.view.View.VISIBLE);
        LoadingUtils.endLoading(imgProgress);
        // Clearing and refilling keeps the same list instance the adapter already holds.
        mListBean.clear();
        mListBean.addAll(listBeans);
        mAdapter.setListData(mListBean);
        // Setting the adapter on every update also attaches it the first time data arrives.
        rcy.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(String msg) {
        // Empty or null messages are skipped, so an error with no text shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(getActivity(), msg);
        }
    }

    @Override
    public void completeTaskSuccend(int taskId, int rewardType) {
        mTaskCallBack.complete(rewardType);
        // Linear search by id; only the first match is set to completed, which DailyViewHolder
        // shows with the completed icon and whose taps it ignores. If no row matches, the list is
        // only redrawn.
        for (int i = 0; i < mListBean.size(); i++) {
            if (mListBean.get(i).id == taskId) {
                mListBean.get(i).status = TaskConstans.STATUE_COMPLETED;//数据完成状态，需要在view层展示
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(DailyTaskContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily;
    }

    private void initPresenter() {
        // The presenter's constructor calls setPresenter, so mPresenter is set before start runs.
        new DailyTaskPresenter(this);
        mPresenter.start();
    }

    /**
     * Any non-null LoginEvent reloads the list for the new user. The subscription is stored under
     * this fragment as key so unSubscribe(this) in onDestroy can end it.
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
        //把这个订阅加入管理
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
    }
}
