/*
 * Drives a paged community post list against the test server and records, in order, every listener
 * and observer callback it fires. Page data is recorded as "posts N", the end of the list as "end"
 * and failures as "error msg". Each test pulls to refresh or to load more, then waits until the
 * whole recorded sequence equals an expected list. Because the sequence is compared whole, both
 * the order and the number of callbacks matter.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;

import com.misarex.manhua.activity.community_list.CommunityListBean;
import com.misarex.manhua.base.base_list.BaseListLiveDataSource;
import com.misarex.manhua.base.base_list.IListLoadStatusListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The paged list loading that the list screens rest on: pages, the last page, failures, the cache. */
public class ListDataSourceTest extends JobTest {

    /**
     * Written by the listener and the observer alike, and compared as a whole list, so one extra
     * or reordered event keeps a wait from ever succeeding.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Read on every request through getListUrl, so reassigning it points later loads of an already
     * built source at another endpoint.
     */
    private String url = "postManage/appPostList";

    /** The community's list, two posts a page, asked from start = (page - 1) * 2. */
    private BaseListLiveDataSource<CommunityListBean> source() {
        BaseListLiveDataSource<CommunityListBean> source = new BaseListLiveDataSource<CommunityListBean>() {
            @Override
            protected String getListUrl() {
                return url;
            }

            @Override
            protected String getCacheKey() {
                return "list-test/" + server.baseUrl();
            }

            @Override
            protected Map<String, String> getQueryParams() {
                // Page 1 asks start 0 and page 2 asks start 2, which is two posts a page.
                return Collections.singletonMap("start", String.valueOf((getCurrentPage() - 1) * 2));
            }

            @Override
            protected boolean isCacheable() {
                return true;
            }
        };
        source.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                events.add("end");
            }

            @Override
            public void onLoadError(String msg) {
                events.add("error " + msg);
            }
        });
        // A reply whose post list is null is recorded as "posts none" instead of throwing.
        source.getListLiveData().observeForever(bean -> events.add("posts " + (bean.post == null ? "none" : bean.post.size())));
        return source;
    }

    private void until(String... seen) throws Exception {
        // Waits for exact equality, not a prefix, so callbacks still arriving after the expected
        // ones make the wait fail.
        waitFor(() -> events.equals(Arrays.asList(seen)));
    }

    @Test
    public void loadsPagesUntilTheLastThenAsksNoMore() throws Exception {
        BaseListLiveDataSource<CommunityListBean> source = source();
        source.onPullToRefresh();
        until("posts 2");
        source.onPullToLoadMore();
        // The second page yields one post, and the end notice is recorded before that page's data.
        until("posts 2", "end", "posts 1");
        // After the end is reached, a further load-more must send no request, so the server's call
        // count is the same after a pause.
        int asked = server.calls().size();
        source.onPullToLoadMore();
        settle(300);
        assertEquals(asked, server.calls().size());
    }

    @Test
    public void failuresAreReportedAndTheFailedPageIsAskedAgain() throws Exception {
        BaseListLiveDataSource<CommunityListBean> source = source();
        source.onPullToRefresh();
        until("posts 2");
        server.stop();
        source.onPullToLoadMore();
        until("posts 2", "error 云朵的服务器开小差了");
        // The failed load leaves the page at 1, so the next load-more asks page 2 again.
        assertEquals(1, source.getCurrentPage());

        // A non-success HTTP status (404 for an unknown path) is a failure too.
        events.clear();
        reseed(seed -> { });
        url = "postManage/noSuchList";
        source().onPullToRefresh();
        until("error 云朵的服务器开小差了");
    }

    @Test
    public void anErrorReplyLeavesTheCachedList() throws Exception {
        BaseListLiveDataSource<CommunityListBean> source = source();
        source.onPullToRefresh();
        until("posts 2");
        // The same source now asks another endpoint; its error reply is reported, but the posts
        // shown before are kept, and loadCacheData replays the cached two posts.
        url = "bookshelf/appCollectList";
        source.onPullToRefresh();
        until("posts 2", "error 请先登录");
        source.loadCacheData();
        until("posts 2", "error 请先登录", "posts 2");
    }
}
