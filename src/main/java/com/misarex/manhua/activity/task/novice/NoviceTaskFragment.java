/*
 * Shows the novice task list and lets a logged-in user claim a finished task's reward. onInitData
 * builds the adapter, then creates the presenter, which registers itself through setPresenter. It
 * then builds a cacheable list data source whose URL, cache key and query all come from that
 * presenter; the source's LiveData feeds handleData, and load errors swap the list for a no-data
 * panel. A claim click goes to the presenter, and on success the matching row is marked completed
 * and the hosting activity is told through TaskCallBack, which it must implement or attaching
 * fails.
 */
package com.misarex.manhua.activity.task.novice;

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
import com.misarex.manhua.activity.task.novice.adapter.NoviceTaskAdapter;
import com.misarex.manhua.activity.task.novice.adapter.NoviceTaskViewHolder;
import com.misarex.manhua.base.BaseFragment;
import com.misarex.manhua.base.base_list.BaseListLiveDataSource;
import com.misarex.manhua.base.base_list.IListLoadStatusListener;
import com.misarex.manhua.constans.TaskConstans;
import com.misarex.manhua.util.NetworkUtils;
import com.misarex.manhua.util.ToastUtil;
import com.zhihu.matisse.util.LoadingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoviceTaskFragment extends BaseFragment implements NoviceTaskContract.View {

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tv_no_data_hint)
    TextView tvNoDataHint;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_progress)
    ImageView imgProgress;
    private NoviceTaskContract.Presenter mPresenter;

    private List<NoviceBean.NoviceTaskBean> mListBean = new ArrayList<>();
    private NoviceTaskAdapter mAdapter;
    private TaskCallBack mTaskCallBack;
    private BaseListLiveDataSource<NoviceBean> mListDataSource;

    /**
     * Throws a RuntimeException if the host context does not implement TaskCallBack, because
     * completeTaskSuccend calls it without a null check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TaskCallBack) {
            mTaskCallBack = (TaskCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public NoviceTaskFragment() {
    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static NoviceTaskFragment newInstance() {
        Bundle args = new Bundle();
        NoviceTaskFragment fragment = new NoviceTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: initPresenter must run before initData, because onPullToRefresh at the end of
     * initData asks mPresenter for the URL, cache key and query parameters; initView touches
     * mPresenter only later, inside the click callback.
     */
    @Override
    protected void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        initView();
        initPresenter();
        initData();
    }


    private void initView() {
        // Starts the progress animation; handleData hides it, and onLoadError ends it.
        LoadingUtils.loading(imgProgress,getActivity());

        mAdapter = new NoviceTaskAdapter(new NoviceTaskViewHolder.CallBack() {

            @Override
            public void completeClick(NoviceBean.NoviceTaskBean bean) {
                // Logged-out users get a toast and are sent to LoginActivity, and no completion
                // request is made.
                if (!UserRepository.getInstance().getLoginState()){
                    showMsg("登陆后领取奖励");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // The int id goes out as a String; the presenter parses it back before calling
                // completeTaskSuccend.
                mPresenter.completeTask(String.valueOf(bean.id), bean.rewardType);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcy.setLayoutManager(manager);
    }


    private void initData() {

        mListDataSource = new BaseListLiveDataSource<NoviceBean>() {
            @Override
            protected String getListUrl() {
                return mPresenter.getRequestUrlByIdentity();
            }

            @Override
            protected String getCacheKey() {
                // Appending the user id gives each user id its own cache entry for the same list
                // URL.
                return mPresenter.getRequestUrlByIdentity() + UserRepository.getInstance().getUserId();
            }

            @Override
            protected Map<String, String> getQueryParams() {
                return mPresenter.getRequestParams();
            }

            @Override
            protected boolean isCacheable() {
                // The cached list can be delivered before the network result, so handleData may
                // run more than once per refresh.
                return true;
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onLoadError(String msg) {
                // Picks a connectivity hint when the device is offline and a server-error hint
                // otherwise.
                if (!NetworkUtils.isNetWorkAvailable(getContext())) {
                    tvNoDataHint.setText("打开网络后重试");
                } else {
                    tvNoDataHint.setText("青柚服务器出错了，正在抢修中");
                }
                showMsg(msg);
                // Replaces the list with the no-data panel and stops the spinner.
                llNoData.setVisibility(android.view.View.VISIBLE);
                rcy.setVisibility(android.view.View.GONE);
                LoadingUtils.endLoading(imgProgress);
            }

            @Override
            public void onListNoMoreData() {

            }
        });

        // With the fragment as lifecycle owner, LiveData delivers results only while the fragment
        // is active.
        mListDataSource.getListLiveData().observe(this, new Observer<NoviceBean>() {
            @Override
            public void onChanged(@NonNull NoviceBean noviceBean) {
                handleData(noviceBean);
            }
        });

        // Starts the first load: results arrive through the observer above, and errors arrive
        // through the status listener.
        mListDataSource.onPullToRefresh();
    }

    /**
     * Replaces the displayed rows with the response's noviceTask list. A null list returns early
     * and leaves the view as it is, spinner included.
     */
    private void handleData(@NonNull NoviceBean noviceBean) {
        List<NoviceBean.NoviceTaskBean> list = noviceBean.noviceTask;
        if (list  == null){
            return;
        }
        rcy.setVisibility(android.view.View.VISIBLE);
        imgProgress.setVisibility(android.view.View.GONE);
        llNoData.setVisibility(android.view.View.GONE);
        // The list is cleared and refilled in place because completeTaskSuccend searches this same
        // list by id, so it must hold the rows that were handed to the adapter.
        mListBean.clear();
        mListBean.addAll(list);
        mAdapter.setListData(mListBean);
        // The adapter is set again on every delivery, which can happen twice per refresh when the
        // cached list arrives first.
        rcy.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily;
    }


    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(getActivity(), msg);
        }
    }

    /**
     * Reports the reward type to the host activity, then sets the first row with a matching id to
     * STATUE_COMPLETED, which makes its status image ignore further taps. If no row matches, only
     * the adapter refresh happens.
     */
    @Override
    public void completeTaskSuccend(int id, int rewardType) {
        mTaskCallBack.complete(rewardType);
        for (int i = 0; i < mListBean.size(); i++) {
            if (mListBean.get(i).id == id){
                mListBean.get(i).status = TaskConstans.STATUE_COMPLETED;
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(NoviceTaskContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The presenter's constructor calls setPresenter, and that call is what assigns mPresenter
     * before start() runs.
     */
    private void initPresenter() {
        new NoviceTaskPresenter(this);
        mPresenter.start();
    }


}
