/*
 * Tests the cartoon intro screen, opened with a cartoon_id extra. It checks the details shown for
 * several cartoons, the switch between the detail and catalog tabs, collecting through the server,
 * and the login prompt when logged out. It also checks how reading history feeds back into the
 * start button and the read marks. Screens started by the intro are read back with nextStarted
 * after older intents are drained, and their results are fed in with receiveResult.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.misarex.manhua.activity.cartoon_introd.CartoonIntrodActivity;
import com.misarex.manhua.activity.cartoon_look.CartoonLookActivity;
import com.misarex.manhua.activity.login.LoginActivity;

import org.junit.Test;

/** J5: the cartoon intro, from its intent (extra cartoon_id) against the stub server. */
public class CartoonIntroJobTest extends JobTest {

    /**
     * Waits for both the name and the chapter count, so details and catalog have loaded before any
     * assertion.
     */
    CartoonIntrodActivity open(int cartoonId) throws Exception {
        CartoonIntrodActivity a = launch(CartoonIntrodActivity.class,
                new Intent(app, CartoonIntrodActivity.class).putExtra("cartoon_id", cartoonId));
        waitFor(() -> !text(a, R.id.tv_cartoon_name).isEmpty() && !text(a, R.id.tv_chapter).isEmpty());
        return a;
    }

    /** Chapter cells of the catalog tab marked read (orange), as "1" / "0" per chapter. */
    static String marks(Activity a) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows(a, R.id.rcy); i++) {
            // One digit per chapter row in order, so "11000" means chapters 1 and 2 of five are
            // marked read.
            s.append(drawn(row(a, R.id.rcy, i).findViewById(R.id.rl_chapter)) == R.mipmap.orange_read ? 1 : 0);
        }
        return s.toString();
    }

    private boolean collected(String uid, String name) throws Exception {
        // Checks the collection through the server's list, matching by title rather than by id.
        return post("bookshelf/appCollectList?uId=" + uid).contains(name);
    }

    @Test
    public void introShowsTwoCartoonsSwapsTabsAndCollects() throws Exception {
        login("qq-51", "阿明");
        CartoonIntrodActivity a = open(1);
        assertEquals("星海旅人", text(a, R.id.tv_cartoon_name));
        assertEquals("状态：连载", text(a, R.id.tv_cartoon_type));
        assertEquals("作者：青木", text(a, R.id.tv_author));
        assertEquals("分类：<冒险><奇幻><热血>", text(a, R.id.tv_theme));
        assertEquals("更新至 5 话2019/05/20", text(a, R.id.tv_to_update));
        assertEquals("少年驾驶旧飞船穿越星海，寻找失踪的父亲。", text(a, R.id.tv_synopsis));
        assertEquals("共5话", text(a, R.id.tv_chapter));
        assertEquals("开始阅读", text(a, R.id.tv_start_read));
        assertEquals("收藏", text(a, R.id.tv_collection));
        assertEquals(R.mipmap.collection_cartoon, drawn(a, R.id.img_collection));
        // The cover starts as the placeholder mipmap and changes once the picture loads.
        waitFor(() -> drawn(a, R.id.img_cartoon_cover) != R.mipmap.detail_test);

        // catalog tab: panels and icons swap; tapping the selected tab again changes nothing
        for (int k = 0; k < 2; k++) {
            click(a, R.id.img_cartoon_catalog);
            assertEquals(View.GONE, a.findViewById(R.id.rl_detail).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.ll_select).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.ll_catalog).getVisibility());
            assertEquals(R.mipmap.detail_no_select, drawn(a, R.id.img_cartoon_detail));
            assertEquals(R.mipmap.catalog_select_button, drawn(a, R.id.img_cartoon_catalog));
        }
        // This user has no history yet, so no chapter is marked; row 2 holds chapter 3.
        assertEquals("00000", marks(a));
        assertEquals("3", text(row(a, R.id.rcy, 2), R.id.tv_chapter));
        click(a, R.id.img_cartoon_detail);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_detail).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_select).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_catalog).getVisibility());
        assertEquals(R.mipmap.detail_select, drawn(a, R.id.img_cartoon_detail));
        assertEquals(R.mipmap.catalog_no_select_button, drawn(a, R.id.img_cartoon_catalog));

        // collect, then un-collect: label, icon and the server's collection follow
        click(a, R.id.ll_collection);
        waitFor(() -> text(a, R.id.tv_collection).equals("已收藏"));
        assertEquals(R.mipmap.have_collection, drawn(a, R.id.img_collection));
        assertTrue(collected("qq-51", "星海旅人"));
        click(a, R.id.ll_collection);
        waitFor(() -> text(a, R.id.tv_collection).equals("收藏"));
        assertEquals(R.mipmap.collection_cartoon, drawn(a, R.id.img_collection));
        assertFalse(collected("qq-51", "星海旅人"));

        // Download only shows a toast.
        click(a, R.id.ll_download);
        assertEquals("工程师熬夜开发中，敬请期待", toast());
        // closed un-collected: the caller is told which cartoon
        click(a, R.id.img_back);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result carries the cartoon id, which the bookshelf uses to drop that cartoon.
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("cartoon_id", 0));

        CartoonIntrodActivity b = open(2);
        assertEquals("猫咪咖啡馆", text(b, R.id.tv_cartoon_name));
        assertEquals("状态：完结", text(b, R.id.tv_cartoon_type));
        assertEquals("作者：小鱼", text(b, R.id.tv_author));
        assertEquals("分类：<日常><治愈><搞笑>", text(b, R.id.tv_theme));
        assertEquals("更新至 4 话2019/03/02", text(b, R.id.tv_to_update));
        assertEquals("共4话", text(b, R.id.tv_chapter));
        click(b, R.id.ll_collection);
        waitFor(() -> collected("qq-51", "猫咪咖啡馆"));
        // a new screen reads the collected state from the server; closed collected, no result
        CartoonIntrodActivity c = open(2);
        assertEquals("已收藏", text(c, R.id.tv_collection));
        click(c, R.id.img_back);
        // Closed while collected, the screen sets no result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
    }

    @Test
    public void collectingLoggedOutAsksForLogin() throws Exception {
        // Without a login, collecting is refused: a toast appears, the login screen starts, and
        // the label stays unchanged.
        CartoonIntrodActivity a = open(3);
        assertEquals("剑与少女", text(a, R.id.tv_cartoon_name));
        while (nextStarted() != null) { }
        click(a, R.id.ll_collection);
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("收藏", text(a, R.id.tv_collection));
    }

    @Test
    public void readingTurnsStartIntoContinueAndOnlyResult20Reloads() throws Exception {
        login("qq-52", "阿红");
        String userId = com.misarex.manhua.activity.main.user.UserRepository.getInstance().getUserId();
        CartoonIntrodActivity a = open(1);
        while (nextStarted() != null) { }
        click(a, R.id.ll_start_read);
        Intent read = nextStarted();
        assertEquals(CartoonLookActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(1, read.getIntExtra("cartoon_id", 0));
        // With no history, start passes no chapter, and the reader then records chapter 101.
        assertNull(read.getStringExtra("cartoon_catalog_id"));

        // the reader shows chapter 1, then the next one; it returns 20
        CartoonLookActivity r = launch(CartoonLookActivity.class, read);
        // The reader saves history itself: opening it records 101 and the next-chapter button
        // records 102.
        waitFor(() -> post("bookshelf/appHistoryList?userId=" + userId).contains("\"historyChapterId\":101"));
        click(r, R.id.tv_next_chapter);
        waitFor(() -> post("bookshelf/appHistoryList?userId=" + userId).contains("\"historyChapterId\":102"));
        click(r, R.id.img_back);
        shadowOf(a).receiveResult(read, shadowOf(r).getResultCode(), null);
        click(a, R.id.img_cartoon_catalog);
        // After the reload, the start button reads continue and chapters 1 and 2 are marked.
        waitFor(() -> text(a, R.id.tv_start_read).equals("继续阅读") && marks(a).equals("11000"));

        click(a, R.id.ll_start_read);
        // Continue now passes the last chapter read, 102.
        assertEquals("102", nextStarted().getStringExtra("cartoon_catalog_id"));

        // the server changes; a result other than 20 does not reload, 20 does
        post("recommend/saveHistory?userId=" + userId + "&cartoonId=1&chapterId=104");
        shadowOf(a).receiveResult(read, Activity.RESULT_OK, null);
        // A fixed wait, since the check is that no reload happens: the marks stay 11000 although
        // the server now also holds 104.
        settle(500);
        assertEquals("11000", marks(a));
        shadowOf(a).receiveResult(read, 20, null);
        // Result 20 reloads, so chapter 4 is marked too (11010), and continue then passes 104.
        waitFor(() -> marks(a).equals("11010"));
        click(a, R.id.ll_start_read);
        assertEquals("104", nextStarted().getStringExtra("cartoon_catalog_id"));
        assertNotEquals(0, rows(a, R.id.rcy));
    }
}
