package com.misarex.manhua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarex.manhua.activity.role.RoleActivity;

import java.util.concurrent.Callable;

import org.junit.Test;

public class RoleJobTest extends JobTest {

    private String res(ImageView v) {
        int id = shadowOf(v.getDrawable()).getCreatedFromResId();
        return id == 0 ? "?" : app.getResources().getResourceEntryName(id);
    }

    private void dump(String tag, RoleActivity r) {
        System.out.println(tag + ": name=" + ((TextView) r.findViewById(R.id.tv_role_name)).getText() + " form=" + ((TextView) r.findViewById(R.id.tv_form)).getText()
                + " pic=" + res((ImageView) r.findViewById(R.id.img_character)) + " gold=" + ((TextView) r.findViewById(R.id.tv_gold_num)).getText() + " toast=" + toast());
    }

    @Test
    public void explore() throws Exception {
        login("qq-5", "五五");
        nextStarted();
        for (int task : new int[]{1, 3, 4, 6, 7}) {
            post("setting/modifyStatus?uId=qq-5&userId=qq-5&taskId=" + task + "&status=2");
            post("setting/modifyStatus?uId=qq-5&userId=qq-5&taskId=" + task + "&status=3");
        }
        post("setting/addRoleFlag?uId=qq-5&flag=1");
        System.out.println(post("setting/appGoldAndDiamond?userId=qq-5") + post("user/roleFlag?uId=qq-5"));
        final RoleActivity r = launch(RoleActivity.class);
        final TextView form = r.findViewById(R.id.tv_form);
        waitFor(new Callable<Boolean>() { public Boolean call() { return form.getText().length() > 0 && r.findViewById(R.id.clip_page) != null; } });
        settle(300);
        dump("start", r);
        System.out.println(post("user/roleFlag?uId=qq-5"));
        final ViewPager pager = r.findViewById(R.id.clip_page);
        pager.setCurrentItem(1);
        settle(100);
        dump("page1", r);
        click(r, R.id.tv_form);
        dump("share", r);
        pager.setCurrentItem(2);
        settle(100);
        dump("page2", r);
        click(r, R.id.tv_form);
        settle(300);
        dump("1500", r);
        int[] roles = {R.id.img_role_three, R.id.img_role_two, R.id.img_role_one, R.id.img_role_fore};
        for (int id : roles) {
            click(r, id);
            settle(100);
            dump(r.getResources().getResourceEntryName(id), r);
        }
        click(r, R.id.img_role_one);
        pager.setCurrentItem(1);
        settle(100);
        dump("xiaoke page1", r);
        click(r, R.id.tv_form);
        settle(500);
        dump("unlock", r);
        click(r, R.id.tv_form);
        settle(500);
        dump("set", r);
        System.out.println(post("user/showUser?uId=qq-5"));
        click(r, R.id.img_back);
        Intent res = shadowOf(r).getResultIntent();
        System.out.println("back result=" + shadowOf(r).getResultCode() + " skin=" + (res == null ? null : res.getIntExtra("skin", 0)));
    }

    @Test
    public void exploreLoggedOut() throws Exception {
        final RoleActivity r = launch(RoleActivity.class);
        final TextView form = r.findViewById(R.id.tv_form);
        waitFor(new Callable<Boolean>() { public Boolean call() { return form.getText().length() > 0; } });
        settle(300);
        dump("start", r);
        click(r, R.id.img_role_one);
        dump("xiaoke", r);
        click(r, R.id.tv_form);
        System.out.println("login? " + nextStarted() + " toast=" + toast());
    }
}
