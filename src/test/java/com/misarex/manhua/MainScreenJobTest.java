/*
 * Exercises the main screen against the test server. It covers the permission request at launch,
 * the device login and the user it shows, and the screen each button starts. It also checks the
 * two-press back exit and how the hint dots and gold count reload when child screens return. The
 * field main holds the launched activity and is read by text, visibility, open and waitForDots, so
 * openMain or launch must run before them. Child results are handed back through the Robolectric
 * shadow's receiveResult, after which the test waits for the screen to show the server's new
 * state.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.misarex.manhua.activity.book_shelf.BookShelfActivity;
import com.misarex.manhua.activity.community_list.CommunityListActivity;
import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.main.MainAcivity;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.activity.message.MessageActivity;
import com.misarex.manhua.activity.recommend.RecommendActvity;
import com.misarex.manhua.activity.role.RoleActivity;
import com.misarex.manhua.activity.setting.SettingActivity;
import com.misarex.manhua.activity.task.TaskActivity;
import com.misarex.manhua.api.CartoonIntrodApi;
import com.misarex.manhua.api.TaskApi;
import com.misarex.manhua.net.RequestUtils;
import com.misarex.manhua.util.UUIDUtil;

import java.util.concurrent.Callable;

import org.junit.Test;

public class MainScreenJobTest extends JobTest {

    private MainAcivity main;

    /**
     * Returns only once the name view shows the expected user, that is, after the login reply has
     * been applied to the screen.
     */
    private MainAcivity openMain(final String name) throws Exception {
        main = launch(MainAcivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.tv_name).equals(name);
            }
        });
        return main;
    }

    private String text(int id) {
        return text(main, id);
    }

    private int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    /**
     * Clicks a button and returns the intent that click started.
     */
    private Intent open(int button) {
        click(main, button);
        return nextStarted();
    }

    /**
     * Expected visibilities of the task, bookshelf and role dots; all three must match at once, so
     * a partly applied update keeps waiting.
     */
    private void waitForDots(final int task, final int shelf, final int role) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return visibility(R.id.img_task_hint) == task && visibility(R.id.img_bookshelf_hint) == shelf
                        && visibility(R.id.img_role_hint) == role;
            }
        });
    }

    @Test
    public void permissionsAreAskedAndLoginRunsWhateverTheAnswer() throws Exception {
        // One permission is denied up front. Launch must still ask for all seven and send no
        // request until the answer comes back.
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        main = launch(MainAcivity.class);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked =
                shadowOf(main).getLastRequestedPermission();
        assertEquals(7, asked.requestedPermissions.length);
        // Login waits for the permission result, so the server has seen nothing yet.
        assertTrue(server.calls().isEmpty());
        // The user refuses one of them: the device login runs all the same.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{-1, 0, 0, 0, 0, 0, 0});
        // The guest name appears only after the login reply, which shows login went ahead despite
        // the refusal.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.tv_name).equals("游客1");
            }
        });
    }

    @Test
    public void deviceLoginShowsServerUserAndEachButtonOpensItsScreen() throws Exception {
        openMain("游客1");
        assertEquals("50", text(R.id.tv_gold_num));
        assertEquals(server.baseUrl() + "img/avatar_1.png", glideModel(main.findViewById(R.id.img_login)));
        // The login is logged as a showUser call with the device UUID as phoneModel and userId 0.
        assertTrue(server.calls().contains("user/showUser {phoneModel=" + UUIDUtil.getMyUUID(app) + ", userId=0}"));
        // For a guest: the task dot is invisible, the shelf dot gone and the role dot invisible.
        // INVISIBLE keeps the dot's layout space and GONE removes it, so the two are told apart
        // here.
        waitForDots(View.INVISIBLE, View.GONE, View.INVISIBLE);
        assertFalse(UserRepository.getInstance().getLoginState());

        // The two arrays pair by index: clicking buttons[i] must start screens[i]. While logged
        // out, the avatar and the message button both lead to login.
        int[] buttons = {R.id.ll_setting, R.id.img_login, R.id.ll_message, R.id.rl_task, R.id.ll_role,
                R.id.ll_book_shelf, R.id.img_community, R.id.img_recommend};
        Class<?>[] screens = {SettingActivity.class, LoginActivity.class, LoginActivity.class, TaskActivity.class,
                RoleActivity.class, BookShelfActivity.class, CommunityListActivity.class, RecommendActvity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
            if (buttons[i] == R.id.ll_message) {
                // the harmless mistake: messages while logged out
                assertEquals("请登录", toast());
            }
        }
        // The jewel button only toasts; nothing is started.
        click(main, R.id.ll_jewel_num);
        assertEquals("工程师熬夜开发中", toast());
        assertNull(nextStarted());

        // The first back press only toasts a warning and keeps the activity; a second press right
        // after finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出小可漫画", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedInDotsAndGoldFollowTheServerWhenChildrenReturn() throws Exception {
        login("qq-1", "阿青");
        openMain("阿青");
        // the login task waits to be claimed; nothing collected; no role news
        waitForDots(View.VISIBLE, View.GONE, View.INVISIBLE);
        // Logged in, the avatar opens nothing and the message button opens the message screen.
        click(main, R.id.img_login);
        assertNull(nextStarted());
        assertEquals(MessageActivity.class.getName(), open(R.id.ll_message).getComponent().getClassName());

        // the task screen claims the login task (+200 gold) and returns OK
        Intent child = open(R.id.rl_task);
        // The claim is made directly on the API, as the task screen would, with status "1"
        // asserted. Main's reload after RESULT_OK must then show 50 + 200 = 250 gold and clear the
        // task dot.
        TaskApi tasks = RequestUtils.createService(TaskApi.class);
        assertEquals("1", tasks.completeTask("1", "qq-1", "1", 3).execute().body().status);
        shadowOf(main).receiveResult(child, Activity.RESULT_OK, null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.tv_gold_num).equals("250");
            }
        });
        waitForDots(View.INVISIBLE, View.GONE, View.INVISIBLE);

        // elsewhere: a cartoon is collected (its task claimed, +200), a role hint set; back cancelled
        child = open(R.id.ll_book_shelf);
        CartoonIntrodApi intro = RequestUtils.createService(CartoonIntrodApi.class);
        assertEquals("1", intro.collectionCartoon("qq-1", 2, 1).execute().body().status);
        assertEquals("1", tasks.completeTask("1", "qq-1", "3", 3).execute().body().status);
        assertEquals("1", tasks.setRoleHint("qq-1", 1).execute().body().status);
        // Even a cancelled result reloads the dots from the server, and the shelf and role dots
        // turn visible. The gold label stays at 250, though a second task was claimed.
        shadowOf(main).receiveResult(child, Activity.RESULT_CANCELED, null);
        waitForDots(View.INVISIBLE, View.VISIBLE, View.VISIBLE);
        assertEquals("250", text(R.id.tv_gold_num));

        // the role screen returns OK with skin 2
        shadowOf(main).receiveResult(open(R.id.ll_role), Activity.RESULT_OK,
                new Intent().putExtra("skin", 2));
        // After the role screen returns OK, the reloaded gold includes the earlier claim: 250 +
        // 200 = 450.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.tv_gold_num).equals("450");
            }
        });
        // Skin extra 2 selects the second girl drawable.
        assertEquals(R.drawable.anqi_girl_two, glideModel(main.findViewById(R.id.img_girl)));
    }
}
