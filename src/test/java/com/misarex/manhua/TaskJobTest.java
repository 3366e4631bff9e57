package com.misarex.manhua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarex.manhua.activity.main.MainAcivity;
import com.misarex.manhua.activity.task.TaskActivity;

import java.util.concurrent.Callable;

import org.junit.Test;

public class TaskJobTest extends JobTest {

    private String res(ImageView v) {
        int id = shadowOf(v.getDrawable()).getCreatedFromResId();
        return id == 0 ? "?" : app.getResources().getResourceEntryName(id);
    }

    private void dump(String tag, RecyclerView rcy) {
        StringBuilder b = new StringBuilder(tag + " vis=" + rcy.getVisibility() + ":");
        for (int i = 0; i < rcy.getChildCount(); i++) {
            View row = rcy.getChildAt(i);
            b.append(" [").append(((TextView) row.findViewById(R.id.tv_task_description)).getText())
                    .append(" ").append(res((ImageView) row.findViewById(R.id.img_reward)))
                    .append(" ").append(((TextView) row.findViewById(R.id.tv_reward_num)).getText())
                    .append(" ").append(res((ImageView) row.findViewById(R.id.img_complete_type))).append("]");
        }
        System.out.println(b);
    }

    @Test
    public void explore() throws Exception {
        login("qq-9", "九九");
        nextStarted();
        post("setting/modifyStatus?uId=qq-9&userId=qq-9&taskId=2&status=2");
        final TaskActivity t = launch(TaskActivity.class);
        final RecyclerView daily = t.findViewById(R.id.frame_daily).findViewById(R.id.rcy);
        final RecyclerView novice = t.findViewById(R.id.frame_novice).findViewById(R.id.rcy);
        waitFor(new Callable<Boolean>() { public Boolean call() { return daily.getChildCount() == 3 && novice.getAdapter() != null && novice.getAdapter().getItemCount() == 4; } });
        System.out.println("gold=" + ((TextView) t.findViewById(R.id.tv_gold_num)).getText());
        dump("daily", daily);
        click(t, R.id.img_novice);
        settle(100);
        dump("novice", novice);
        System.out.println("frames daily=" + t.findViewById(R.id.frame_daily).getVisibility() + " novice=" + t.findViewById(R.id.frame_novice).getVisibility());
        novice.getChildAt(2).findViewById(R.id.img_complete_type).performClick();
        settle(300);
        System.out.println("tap status1: toast=" + toast() + " reward=" + t.findViewById(R.id.rl_reward).getVisibility());
        novice.getChildAt(0).findViewById(R.id.img_complete_type).performClick();
        settle(500);
        System.out.println("claim gold: toast=" + toast() + " reward=" + t.findViewById(R.id.rl_reward).getVisibility() + " goldR=" + t.findViewById(R.id.ll_gold_reward).getVisibility() + " skin=" + t.findViewById(R.id.img_skin).getVisibility() + " gold=" + ((TextView) t.findViewById(R.id.tv_gold_num)).getText());
        dump("novice", novice);
        click(t, R.id.rl_reward);
        novice.getChildAt(0).findViewById(R.id.img_complete_type).performClick();
        settle(300);
        System.out.println("claim again: reward=" + t.findViewById(R.id.rl_reward).getVisibility());
        novice.getChildAt(1).findViewById(R.id.img_complete_type).performClick();
        settle(500);
        System.out.println("claim skin: reward=" + t.findViewById(R.id.rl_reward).getVisibility() + " goldR=" + t.findViewById(R.id.ll_gold_reward).getVisibility() + " skin=" + t.findViewById(R.id.img_skin).getVisibility() + " " + res((ImageView) t.findViewById(R.id.img_skin)));
        System.out.println(post("user/roleFlag?uId=qq-9"));
        System.out.println(post("setting/appGoldAndDiamond?userId=qq-9"));
        click(t, R.id.img_back);
        System.out.println("back result=" + shadowOf(t).getResultCode() + " finishing=" + t.isFinishing());
    }

    @Test
    public void exploreLoggedOut() throws Exception {
        final MainAcivity main = launch(MainAcivity.class);
        final TextView name = main.findViewById(R.id.tv_name);
        waitFor(new Callable<Boolean>() { public Boolean call() { return name.getText().toString().startsWith("游客"); } });
        String id = com.misarex.manhua.activity.main.user.UserRepository.getInstance().getUserId();
        System.out.println("device user " + id + " " + post("setting/modifyStatus?userId=" + id + "&taskId=6&status=2"));
        click(main, R.id.rl_task);
        Intent toTask = nextStarted();
        final TaskActivity t = launch(TaskActivity.class, toTask);
        final RecyclerView daily = t.findViewById(R.id.frame_daily).findViewById(R.id.rcy);
        waitFor(new Callable<Boolean>() { public Boolean call() { return daily.getChildCount() == 3; } });
        dump("daily", daily);
        daily.getChildAt(1).findViewById(R.id.img_complete_type).performClick();
        settle(300);
        System.out.println("logged out claim: toast=" + toast() + " next=" + nextStarted());
        click(t, R.id.img_back);
        System.out.println("back result=" + shadowOf(t).getResultCode());
    }
}
