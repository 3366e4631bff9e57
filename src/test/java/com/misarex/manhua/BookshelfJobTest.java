/*
 * Drives the bookshelf screen through its collection and history tabs. Each test logs in or stays
 * logged out, seeds collections and history with POSTs, opens the activity, and checks rows, icons
 * and visibilities. Deletions are then confirmed by asking the server for its list again. The
 * private helpers all read the field shelf, so open() must run before any of them. A tab is found
 * by its frame id, and its rows through the RecyclerView R.id.rcy inside that frame.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misarex.manhua.activity.book_shelf.BookShelfActivity;
import com.misarex.manhua.activity.cartoon_introd.CartoonIntrodActivity;
import com.misarex.manhua.activity.cartoon_look.CartoonLookActivity;
import com.misarex.manhua.activity.main.user.UserRepository;

import java.time.Duration;

import org.junit.Test;

/** J7: the bookshelf with its collection and history tabs, against the stub server. */
public class BookshelfJobTest extends JobTest {

    /**
     * Set by open(); every helper below reads the screen launched last.
     */
    private BookShelfActivity shelf;

    private View tab(int frame) {
        return shelf.findViewById(frame);
    }

    private RecyclerView list(int frame) {
        return tab(frame).findViewById(R.id.rcy);
    }

    /**
     * getChildAt counts attached row views, so i is a position on screen, not an adapter position.
     */
    private View item(int frame, int i) {
        return list(frame).getChildAt(i);
    }

    /**
     * Counts attached rows, so it reads 0 until the list has loaded and been laid out; the tests
     * poll it with waitFor.
     */
    private int count(int frame) {
        return list(frame).getChildCount();
    }

    private int shown(int id) {
        return shelf.findViewById(id).getVisibility();
    }

    /** Visibility of a view in every row of the tab, e.g. "0,0" for two VISIBLE ones. */
    private String inRows(int frame, int id) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count(frame); i++) {
            // Values are Android's visibility codes: 0 VISIBLE, 4 INVISIBLE, 8 GONE. The comma
            // goes before every value but the first.
            s.append(i > 0 ? "," : "").append(item(frame, i).findViewById(id).getVisibility());
        }
        return s.toString();
    }

    private BookShelfActivity open() throws Exception {
        shelf = launch(BookShelfActivity.class);
        return shelf;
    }

    /**
     * performClick only runs the listener; idling the main looper for 100 ms lets posted UI work
     * run before the next check.
     */
    private void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Taps the marker of each given row, which toggles its selection, then presses the shared
     * delete button. With no rows it presses delete with nothing selected.
     */
    private void delete(int frame, int... rows) {
        for (int i : rows) {
            tap(item(frame, i).findViewById(R.id.rl_delete_collection));
        }
        click(shelf, R.id.img_delete);
    }

    @Test
    public void loggedOutShowsHints() throws Exception {
        // Logged out, the collection hint is checked right after opening, while the history tab's
        // empty view needs a waitFor before it shows.
        open();
        int collection = R.id.frame_collection;
        assertEquals("登录以后才能看到收藏的漫画", text(tab(collection), R.id.tv_no_data_hint));
        assertEquals(View.VISIBLE, tab(collection).findViewById(R.id.ll_no_data).getVisibility());
        View history = tab(R.id.frame_histroy);
        waitFor(() -> history.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("暂无历史记录可查看", text(history, R.id.tv_no_data_hint));
    }

    @Test
    public void collectionShowsCartoonsAndBatchDeletes() throws Exception {
        // Chapter ids are the cartoon id times 100 plus the chapter number, so history 102 for
        // cartoon 1 shows 2/5 and history 305 for cartoon 3 shows 5/5. Cartoon 2 has no history
        // and shows as unread.
        login("qq-71", "阿青");
        String userId = UserRepository.getInstance().getUserId();
        for (int id = 1; id <= 3; id++) {
            post("recommend/collectCartoon?uId=qq-71&flag=1&cartoonId=" + id);
        }
        post("recommend/saveHistory?cartoonId=1&chapterId=102&userId=" + userId);
        post("recommend/saveHistory?cartoonId=3&chapterId=305&userId=" + userId);
        int f = R.id.frame_collection;
        open();
        // Rows come newest collection first, so cartoon 3 is row 0 and cartoon 1 is row 2.
        waitFor(() -> count(f) == 3);
        assertEquals(View.GONE, tab(f).findViewById(R.id.img_progress).getVisibility());
        String[][] want = {{"剑与少女", "5/5话"}, {"猫咪咖啡馆", "未看/4话"}, {"星海旅人", "2/5话"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(want[i][0], text(item(f, i), R.id.tv_cartoon_name));
            assertEquals(want[i][1], text(item(f, i), R.id.tv_look_seek));
        }
        // Row 0, cartoon 3, is read to its last chapter, so only its update hint is INVISIBLE (4).
        assertEquals("4,0,0", inRows(f, R.id.img_update_hint));
        // The cover starts as the placeholder mipmap and changes once the picture loads.
        waitFor(() -> drawn(item(f, 0).findViewById(R.id.img_cartoon)) != R.mipmap.collection_place);

        // Batch delete swaps the bottom bars and shows every row's marker (0 = VISIBLE).
        click(shelf, R.id.img_batch_delete);
        assertEquals(View.VISIBLE, shown(R.id.ll_delete));
        assertEquals(View.INVISIBLE, shown(R.id.rl_bookshelf));
        assertEquals("0,0,0", inRows(f, R.id.rl_delete_collection));
        // delete with nothing selected sends nothing (an answer would end delete mode)
        delete(f);
        // A fixed wait, since the check is that nothing happens; the server's count of 3 then
        // shows that no delete request went out.
        settle(300);
        assertEquals(View.VISIBLE, shown(R.id.ll_delete));
        assertTrue(post("bookshelf/appCollectList?userId=" + userId).contains("\"count\":3"));
        // select, un-select, select: the delete icon follows; then delete the one selected
        tap(item(f, 1).findViewById(R.id.rl_delete_collection));
        assertEquals(R.mipmap.select_delete, drawn(shelf, R.id.img_delete));
        assertEquals(R.mipmap.select_cartoon, drawn(item(f, 1).findViewById(R.id.img_delete_sign)));
        tap(item(f, 1).findViewById(R.id.rl_delete_collection));
        // After the second tap nothing is selected, so the icon is back to its not-selected form;
        // delete(f, 1) then selects row 1 again before deleting.
        assertEquals(R.mipmap.select_no_delete, drawn(shelf, R.id.img_delete));
        delete(f, 1);
        // The middle row goes and the former row 2 moves up to index 1. A finished delete ends
        // delete mode, hiding every marker (8 = GONE).
        waitFor(() -> count(f) == 2);
        assertFalse(post("bookshelf/appCollectList?userId=" + userId).contains("猫咪咖啡馆"));
        assertEquals("星海旅人", text(item(f, 1), R.id.tv_cartoon_name));
        assertEquals(View.INVISIBLE, shown(R.id.ll_delete));
        assertEquals(View.VISIBLE, shown(R.id.rl_bookshelf));
        assertEquals("8,8", inRows(f, R.id.rl_delete_collection));

        // complete leaves delete mode and drops the selection
        click(shelf, R.id.img_batch_delete);
        tap(item(f, 0).findViewById(R.id.rl_delete_collection));
        click(shelf, R.id.img_complete);
        assertEquals(View.INVISIBLE, shown(R.id.ll_delete));
        assertEquals("8,8", inRows(f, R.id.rl_delete_collection));
        click(shelf, R.id.img_batch_delete);
        // Entering delete mode again shows that the earlier pick was dropped.
        assertEquals(R.mipmap.select_no_cartoon, drawn(item(f, 0).findViewById(R.id.img_delete_sign)));

        // select all, delete: the server's collection and the list are empty
        click(shelf, R.id.img_select_all);
        assertEquals(R.mipmap.select_cartoon, drawn(item(f, 1).findViewById(R.id.img_delete_sign)));
        click(shelf, R.id.img_delete);
        waitFor(() -> tab(f).findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // Once the list is empty, the list view is GONE and the empty-state view replaces it.
        assertEquals(View.GONE, list(f).getVisibility());
        assertTrue(post("bookshelf/appCollectList?userId=" + userId).contains("\"count\":0"));
    }

    @Test
    public void cartoonCollectedInIntroShowsAndLeavesWhenUncollected() throws Exception {
        // Cartoon 2 is collected through the server and cartoon 1 through the intro screen, so the
        // shelf lists both, with cartoon 1 first as the newer entry and unread.
        login("qq-72", "阿紫");
        post("recommend/collectCartoon?uId=qq-72&flag=1&cartoonId=2");
        CartoonIntrodActivity intro = launch(CartoonIntrodActivity.class,
                new Intent(app, CartoonIntrodActivity.class).putExtra("cartoon_id", 1));
        waitFor(() -> !text(intro, R.id.tv_cartoon_name).isEmpty());
        click(intro, R.id.ll_collection);
        waitFor(() -> text(intro, R.id.tv_collection).equals("已收藏"));
        click(intro, R.id.img_back);

        int f = R.id.frame_collection;
        open();
        waitFor(() -> count(f) == 2);
        assertEquals("星海旅人", text(item(f, 0), R.id.tv_cartoon_name));
        assertEquals("未看/5话", text(item(f, 0), R.id.tv_look_seek));
        // Drains earlier started intents so that the next nextStarted call returns the one fired
        // by the row click.
        while (nextStarted() != null) { }
        item(f, 0).performClick();
        Intent opened = nextStarted();
        assertEquals(CartoonIntrodActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("cartoon_id", 0));

        // Launching with the very intent the shelf sent lets the later receiveResult match that
        // request.
        CartoonIntrodActivity again = launch(CartoonIntrodActivity.class, opened);
        waitFor(() -> text(again, R.id.tv_collection).equals("已收藏"));
        click(again, R.id.ll_collection);
        waitFor(() -> text(again, R.id.tv_collection).equals("收藏"));
        click(again, R.id.img_back);
        // The intro was closed un-collected, so it returns RESULT_OK with the cartoon id; handed
        // that result, the shelf drops the row, leaving cartoon 2.
        shadowOf(shelf).receiveResult(opened, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        waitFor(() -> count(f) == 1);
        assertEquals("猫咪咖啡馆", text(item(f, 0), R.id.tv_cartoon_name));
    }

    @Test
    public void historyContinuesReadingAndDeletes() throws Exception {
        // History is saved for cartoon 1 and then cartoon 3, so cartoon 3 is the newer entry and
        // lists first.
        login("qq-73", "阿白");
        String userId = UserRepository.getInstance().getUserId();
        post("recommend/saveHistory?cartoonId=1&chapterId=102&userId=" + userId);
        post("recommend/saveHistory?cartoonId=3&chapterId=305&userId=" + userId);
        int h = R.id.frame_histroy;
        open();
        // Switching tabs shows the history frame, hides the collection frame and swaps both tab
        // icons.
        click(shelf, R.id.img_history);
        assertEquals(View.VISIBLE, shown(h));
        assertEquals(View.GONE, shown(R.id.frame_collection));
        assertEquals(R.mipmap.history_select, drawn(shelf, R.id.img_history));
        assertEquals(R.mipmap.collection_no_book, drawn(shelf, R.id.img_collection));
        waitFor(() -> count(h) == 2);
        assertEquals("剑与少女", text(item(h, 0), R.id.tv_cartoon_name));
        // Cartoon 3's chapter 305 is chapter 5 of 5; row 1, cartoon 1, reads chapter 2 of 5 from
        // id 102.
        assertEquals("看至5话/更至5话", text(item(h, 0), R.id.tv_continue_chapter));
        assertEquals("星海旅人", text(item(h, 1), R.id.tv_cartoon_name));
        assertEquals("看至2话/更至5话", text(item(h, 1), R.id.tv_continue_chapter));
        // The read time is a four-digit year, a dot-separated month and day, two spaces, then
        // hours and minutes.
        assertTrue(text(item(h, 1), R.id.tv_read_time).matches("\\d{4}\\.\\d\\d\\.\\d\\d  \\d\\d:\\d\\d"));

        while (nextStarted() != null) { }
        // Continue reading opens the reader at the saved chapter, passed as a string extra.
        item(h, 1).findViewById(R.id.bt_contnue_see).performClick();
        Intent read = nextStarted();
        assertEquals(CartoonLookActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(1, read.getIntExtra("cartoon_id", 0));
        assertEquals("102", read.getStringExtra("cartoon_catalog_id"));
        // the reader moved on (result 20): the list reloads from the server
        post("recommend/saveHistory?cartoonId=1&chapterId=104&userId=" + userId);
        // Saving chapter 104 made cartoon 1 the newest entry, so after the reload it is row 0 and
        // reads chapter 4.
        shadowOf(shelf).receiveResult(read, 20, null);
        waitFor(() -> text(item(h, 0), R.id.tv_continue_chapter).equals("看至4话/更至5话"));

        click(shelf, R.id.img_batch_delete);
        assertEquals("0,0", inRows(h, R.id.rl_delete_collection));
        // In delete mode the markers show (0) and the continue buttons turn INVISIBLE (4).
        assertEquals("4,4", inRows(h, R.id.bt_contnue_see));
        delete(h);
        settle(300);
        assertEquals(View.VISIBLE, shown(R.id.ll_delete));
        assertTrue(post("bookshelf/appHistoryList?userId=" + userId).contains("\"count\":2"));
        // Row 0 is cartoon 1 since the reload, so that title leaves the server's history.
        delete(h, 0);
        waitFor(() -> count(h) == 1);
        assertFalse(post("bookshelf/appHistoryList?userId=" + userId).contains("星海旅人"));
        // A finished delete leaves delete mode, so the remaining row's continue button is visible
        // again.
        assertEquals("0", inRows(h, R.id.bt_contnue_see));
        click(shelf, R.id.img_batch_delete);
        click(shelf, R.id.img_complete);
        assertEquals("8", inRows(h, R.id.rl_delete_collection));
        assertEquals("0", inRows(h, R.id.bt_contnue_see));
        // Select all followed by delete empties both the list and the server's history.
        click(shelf, R.id.img_batch_delete);
        click(shelf, R.id.img_select_all);
        click(shelf, R.id.img_delete);
        waitFor(() -> tab(h).findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertTrue(post("bookshelf/appHistoryList?userId=" + userId).contains("\"count\":0"));
    }
}
