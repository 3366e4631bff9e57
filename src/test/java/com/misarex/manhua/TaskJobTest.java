/*
 * Tests the task screen's daily and novice lists. It covers how each row shows its reward and
 * state, which taps pay, the reward overlay, and what the main screen shows after the screen
 * returns. Tasks are put in states by posting modifyStatus before the screen opens. Status 2 on a
 * task shows its row with the claimable complete_task icon, and a claim turns it to
 * completed_task. open must run before row, claim and overlay, because it sets the task, daily and
 * novice fields.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.main.MainAcivity;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.activity.task.TaskActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** J10: the daily and novice task lists and their rewards. */
public class TaskJobTest extends JobTest {

    private TaskActivity task;
    /**
     * Each list is found inside its tab's frame, because both frames hold a list with the same id.
     */
    private RecyclerView daily, novice;

    private void open(MainAcivity main) throws Exception {
        click(main, R.id.rl_task);
        ShadowActivity.IntentForResult start = shadowOf(main).getNextStartedActivityForResult();
        // 17 is the request code main uses for the task screen.
        assertEquals(17, start.requestCode);
        task = launch(TaskActivity.class, start.intent);
        daily = task.findViewById(R.id.frame_daily).findViewById(R.id.rcy);
        novice = task.findViewById(R.id.frame_novice).findViewById(R.id.rcy);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The daily list is counted by its laid-out children, three. The novice list is
                // counted through its adapter, four items, because its tab is not the one shown at
                // first.
                return daily.getChildCount() == 3 && novice.getAdapter() != null && novice.getAdapter().getItemCount() == 4;
            }
        });
    }

    private MainAcivity main(final String name) throws Exception {
        final MainAcivity main = launch(MainAcivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A prefix match, so a guest name followed by any number is accepted.
                return text(main, R.id.tv_name).startsWith(name);
            }
        });
        return main;
    }

    private String res(View v) {
        return app.getResources().getResourceEntryName(drawn(v));
    }

    /** A row as the user sees it: "description reward-icon xN state-icon". */
    private String row(RecyclerView rcy, int i) {
        View r = rcy.getChildAt(i);
        return text(r, R.id.tv_task_description) + " " + res(r.findViewById(R.id.img_reward))
                + " " + text(r, R.id.tv_reward_num) + " " + res(r.findViewById(R.id.img_complete_type));
    }

    private void claim(RecyclerView rcy, int i) throws Exception {
        rcy.getChildAt(i).findViewById(R.id.img_complete_type).performClick();
        settle(300);
    }

    private void until(final View root, final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(root, id).equals(text);
            }
        });
    }

    private void untilServer(final String path, final String part) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return post(path).contains(part);
            }
        });
    }

    private String gold(String uid) throws Exception {
        // Keeps only the digits after "gold": in the reply; if no gold field matches, replaceAll
        // leaves the whole reply unchanged.
        return post("setting/appGoldAndDiamond?userId=" + uid).replaceAll(".*\"gold\":(\\d+).*", "$1");
    }

    private int overlay() {
        return task.findViewById(R.id.rl_reward).getVisibility();
    }

    @Test
    public void claimsGoldAndSkinRewardsAndTheMainScreenFollows() throws Exception {
        login("qq-9", "九九");
        post("setting/modifyStatus?uId=qq-9&userId=qq-9&taskId=2&status=2");
        final MainAcivity main = main("九九");
        open(main);
        assertEquals("50", text(task, R.id.tv_gold_num));
        // Each row reads as description, reward icon, "xN" and state icon; here unclaimable tasks
        // give un_finish_task.
        assertEquals("分享一个帖子 gold_reward x100 un_finish_task", row(daily, 0));
        assertEquals("给一个帖子点赞 gold_reward x50 un_finish_task", row(daily, 2));
        click(task, R.id.img_novice);
        assertEquals(View.GONE, task.findViewById(R.id.frame_daily).getVisibility());
        assertEquals(View.VISIBLE, task.findViewById(R.id.frame_novice).getVisibility());
        // A short pause after switching tabs before the novice rows are read.
        settle(100);
        assertEquals("完成第一次登录 gold_reward x200 complete_task", row(novice, 0));
        assertEquals("第一次分享帖子 reward_skin x1 complete_task", row(novice, 1));
        assertEquals("第一次发布帖子 reward_role x1 un_finish_task", row(novice, 3));

        claim(novice, 0);
        // Claiming the login task pays 200: 50 + 200 = 250, shown with the gold overlay and the
        // row turned to completed_task.
        until(task.getWindow().getDecorView(), R.id.tv_gold_num, "250");
        assertEquals(View.VISIBLE, overlay());
        assertEquals(View.VISIBLE, task.findViewById(R.id.ll_gold_reward).getVisibility());
        assertEquals(View.GONE, task.findViewById(R.id.img_skin).getVisibility());
        assertEquals("完成第一次登录 gold_reward x200 completed_task", row(novice, 0));
        assertEquals("250", gold("qq-9"));
        // Tapping the overlay hides it.
        click(task, R.id.rl_reward);
        assertEquals(View.GONE, overlay());

        // The share task pays a skin. The overlay shows the skin image instead of the gold panel,
        // and the server's role flag becomes "1".
        claim(novice, 1);
        untilServer("user/roleFlag?uId=qq-9", "\"roleFlag\":\"1\"");
        assertEquals(View.VISIBLE, overlay());
        assertEquals(View.GONE, task.findViewById(R.id.ll_gold_reward).getVisibility());
        assertEquals("anqi_role_two", res(task.findViewById(R.id.img_skin)));

        click(task, R.id.img_back);
        assertEquals(Activity.RESULT_OK, shadowOf(task).getResultCode());
        // The result is handed to main with a fresh intent. Main's reload shows the 250 gold and
        // the role dot.
        shadowOf(main).receiveResult(new android.content.Intent(main, TaskActivity.class), Activity.RESULT_OK, null);
        until(main.getWindow().getDecorView(), R.id.tv_gold_num, "250");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.img_role_hint).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void onlyAClaimableTaskPaysAndOnlyOnce() throws Exception {
        login("qq-3", "三三");
        post("setting/modifyStatus?uId=qq-3&userId=qq-3&taskId=2&status=2");
        open(main("三三"));
        click(task, R.id.img_novice);
        settle(100);
        // Row 2 is not claimable, so no overlay appears and the gold stays 50.
        claim(novice, 2);
        assertEquals(View.GONE, overlay());
        assertEquals("50", gold("qq-3"));
        claim(novice, 0);
        untilServer("setting/appGoldAndDiamond?userId=qq-3", "\"gold\":250");
        click(task, R.id.rl_reward);
        // A second claim on the row already paid brings no overlay and no gold.
        claim(novice, 0);
        assertEquals(View.GONE, overlay());
        assertEquals("250", gold("qq-3"));
        // Claimed elsewhere after the list was loaded: the server refuses, the row stays as it was.
        post("setting/modifyStatus?uId=qq-3&userId=qq-3&taskId=2&status=3");
        claim(novice, 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "奖励已经领取过了".equals(toast());
            }
        });
        assertEquals(View.GONE, overlay());
        // The list is not reloaded after the refusal, so the row keeps its claimable icon.
        assertEquals("第一次分享帖子 reward_skin x1 complete_task", row(novice, 1));
    }

    @Test
    public void loggedOutClaimSendsToLogin() throws Exception {
        MainAcivity main = main("游客");
        String id = UserRepository.getInstance().getUserId();
        // Task 6 is made claimable for the guest's id, sent without uId.
        post("setting/modifyStatus?userId=" + id + "&taskId=6&status=2");
        open(main);
        assertEquals("阅读一话漫画 gold_reward x50 complete_task", row(daily, 1));
        claim(daily, 1);
        // A guest's claim only toasts and starts login; the server's gold stays 50.
        assertEquals("登陆后领取奖励", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("50", gold(id));
        click(task, R.id.img_back);
        // Nothing was claimed, so back reports RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(task).getResultCode());
    }
}
