/*
 * Shows a cartoon's chapter list in a four-column grid and tells the hosting activity which
 * chapter was tapped. Setup runs in a fixed order. initView reads the cartoon id and builds the
 * adapter. initPresenter creates the presenter, which sets mPresenter through setPresenter.
 * initData then hands the id to the presenter and builds a cached list source whose path and query
 * come from it. Each list result updates the chapter-count label and appends its chapters to
 * mListBean, the list that backs the adapter.
 */
package com.misarex.manhua.activity.cartoon_look.cartoon_catalog;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.cartoon_introd.CartoonIndrodChapterBean;
import com.misarex.manhua.activity.cartoon_look.FragmentSelectCataLogCallBack;
import com.misarex.manhua.activity.cartoon_look.cartoon_catalog.adapter.CartoonCatalogAdapter;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseFragment;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.base_list.BaseListLiveDataSource;
import com.misarex.manhua.base.base_list.IListLoadStatusListener;
import com.misarex.manhua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartoonCatalogFragment extends BaseFragment implements CartoonCatalogContract.View {
    @BindView(R.id.tv_all_cata)
    TextView tvAllCata;
    @BindView(R.id.rcy)
    RecyclerView rcy;

    private CartoonCatalogContract.Presenter mPresenter;
    private BaseListLiveDataSource<CartoonIndrodChapterBean> mListDataSource;
    private CartoonCatalogAdapter mAdapter;

    /**
     * This list grows with every result delivered to handleData and is the list the adapter shows.
     */
    private List<CartoonIndrodChapterBean.DirectoryBean> mListBean = new ArrayList<>();
    private int mCartoonId;

    public static CartoonCatalogFragment newInstance() {


        Bundle args = new Bundle();

        CartoonCatalogFragment fragment = new CartoonCatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cartoon_catalog;
    }

    @Override
    protected void onInitData(@Nullable Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        initView();
        initPresenter();
        initData();
    }

    private void initView() {
        // initView must run before initData, which passes this id on to the presenter.
        mCartoonId = getArguments().getInt("cartoon_id");
        mAdapter = new CartoonCatalogAdapter();
        // The grid uses four vertical columns. The adapter is attached only in handleData, once
        // data arrives.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rcy.setLayoutManager(staggeredGridLayoutManager);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CartoonIndrodChapterBean.DirectoryBean>() {
            @Override
            public void onItemClick(CartoonIndrodChapterBean.DirectoryBean item, int position) {

                // Clicks are dropped when the host activity does not implement the callback. Only
                // the chapter id is passed on.
                if (getActivity() instanceof FragmentSelectCataLogCallBack) {
                    ((FragmentSelectCataLogCallBack) getActivity()).selectCataLogCall(item.chapterId);
                }

            }
        });
    }

    private void initData() {


        // The id must reach the presenter before the source queries it, and mPresenter is non-null
        // only after initPresenter.
        mPresenter.setCartoonId(mCartoonId);
        mListDataSource = new BaseListLiveDataSource<CartoonIndrodChapterBean>() {
            @Override
            protected String getListUrl() {
                return mPresenter.getRequestUrlByIdentity();
            }

            @Override
            protected String getCacheKey() {
                // The user id is appended to the path so each user gets a separate cache entry,
                // for example "recommend/appChapterId" followed by that id.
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
            public void onListNoMoreData() {

            }

            @Override
            public void onLoadError(String error) {
                ToastUtil.toastCenter(getActivity(), error);
            }
        });

        // With the fragment as lifecycle owner, results are delivered only while it is started,
        // and the observer is removed when the fragment is destroyed.
        mListDataSource.getListLiveData().observe(this, new Observer<CartoonIndrodChapterBean>() {
            @Override
            public void onChanged(@NonNull CartoonIndrodChapterBean cartoonIndrodChapterBean) {

                handleData(cartoonIndrodChapterBean);

            }
        });

        // Starts the first load; nothing is listed until it delivers.
        mListDataSource.onPullToRefresh();

    }


    private void handleData(@NonNull CartoonIndrodChapterBean cartoonIndrodChapterBean) {
        List<CartoonIndrodChapterBean.DirectoryBean> directoryBeans = cartoonIndrodChapterBean.directory;
        // The label is set before the null check, so a result without chapters still updates the
        // count. A count of 120 gives 全部章节(120).
        tvAllCata.setText("全部章节".concat("(").concat(String.valueOf(cartoonIndrodChapterBean.pageBean.count)).concat(")"));
        if (directoryBeans == null) return;

        mListBean.addAll(directoryBeans);


        // The same growing list object is handed over and the adapter is attached on each result,
        // then redrawn in full.
        mAdapter.setListData(mListBean);
        rcy.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void setPresenter(CartoonCatalogContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private void initPresenter() {
        // the presenter registers itself through setPresenter
        new CartoonCatalogPresenter(this);
        mPresenter.start();
    }
}
