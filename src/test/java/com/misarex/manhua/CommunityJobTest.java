package com.misarex.manhua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarex.manhua.activity.community_list.CommunityListActivity;
import com.umeng.socialize.ShareAction;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;

public class CommunityJobTest extends JobTest {

    private String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void dump(CommunityListActivity a) {
        RecyclerView rcy = a.findViewById(R.id.rcy);
        int imgs = rcy.getChildCount() == 0 ? -1 : ((ViewGroup) rcy.getChildAt(0).findViewById(R.id.ll_img)).getChildCount();
        System.out.println("POST topic=" + text(a, R.id.tv_topic) + " content=" + text(a, R.id.tv_content) + " name=" + text(a, R.id.tv_name)
                + " like=" + text(a, R.id.tv_collection_num) + " share=" + text(a, R.id.tv_share_num) + " imgs=" + imgs
                + " loading=" + a.findViewById(R.id.ll_loading).getVisibility() + " toast=" + toast());
    }

    /** Drags across the pull layout by dx pixels (negative: towards the left, at the right edge). */
    private void pull(View layout, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void explore() throws Exception {
        final CommunityListActivity a = launch(CommunityListActivity.class);
        waitFor(new Callable<Boolean>() { public Boolean call() { return a.findViewById(R.id.ll_loading).getVisibility() == View.GONE; } });
        settle(300);
        dump(a);
        View smart = a.findViewById(R.id.smart_layout);
        System.out.println("W=" + smart.getWidth());
        pull(smart, -600);
        settle(300);
        dump(a);
        pull(smart, -600);
        settle(500);
        dump(a);
        pull(smart, -600);
        settle(500);
        dump(a);
        pull(smart, 600);
        settle(300);
        dump(a);
        pull(smart, 600);
        pull(smart, 600);
        pull(smart, 600);
        settle(300);
        dump(a);
        click(a, R.id.ll_collection);
        Intent next = nextStarted();
        System.out.println("like logged out: toast=" + toast() + " next=" + next);
        click(a, R.id.img_release);
        System.out.println("release logged out: toast=" + toast() + " next=" + nextStarted());
    }

    @Test
    public void exploreLoggedIn() throws Exception {
        login("qq-7", "七七");
        nextStarted();
        final CommunityListActivity a = launch(CommunityListActivity.class);
        waitFor(new Callable<Boolean>() { public Boolean call() { return a.findViewById(R.id.ll_loading).getVisibility() == View.GONE; } });
        dump(a);
        ImageView icon = a.findViewById(R.id.img_collection);
        click(a, R.id.ll_collection);
        settle(500);
        dump(a);
        System.out.println("icon collection? " + (shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.collection));
        System.out.println(post("postManage/appPostList?start=1&uId=qq-7"));
        click(a, R.id.ll_collection);
        settle(500);
        dump(a);
        System.out.println("icon collection_no? " + (shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.collection_no));
        View panel = a.findViewById(R.id.ll_share_bottom);
        System.out.println("panel y=" + panel.getTranslationY() + " bottom y=" + a.findViewById(R.id.rl_bottom).getTranslationY());
        click(a, R.id.img_share);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        System.out.println("panel y=" + panel.getTranslationY() + " bottom y=" + a.findViewById(R.id.rl_bottom).getTranslationY());
        RecyclerView rcy = a.findViewById(R.id.rcy);
        rcy.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        System.out.println("panel y=" + panel.getTranslationY() + " bottom y=" + a.findViewById(R.id.rl_bottom).getTranslationY());
        int[] ids = {R.id.ll_share_qq, R.id.ll_weixin_share, R.id.ll_qqzone_share, R.id.ll_weixinc_share};
        for (int id : ids) {
            click(a, id);
            settle(300);
            System.out.println("share toast=" + toast());
        }
        for (ShareAction s : ShareAction.getShared()) System.out.println("SHARED " + s.getPlatform() + " " + s.getMedia().toUrl());
        System.out.println(post("postManage/appPostList?start=1&uId=qq-7"));
        System.out.println(post("setting/dailyTask?uId=qq-7"));
        System.out.println(post("setting/noviceTask?uId=qq-7"));
        click(a, R.id.img_release);
        Intent next = nextStarted();
        System.out.println("release: toast=" + toast() + " next=" + next + " extras=" + next.getExtras());
    }
}
