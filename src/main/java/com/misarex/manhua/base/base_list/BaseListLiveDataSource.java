/*
 * Loads a paged list from a server with Retrofit, turns each JSON reply into the subclass's result
 * type with Gson and publishes it through a LiveData. Subclasses supply the URL, query params,
 * cache key and whether page 1 may be cached. A refresh resets the counter to the first page and
 * requests it; a load-more bumps the counter, reads the cache on a worker thread when the counter
 * is on page 1, then requests. The refreshing flag, current call and page counter are shared by
 * these entry points and the async callback, which reports errors and the end of the list to an
 * optional listener.
 */
package com.misarex.manhua.base.base_list;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.AsyncTask;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.misarex.manhua.MyApplication;
import com.misarex.manhua.base.BaseListBean;
import com.misarex.manhua.net.RequestUtils;
import com.misarex.manhua.util.ACache;
import com.misarex.manhua.util.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseListLiveDataSource<ResultType extends BaseListBean>
        implements IBaseListDataSource<ResultType> {
    /**
     * Pages are counted from 1, and the counter never goes below this.
     */
    public static final int FIRST_PAGE = 1;
    private MutableLiveData<ResultType> mListLiveData = new MutableLiveData<>();
    /**
     * Kept so that a refresh can cancel the request still in flight.
     */
    private Call<ResponseBody> mCall;
    private IListLoadStatusListener mLoadStatusListener;
    private int mCurrentPage = FIRST_PAGE;
    /**
     * True from the start of a request until its callback runs; while set, new network loads and
     * load-more are refused.
     */
    private boolean mIsRefreshing;
    private ACache mAcache;
    private BaseListApi mApi;
    private int mPageSize;
    /**
     * Stays 0 until a reply carries a pageBean, so the end-of-list guard in onPullToLoadMore
     * cannot stop pulls before then.
     */
    private int mTotalPage;

    /**
     * Both the cache and the service are built from the application context, so the instance holds
     * no reference to a screen.
     */
    protected BaseListLiveDataSource() {
        mAcache = ACache.get(MyApplication.getContext());
        mApi = RequestUtils.createService(BaseListApi.class);
    }

    /**
     * 是否可以缓存
     *
     * @return
     */
    protected abstract boolean isCacheable();

    /**
     * 列表请求的地址
     */
    protected abstract String getListUrl();

    /**
     * 缓存使用的键
     */
    protected abstract String getCacheKey();

    /**
     * 具体请求的参数所有继承方都需要实现
     *
     * @return
     */
    protected abstract Map<String, String> getQueryParams();

    @Override
    public LiveData<ResultType> getListLiveData() {
        return mListLiveData;
    }

    /**
     * 下拉刷新
     */
    public void onPullToRefresh() {
        // The counter is reset before the request is built, so the new request and the page-1
        // cache rule both see the first page.
        mCurrentPage = FIRST_PAGE;
        if (mIsRefreshing) {
            if (mCall != null) {
                mCall.cancel();
            }
            // Clearing the flag after the cancel lets loadFromNet start again at once instead of
            // returning early.
            mIsRefreshing = false;
        }
        loadFromNet();
    }

    /**
     * 上拉加载更多
     */
    public void onPullToLoadMore() {
        // Example: with pageTotal 3 and page 3 shown, further pulls do nothing; a request still
        // running also blocks them.
        if (mCurrentPage == mTotalPage) return;
        if (mIsRefreshing) return;
        mCurrentPage++;
        loadData();
    }

    /**
     * 获取当前页
     *
     * @return
     */
    public int getCurrentPage() {
        return mCurrentPage;
    }

    /**
     * 设置列表回调监听
     *
     * @param listener
     */
    public void setListLoadStatusListener(IListLoadStatusListener listener) {
        this.mLoadStatusListener = listener;
    }

    @Override
    public boolean isFirstPage() {
        return mCurrentPage == FIRST_PAGE;
    }

    @Override
    @WorkerThread
    public void loadCacheData() {
        // This lookup needs the concrete subclass to extend this class directly with a real type
        // argument; otherwise the cast fails or the argument is not a class Gson can build.
        Type[] actualTypeArguments = ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments();
        String json = mAcache.getAsString(getCacheKey());
        // When nothing is cached, json is null, Gson returns null and nothing is posted.
        ResultType bean = new Gson().fromJson(json, actualTypeArguments[0]);
        if (bean != null) {
            mListLiveData.postValue(bean);
        }
    }

    @Override
    public void saveDataToCache(String data) {
        mAcache.put(getCacheKey(), data);
    }

    @Override
    public boolean isHasCache() {
        // A null key or an empty stored string both count as no cache.
        if (getCacheKey() != null) {
            String cacheString = mAcache.getAsString(getCacheKey());
            return !TextUtils.isEmpty(cacheString);
        } else {
            return false;
        }
    }

    @Override
    public void loadFromNet() {
        // Only one request runs at a time; a second call while one is pending is ignored.
        if (mIsRefreshing) return;
        mIsRefreshing = true;
        // The URL and params are read fresh for each request, after the page counter has already
        // been changed.
        mCall = mApi.getListData(getListUrl(), getQueryParams());
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                // The flag is cleared before parsing, so a reply that fails to parse still leaves
                // later loads free to run.
                mIsRefreshing = false;
                // A non-success HTTP status brings no body: it ends like a failed request.
                if (body == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                try {
                    String json = body.string();
                    Type[] actualTypeArguments = ((ParameterizedType) BaseListLiveDataSource.this.getClass()
                            .getGenericSuperclass()).getActualTypeArguments();
                    ResultType bean = new Gson().fromJson(json, actualTypeArguments[0]);
                    if (bean == null) return;
                    if (bean.pageBean != null) {
                        mTotalPage = bean.pageBean.pageTotal;
                    }
                    // Example: pageTotal 3 on a page-3 reply fires onListNoMoreData, and a
                    // successful bean is still posted below.
                    if (bean.pageBean != null && mCurrentPage == mTotalPage && mLoadStatusListener != null) {
                        mLoadStatusListener.onListNoMoreData();
                    }
                    if (bean.isSucceed()) {
                        // Only a successful page 1 becomes the cache, so an error reply never
                        // replaces a good list.
                        if (isCacheable() && mCurrentPage == FIRST_PAGE) {
                            saveDataToCache(json);
                        }
                        mListLiveData.postValue(bean);
                    } else if (mLoadStatusListener != null) {
                        // The server's "page out of range" message is treated as the end of the
                        // list, not as an error.
                        if ("输入页码超出范围".equals(bean.message)) {
                            mLoadStatusListener.onListNoMoreData();
                        } else {
                            mLoadStatusListener.onLoadError(bean.message);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the body or parsing it reports the fixed "data
                    // error" text.
                    if (mLoadStatusListener != null) {
                        mLoadStatusListener.onLoadError("数据错误");
                    }
                    LogUtils.e("request result", "result get failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Calls cancelled by a refresh end here too: they stay silent and leave the flag
                // and the page to the refresh's own request.
                if (call.isCanceled()) return;
                mIsRefreshing = false;
                // A failed load-more asks for the same page again on the next pull.
                if (mCurrentPage > FIRST_PAGE) {
                    // Example: if page 3 fails, the counter goes back to 2, so the next load-more
                    // asks for page 3 again.
                    mCurrentPage--;
                }
                if (mLoadStatusListener != null)
                    mLoadStatusListener.onLoadError("云朵的服务器开小差了");
            }
        });
    }

    /**
     * 先读取缓存，然后去网络获取最新数据
     */
    @MainThread
    private void loadData() {
        // The cache is read off the main thread, while the network request below starts at once;
        // either result may be posted first.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (isCacheable() && mCurrentPage == FIRST_PAGE) {
                    loadCacheData();
                }
            }
        });
        loadFromNet();
    }
}
