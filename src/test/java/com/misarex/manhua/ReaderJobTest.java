/*
 * Drives the chapter reader launched with a cartoon id and a chapter id. It checks paging, the
 * bars that hide themselves, chapter navigation, the catalog's read marks and the history kept on
 * the server. Progress is confirmed through the server: shown polls the user's history list until
 * it names the chapter, which orders each step after the previous save. The main looper is
 * advanced by hand with pass, so the bar animations finish at known times.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.misarex.manhua.activity.cartoon_look.CartoonLookActivity;
import com.misarex.manhua.activity.main.user.UserRepository;

import java.time.Duration;

import org.junit.Test;

/** J6: the reader, from its intent (extras cartoon_id, cartoon_catalog_id) against the stub server. */
public class ReaderJobTest extends JobTest {

    /**
     * Assigned after login in the first test; shown builds its query from it, so it must be set
     * before shown is called.
     */
    private String userId;

    private CartoonLookActivity open(int cartoonId, String chapterId) {
        return launch(CartoonLookActivity.class, new Intent(app, CartoonLookActivity.class)
                .putExtra("cartoon_id", cartoonId).putExtra("cartoon_catalog_id", chapterId));
    }

    /** Waits until the server holds this chapter as the user's history (saved when it was shown). */
    private void shown(int chapterId) throws Exception {
        // The trailing comma keeps 103 from matching a longer id such as 1030.
        waitFor(() -> post("bookshelf/appHistoryList?userId=" + userId)
                .contains("\"historyChapterId\":" + chapterId + ","));
    }

    /** Chapters the reader's catalog marks read, as "1" / "0" per chapter. */
    private static String marks(Activity a) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows(a, R.id.rcy_catalog); i++) {
            // A row counts as read only when drawn with this background; any other drawable gives
            // 0.
            s.append(drawn(row(a, R.id.rcy_catalog, i)) == R.drawable.bg_s_136_c_5 ? 1 : 0);
        }
        return s.toString();
    }

    private static void pass(long millis) {
        // Moves the paused main looper's clock forward so delayed posts and animations due in that
        // span run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void readerPagesChaptersCatalogAndHistory() throws Exception {
        login("qq-61", "阿光");
        userId = UserRepository.getInstance().getUserId();
        CartoonLookActivity r = open(1, "103");
        shown(103);
        waitFor(() -> r.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, r.findViewById(R.id.rcy).getVisibility());
        SeekBar seek = r.findViewById(R.id.seek_bar);
        // Three pages; the label reads progress/max, so progress 2 shows "2/3".
        assertEquals(3, seek.getMax());
        seek.setProgress(2);
        assertEquals("2/3", text(r, R.id.tv_seek));

        // the bars hide by themselves, then each tap on a page shows / hides them
        View bars = r.findViewById(R.id.ll_view);
        // After 2 s with no tap the bars have slid down by 280. Each tap on a page then toggles
        // them, and half a second is enough for the slide to finish.
        pass(2000);
        assertEquals(280f, bars.getTranslationY(), 0.1f);
        row(r, R.id.rcy, 0).performClick();
        pass(500);
        assertEquals(0f, bars.getTranslationY(), 0.1f);
        row(r, R.id.rcy, 0).performClick();
        pass(500);
        assertEquals(280f, bars.getTranslationY(), 0.1f);

        click(r, R.id.tv_next_chapter);
        shown(104);
        click(r, R.id.tv_last_chapter);
        shown(103);

        // the catalog reloads after each save, with the chapters read marked
        click(r, R.id.ll_catalog);
        assertEquals(View.VISIBLE, r.findViewById(R.id.rcy_catalog).getVisibility());
        // Five rows map to chapters 101 to 105, so "00110" marks 103 and 104, the two chapters
        // read so far.
        waitFor(() -> marks(r).equals("00110"));
        click(r, R.id.ll_catalog);
        assertEquals(View.GONE, r.findViewById(R.id.rcy_catalog).getVisibility());
        click(r, R.id.ll_catalog);
        // Choosing a catalog row closes the catalog and opens that chapter, here 101.
        row(r, R.id.rcy_catalog, 0).performClick();
        assertEquals(View.GONE, r.findViewById(R.id.rcy_catalog).getVisibility());
        shown(101);
        click(r, R.id.ll_catalog);
        // Reading 101 adds the first mark, giving "10110".
        waitFor(() -> marks(r).equals("10110"));

        // previous on the first chapter: the server's answer shows and the screen goes on
        click(r, R.id.tv_last_chapter);
        waitFor(() -> "已经是第一话了".equals(toast()));
        // From 101, next goes to 102, so the failed previous left the reader on 101.
        click(r, R.id.tv_next_chapter);
        shown(102);

        click(r, R.id.img_back);
        assertTrue(r.isFinishing());
        // After chapters were read and saved, back finishes with result code 20; the last test
        // sees RESULT_CANCELED when no chapter id is given.
        assertEquals(20, shadowOf(r).getResultCode());
    }

    @Test
    public void aChapterWithoutPagesKeepsTheReaderOpen() throws Exception {
        // The second cartoon is given zero pages. The loading view must stay up and the reader
        // must not close.
        reseed(seed -> seed.getAsJsonArray("cartoons").get(1).getAsJsonObject().addProperty("pages", 0));
        CartoonLookActivity r = open(2, "201");
        settle(500);
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void unsavedHistoryReturnsNoChange() throws Exception {
        // A null chapter id still loads the cartoon with three pages, but back reports
        // RESULT_CANCELED rather than 20.
        CartoonLookActivity r = open(2, null);
        waitFor(() -> r.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        assertEquals(3, ((SeekBar) r.findViewById(R.id.seek_bar)).getMax());
        settle(300);
        click(r, R.id.img_back);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(r).getResultCode());
    }
}
