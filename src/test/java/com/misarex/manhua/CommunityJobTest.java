/*
 * Drives the community list screen against the test server through JobTest's helpers. Each test
 * opens the list, waits until the loading cover is GONE, then acts by clicks or synthetic drags.
 * It checks both the rendered post and the server's state, read back with direct POSTs. shown()
 * joins the first row's fields into one string, so a whole post is compared in a single assertion.
 * Tests that act as a user call login before open.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misarex.manhua.activity.community_list.CommunityListActivity;
import com.misarex.manhua.activity.login.LoginActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhihu.matisse.ui.MatisseActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** J8: the community list, one post at a time. */
public class CommunityJobTest extends JobTest {

    /**
     * Set by open, or by a direct launch, and read by every helper below, so one of those must run
     * before text, shown, pull, next or icon.
     */
    private CommunityListActivity list;

    /**
     * Launches the screen and idles the main looper until the loading cover is GONE, which is the
     * cue these tests use for a post being on screen; waitFor fails after ten seconds if the cover
     * never goes.
     */
    private CommunityListActivity open() throws Exception {
        list = launch(CommunityListActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewById(R.id.ll_loading).getVisibility() == View.GONE;
            }
        });
        return list;
    }

    private String text(int id) {
        return text(list, id);
    }

    /** The post shown: "topic|text|name|likes|shares|pictures". */
    private String shown() {
        // The text views are looked up from the activity root, which returns the first match in
        // the tree, so the row read here is the first child of the list.
        RecyclerView rcy = list.findViewById(R.id.rcy);
        // The picture count is the number of child views in the row's ll_img container, e.g. 2 for
        // the first seeded post.
        int pictures = ((ViewGroup) rcy.getChildAt(0).findViewById(R.id.ll_img)).getChildCount();
        return text(R.id.tv_topic) + "|" + text(R.id.tv_content) + "|" + text(R.id.tv_name) + "|"
                + text(R.id.tv_collection_num) + "|" + text(R.id.tv_share_num) + "|" + pictures;
    }

    /** Drags across the pull layout by dx pixels (negative: leftwards, a pull at the right edge) and waits for the answer. */
    private void pull(float dx) throws Exception {
        View layout = list.findViewById(R.id.smart_layout);
        long t = SystemClock.uptimeMillis();
        // The touch starts at the layout's centre, so the drag ends dx pixels to the side of it.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE events 10 ms apart cover dx in equal steps, e.g. -60, -120 … -600 for dx =
        // -600, so the layout sees a drag rather than a tap.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        // UP lands at 120 ms, 20 ms after the last move, at the full offset.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y, 0));
        // idleFor advances the looper clock by 400 ms, so the release animation and any delayed
        // callbacks run before the caller looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Pulls, then the post shown once the loading cover is gone. */
    private String next(float dx) throws Exception {
        pull(dx);
        // Unlike pull this waits for the cover to go, so it fails after ten seconds if the pull
        // loads nothing; the edge cases below use pull and settle instead.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewById(R.id.ll_loading).getVisibility() == View.GONE;
            }
        });
        return shown();
    }

    /**
     * Polls the server, not the screen: the POST is repeated on each looper idle until its answer
     * contains part, which covers writes the app sends asynchronously.
     */
    private void untilServer(final String path, final String part) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return post(path).contains(part);
            }
        });
    }

    /**
     * Passes uId so per-user fields such as collectFlag are reported for that user; returns the
     * first post on page one.
     */
    private JsonObject firstPost(String uid) throws Exception {
        return JsonParser.parseString(post("postManage/appPostList?start=1&uId=" + uid)).getAsJsonObject()
                .getAsJsonArray("post").get(0).getAsJsonObject();
    }

    /**
     * The resource the collect icon was built from, read through JobTest.drawn.
     */
    private int icon() {
        return drawn(list, R.id.img_collection);
    }

    @Test
    public void likesSharesAndOpensThePicker() throws Exception {
        login("qq-7", "七七");
        open();
        // The seeded first post: topic, text, @name, 12 collects, 3 shares, 2 pictures.
        assertEquals("#我要上王者#|今天终于上王者了！|@阿狸|12|3|2", shown());

        // A collect click raises the count from 12 to 13, switches the icon and sets collectFlag
        // to 1 on the server; the second click reverses all three.
        click(list, R.id.ll_collection);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.tv_collection_num).equals("13");
            }
        });
        assertEquals(R.mipmap.collection, icon());
        assertEquals("已收藏", toast());
        assertEquals(1, firstPost("qq-7").get("collectFlag").getAsInt());
        click(list, R.id.ll_collection);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.tv_collection_num).equals("12");
            }
        });
        assertEquals(R.mipmap.collection_no, icon());
        assertEquals(0, firstPost("qq-7").get("collectFlag").getAsInt());

        // Per the asserts the share panel sits at translationY 0 when shown and 180 when hidden;
        // each 300 ms idle lets the slide finish.
        View panel = list.findViewById(R.id.ll_share_bottom);
        click(list, R.id.img_share);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, panel.getTranslationY(), 0.1f);
        ((RecyclerView) list.findViewById(R.id.rcy)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(180f, panel.getTranslationY(), 0.1f);

        // Clears the recorded share actions so only the four clicks below are counted.
        ShareAction.clearShared();
        // Clicked in the order QQ, WeChat, QZone, WeChat circle, which the platform list below
        // must match; each share carries the post's long picture URL.
        for (int id : new int[]{R.id.ll_share_qq, R.id.ll_weixin_share, R.id.ll_qqzone_share, R.id.ll_weixinc_share}) {
            click(list, id);
        }
        settle(200);
        assertEquals("分享成功", toast());
        String longPic = server.baseUrl() + "img/long_1.png";
        assertEquals(4, ShareAction.getShared().size());
        for (ShareAction s : ShareAction.getShared()) {
            assertEquals(longPic, s.getMedia().toUrl());
        }
        assertEquals(Arrays.asList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE),
                Arrays.asList(ShareAction.getShared().get(0).getPlatform(), ShareAction.getShared().get(1).getPlatform(),
                        ShareAction.getShared().get(2).getPlatform(), ShareAction.getShared().get(3).getPlatform()));
        // The share count reaches 7: the seeded 3 plus these 4.
        untilServer("postManage/appPostList?start=1", "\"share\":7,");
        // Sharing completes task 4 (daily) and task 2 (novice): both are now claimable.
        untilServer("setting/dailyTask?userId=qq-7", "{\"id\":4,\"status\":2,");
        untilServer("setting/noviceTask?userId=qq-7", "{\"id\":2,\"status\":2,");

        // Release starts the picker for a result with request code 15.
        click(list, R.id.img_release);
        ShadowActivity.IntentForResult picker = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(15, picker.requestCode);
    }

    @Test
    public void pagesFromTheStartOffsetAndStopsAtTheEdges() throws Exception {
        // No login: paging works logged out.
        open();
        // A rightward pull on the first post leaves the first post shown.
        assertEquals("#我要上王者#|今天终于上王者了！|@阿狸|12|3|2", next(600));
        // Each leftward pull moves to the next post.
        assertEquals("#我们会有猫的#|楼下的橘猫又胖了。|@布丁|30|8|1", next(-600));
        // Post 3 is not on the first page (two posts a page): it comes only from start=2.
        assertEquals("#cosplay#|周末漫展的新衣服。|@小满|5|1|3", next(-600));
        // Past the last post the server has no more (start=3), asked twice: the loading cover
        // stays until a pull back, which shows the post before the last.
        pull(-600);
        // settle, not next: the cover stays VISIBLE here, so next would time out.
        settle(300);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_loading).getVisibility());
        pull(-600);
        settle(300);
        // Each rightward pull steps back one post, down to the first.
        assertEquals("#我们会有猫的#|楼下的橘猫又胖了。|@布丁|30|8|1", next(600));
        next(600);
        assertEquals("#我要上王者#|今天终于上王者了！|@阿狸|12|3|2", next(600));
    }

    @Test
    public void anEmptyFeedKeepsTheScreen() throws Exception {
        // The seed's posts are replaced by an empty array, and the server restarts with it before
        // the list is launched.
        reseed(seed -> seed.add("posts", new JsonArray()));
        list = launch(CommunityListActivity.class);
        // A fixed settle instead of open, since the cover never goes and open would time out.
        settle(500);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_loading).getVisibility());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rcy)).getChildCount());
    }

    @Test
    public void loggedOutLikeAndReleaseSendToLogin() throws Exception {
        open();
        // Logged out, both clicks only toast and start LoginActivity; nothing else is started.
        click(list, R.id.ll_collection);
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The count on screen stays at 12 after the refused collect.
        assertEquals("12", text(R.id.tv_collection_num));
        click(list, R.id.img_release);
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
        settle(300);
        // After a settle the server's like count is still 12, so no collect request went out.
        assertEquals(12, firstPost("x").get("like").getAsInt());
    }
}
