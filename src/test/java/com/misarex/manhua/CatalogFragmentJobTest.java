/*
 * Hosts CartoonCatalogFragment in Host, a bare activity that takes the cartoon id from its intent.
 * The test checks that the fragment lists the chapters, highlights the one from history, and hands
 * a tapped chapter's id back through its callback.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.misarex.manhua.activity.cartoon_look.FragmentSelectCataLogCallBack;
import com.misarex.manhua.activity.cartoon_look.cartoon_catalog.CartoonCatalogFragment;
import com.misarex.manhua.activity.main.user.UserRepository;

import org.junit.Test;

/**
 * J15: CartoonCatalogFragment. No screen of the app hosts it, so this test gives it a small host
 * that implements FragmentSelectCataLogCallBack (test only, not in the app).
 */
public class CatalogFragmentJobTest extends JobTest {

    /**
     * The frame only borrows R.id.frame_collection as an id; the cartoon id goes into the
     * fragment's arguments after newInstance and before the commit.
     */
    public static class Host extends AppCompatActivity implements FragmentSelectCataLogCallBack {
        String picked;

        @Override
        protected void onCreate(Bundle state) {
            // The theme is set before super.onCreate so that AppCompat finds its attributes.
            setTheme(R.style.AppTheme);
            super.onCreate(state);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.frame_collection);
            setContentView(frame);
            CartoonCatalogFragment fragment = CartoonCatalogFragment.newInstance();
            fragment.getArguments().putInt("cartoon_id", getIntent().getIntExtra("cartoon_id", 0));
            // commitNow adds the fragment synchronously, so it exists by the time launch returns.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_collection, fragment).commitNow();
        }

        @Override
        public void selectCataLogCall(String chapterId) {
            // Keeps the last chapter id handed up, for the test to read.
            picked = chapterId;
        }
    }

    private Host host(int cartoonId) {
        return launch(Host.class, new Intent(app, Host.class).putExtra("cartoon_id", cartoonId));
    }

    @Test
    public void catalogShowsChaptersAndHandsThePickToItsHost() throws Exception {
        login("qq-151", "阿蓝");
        post("recommend/saveHistory?cartoonId=1&chapterId=102&userId=" + UserRepository.getInstance().getUserId());
        Host a = host(1);
        // Cartoon 1 has 5 chapters; row i shows number i + 1, and only row 1, chapter 102 from
        // history, gets the other background.
        waitFor(() -> rows(a, R.id.rcy) == 5);
        assertEquals("全部章节(5)", text(a, R.id.tv_all_cata));
        for (int i = 0; i < 5; i++) {
            assertEquals(String.valueOf(i + 1), text(row(a, R.id.rcy, i), R.id.tv_catalog));
            assertEquals(i == 1 ? R.drawable.bg_s_136_c_5 : R.drawable.bg_s_135_c_5, drawn(row(a, R.id.rcy, i)));
        }
        // Row 3 is chapter 4, so the host gets 104; cartoon 2's first row gives 201 in the same
        // way.
        row(a, R.id.rcy, 3).performClick();
        assertEquals("104", a.picked);

        Host b = host(2);
        waitFor(() -> rows(b, R.id.rcy) == 4);
        assertEquals("全部章节(4)", text(b, R.id.tv_all_cata));
        row(b, R.id.rcy, 0).performClick();
        assertEquals("201", b.picked);

        // a cartoon the server doesn't know: its answer is shown, the list stays empty
        Host c = host(9);
        waitFor(() -> "漫画不存在".equals(toast()));
        // Nothing was loaded, so the header shows no count.
        assertEquals("全部章节", text(c, R.id.tv_all_cata));
        assertEquals(0, rows(c, R.id.rcy));
    }
}
