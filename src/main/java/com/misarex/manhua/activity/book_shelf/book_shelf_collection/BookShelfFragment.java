/*
 * Shows the signed-in user's collected cartoons in a three-row, sideways-scrolling grid and runs
 * the shelf's multi-select delete mode. Data flows from a cacheable list source, whose URL and
 * parameters come from the presenter, into handleData, which replaces mListBean and rebinds the
 * adapter. The host activity must implement BookShelfCollectionCallBack. It drives deleteSelect,
 * selectAll, resumeInit and deleteCollectionCartoon, and it is told when the selection becomes
 * empty or non-empty and when a delete succeeds. mDeleteIdList tracks the ids whose
 * deleteSelectFlag is set, and mListBean is the list handed to the adapter.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_collection;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.book_shelf.BookShelfCollectionCallBack;
import com.misarex.manhua.activity.book_shelf.book_shelf_collection.adapter.BookShelfAdapter;
import com.misarex.manhua.activity.book_shelf.book_shelf_collection.adapter.BookShelfViewHolder;
import com.misarex.manhua.activity.cartoon_introd.CartoonIntrodActivity;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseFragment;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.base_list.BaseListLiveDataSource;
import com.misarex.manhua.base.base_list.IListLoadStatusListener;
import com.misarex.manhua.constans.BookShelfConstans;
import com.misarex.manhua.util.NetworkUtils;
import com.misarex.manhua.util.ToastUtil;
import com.zhihu.matisse.util.LoadingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @describe :   书架收藏fragment
 */
public class BookShelfFragment extends BaseFragment implements BookShelfCollectionContract.View  {

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_progress)
    ImageView imgProgress;

    /**
     * Set in onAttach; a host context that does not implement the callback throws there, so the
     * fragment cannot run without it.
     */
    private BookShelfCollectionCallBack mCallBack;
    private BookShelfAdapter mAdapter;
    @BindView(R.id.tv_no_data_hint)
    TextView tvNoDataHint;
    /**
     * Backing list for the adapter, changed in place by handleData, refreshPage, deleteSuccend and
     * the selection methods before each notify call.
     */
    private List<BookShelfCollectionBean.CollectListBean> mListBean = new ArrayList<>();
    private BookShelfCollectionContract.Presenter mPresenter;
    private BaseListLiveDataSource<BookShelfCollectionBean> mListDataSource;
    /**
     * Ids currently ticked for deletion, kept in step with each bean's deleteSelectFlag by
     * selectItem, selectAll and resumeInit.
     */
    private List<Integer> mDeleteIdList = new ArrayList<>();
    /**
     * Comma-joined form of mDeleteIdList, built by deleteCollectionCartoon and reset to null by
     * resumeInit.
     */
    private String mCartoonIds;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BookShelfCollectionCallBack) {
            mCallBack = (BookShelfCollectionCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public static BookShelfFragment newInstance() {
        Bundle args = new Bundle();
        BookShelfFragment fragment = new BookShelfFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    private void initPresenter() {
        // The constructor calls setPresenter, which assigns mPresenter, so the next line runs on
        // that same instance.
        new BookShelfCollectionPresenter(this);
        mPresenter.start();
    }
    @Override
    protected void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        initView();
        // Must run before initData, because the data source's URL, cache key and query parameters
        // all read mPresenter.
        initPresenter();
        initData();
    }

    private void initView(){
        LoadingUtils.loading(imgProgress, getActivity());

        // Three spans laid out horizontally, so items fill three rows and the grid scrolls
        // sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
        rcy.setLayoutManager(layoutManager);
        // Zero duration makes change animations instant, so notifyItemChanged on a selection
        // toggle redraws the cell without a fade.
        rcy.getItemAnimator().setChangeDuration(0);
        mAdapter = new BookShelfAdapter(new BookShelfViewHolder.CallBack() {
            @Override
            public void selectDelete(BookShelfCollectionBean.CollectListBean bean, int position) {
                selectItem(bean,position);
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<BookShelfCollectionBean.CollectListBean>() {
            @Override
            public void onItemClick(BookShelfCollectionBean.CollectListBean data, int position) {
                //进入详情页
                Intent intent = new Intent(getActivity(), CartoonIntrodActivity.class);
                intent.putExtra("cartoon_id", data.id);
                // The detail screen's answer comes back in onActivityResult under this same
                // request code.
                startActivityForResult(intent,BookShelfConstans.REQUEST_CODE_CARTOON_INTROD);

                // Passing zero for both animations suppresses the transition into the detail
                // screen.
                getActivity().overridePendingTransition(0,0);
            }
        });
    }


    private void initData() {
        mListDataSource = new BaseListLiveDataSource<BookShelfCollectionBean>() {
            @Override
            protected String getListUrl() {
                return mPresenter.getRequestUrlByIdentity();
            }

            @Override
            protected String getCacheKey() {
                // Appending the user id keeps a separate cache per account; for example, user 42
                // gets the key bookshelf/appCollectList42.
                return mPresenter.getRequestUrlByIdentity()+ UserRepository.getInstance().getUserId();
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
            public void onListNoMoreData() {

            }
            @Override
            public void onLoadError(String msg) {
                // Skips touching views once the host activity is finishing.
                if (!isActivityFinishing()) {
                    llNoData.setVisibility(View.VISIBLE);
                    LoadingUtils.endLoading(imgProgress);
                }
            }});
        mListDataSource.getListLiveData().observe(this, new Observer<BookShelfCollectionBean>() {
            @Override
            public void onChanged(@NonNull BookShelfCollectionBean data) {
                handleData(data);
            }
        });

        // Without a network or a login, no request is made and the empty-state view shows a hint
        // instead; tapping it still reloads through onClick.
        if (!NetworkUtils.isNetWorkAvailable(getActivity())){
            llNoData.setVisibility(View.VISIBLE);
            LoadingUtils.endLoading(imgProgress);
            tvNoDataHint.setText("请打开网络后重试");
            return ;
        }

        if (!UserRepository.getInstance().getLoginState()){
            llNoData.setVisibility(View.VISIBLE);
            LoadingUtils.endLoading(imgProgress);
            tvNoDataHint.setText("登录以后才能看到收藏的漫画");
            return ;
        }

        // First load; results arrive through the observer registered above and go to handleData.
        mListDataSource.onPullToRefresh();
    }

    private void handleData(@NonNull BookShelfCollectionBean data) {
        List<BookShelfCollectionBean.CollectListBean> lists = data.collectList;
        // A null or empty list returns here and leaves every view and item as it was.
        if (lists == null || lists.size() == 0) {
            return;
        }

        llNoData.setVisibility(View.GONE);
        LoadingUtils.endLoading(imgProgress);
        rcy.setVisibility(View.VISIBLE);
        // Clearing before adding treats each delivery as the complete list rather than a page to
        // append.
        mListBean.clear();

        mListBean.addAll(lists);

        mAdapter.setListData(mListBean);
        rcy.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    public void deleteCollectionCartoon(){

        // With nothing selected, no request is sent.
        if(mDeleteIdList.size() == 0){
            return;
        }
        // One id, such as 7, gives "7". For ids 7 and 9, the first step gives "7," and the loop
        // then gives "7,9,", so every id after the first is followed by a comma.
        if(mDeleteIdList.size() ==1){
            mCartoonIds = String.valueOf(mDeleteIdList.get(0));
        } else {
            mCartoonIds = String.valueOf(mDeleteIdList.get(0)).concat(",");
            for (int i = 1; i < mDeleteIdList.size(); i++) {
                mCartoonIds = mCartoonIds.concat(String.valueOf(mDeleteIdList.get(i))).concat(",");
            }
        }
        // On success the presenter calls deleteSuccend; on failure it calls showMsg.
        mPresenter.deleteCollectionCartoon(mCartoonIds);
    }


    private void selectItem(BookShelfCollectionBean.CollectListBean bean, int position) {
        mAdapter.notifyItemChanged(position);
        // A selected flag adds the id; otherwise each matching occurrence is removed from
        // mDeleteIdList.
        if(bean.deleteSelectFlag == BookShelfConstans.SELETE_YES_DELETE){
            mDeleteIdList.add(bean.id);
        } else if(mDeleteIdList != null && mDeleteIdList.size() != 0){
            for (int i = 0; i < mDeleteIdList.size(); i++) {
                if(mDeleteIdList.get(i) == bean.id){
                    mDeleteIdList.remove(i);
                }
            }
        }

        // Tells the host whether any item is now selected.
        if(mDeleteIdList.size() != 0){
            mCallBack.selectDeleteType(true);
        } else {
            mCallBack.selectDeleteType(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        if(!TextUtils.isEmpty(msg)){
            ToastUtil.toastCenter(getActivity(),msg);
        }
    }

    @Override
    public void deleteSuccend() {
        // The host is told first. Then each deleted id is dropped from mListBean, and resumeInit
        // clears the selection and leaves delete mode.
        mCallBack.deleteSuccend();
        for (int i = 0; i < mDeleteIdList.size(); i++) {
            for (int j = 0; j < mListBean.size(); j++) {
                if(mDeleteIdList.get(i) == mListBean.get(j).id){
                    mListBean.remove(j);
                }
            }
        }
        // If no items remain, the empty-state view replaces the grid.
        if(mListBean.size() ==0){
            rcy.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
        resumeInit();
    }

    @Override
    public void refreshPage(int cartoonId) {
        // Removes only the first entry with the returned id. The list is empty afterwards only if
        // that was the last item.
        for (int i = 0; i < mListBean.size(); i++) {
            if(mListBean.get(i).id == cartoonId){
                mListBean.remove(i);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        if(mListBean.size() ==0){
            llNoData.setVisibility(View.VISIBLE);
            rcy.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(BookShelfCollectionContract.Presenter presenter) {
        mPresenter = presenter;
    }

     public void deleteSelect() {
        // All three public mode methods return early while detached, since there is no activity
        // for the views to belong to.
        if(getActivity() ==null){
            return;
        }
         for (int i = 0; i < mListBean.size(); i++) {
             // Enters delete mode by flagging every entry; the selection flags are left untouched.
             mListBean.get(i).deleteFlag = BookShelfConstans.DELETE_YES;
         }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 复位状态
     */
    public void resumeInit() {
        if(getActivity() ==null){
            return;
        }
        // Clears both the selection and delete mode, so the next deleteCollectionCartoon call is a
        // no-op until something is ticked again.
        mDeleteIdList.clear();
        mCartoonIds=null;
        for (int i = 0; i < mListBean.size(); i++) {
            mListBean.get(i).deleteSelectFlag= BookShelfConstans.SELETE_NO_DELETE;
            mListBean.get(i).deleteFlag =BookShelfConstans.DELETE_NO ;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll() {
        if(getActivity() ==null){
            return;
        }
        // Clearing first keeps ids from being added twice if select-all is pressed again.
        mDeleteIdList.clear();
        for (int i = 0; i < mListBean.size(); i++) {
            // The value 1 is the "selected" value noted on deleteSelectFlag.
            mListBean.get(i).deleteSelectFlag = 1;
            mDeleteIdList.add(mListBean.get(i).id);
        }
        mAdapter.notifyDataSetChanged();

        if(mDeleteIdList.size() != 0){
            mCallBack.selectDeleteType(true);
        } else {
            mCallBack.selectDeleteType(false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BookShelfConstans.REQUEST_CODE_CARTOON_INTROD){
            if(resultCode == Activity.RESULT_OK) {
                // A missing extra yields 0, and then only an entry whose id is 0 would be removed.
                int cartoonId = data.getIntExtra("cartoon_id", 0);
                mPresenter.introdReturn(cartoonId);
            }
        }
    }


    @OnClick(R.id.ll_no_data)
    public void onClick() {
        imgProgress.setVisibility(View.VISIBLE);
        LoadingUtils.loading(imgProgress, getActivity());
        llNoData.setVisibility(View.GONE);
        mListDataSource.onPullToRefresh();
    }
}
