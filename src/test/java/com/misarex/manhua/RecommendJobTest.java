/*
 * Tests the recommendation screen opened from the main screen's button. Its covers come from the
 * server, and each opens the cartoon intro with its own id. A failed load reports its cause by
 * toast. fromMain launches main as a guest, waits for the login, clicks the button and returns the
 * intent main started, so the screen gets the extras main sends.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misarex.manhua.activity.cartoon_introd.CartoonIntrodActivity;
import com.misarex.manhua.activity.main.MainAcivity;
import com.misarex.manhua.activity.recommend.RecommendActvity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RecommendJobTest extends JobTest {

    private Intent fromMain() throws Exception {
        final MainAcivity main = launch(MainAcivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(main, R.id.tv_name).equals("游客1");
            }
        });
        click(main, R.id.img_recommend);
        return nextStarted();
    }

    private void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // showedToast checks every toast shown so far, not only the last one, so two
                // toasts in a row can each be awaited.
                return ShadowToast.showedToast(text);
            }
        });
    }

    @Test
    public void coversFromTheServerOpenTheirIntro() throws Exception {
        final RecommendActvity recommend = launch(RecommendActvity.class, fromMain());
        final RecyclerView list = recommend.findViewById(R.id.rcy);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Ready once three items are laid out and the guest's 50 gold is shown.
                return list.getChildCount() == 3
                        && text(recommend, R.id.tv_gold_num).equals("50");
            }
        });
        for (int i = 0; i < 3; i++) {
            View item = list.getChildAt(i);
            assertEquals(server.baseUrl() + "img/cover_" + (i + 1) + ".png",
                    glideModel(item.findViewById(R.id.img_recommend_cover)));
            // Only the first item shows its marker view.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, item.findViewById(R.id.view).getVisibility());
        }
        for (int i : new int[]{1, 2}) {
            list.getChildAt(i).performClick();
            Intent intro = nextStarted();
            assertEquals(CartoonIntrodActivity.class.getName(), intro.getComponent().getClassName());
            // Item i opens cartoon i + 1: the second item opens 2 and the third opens 3.
            assertEquals(i + 1, intro.getIntExtra("cartoon_id", 0));
        }
    }

    @Test
    public void aFailedLoadSaysWhy() throws Exception {
        Intent intent = fromMain();
        // With the server down, two different server-failure toasts are expected from one launch.
        server.stop();
        launch(RecommendActvity.class, intent);
        waitForToast("云朵的服务器开小差了");
        waitForToast("小可的服务器开小差了");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen toasts the connectivity message instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch(RecommendActvity.class, intent);
        waitForToast("请检查网络是否连接");
    }
}
