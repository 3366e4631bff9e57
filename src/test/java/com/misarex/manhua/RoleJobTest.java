/*
 * Tests the role screen: choosing roles and skins, and the label saying whether a skin is set, can
 * be set, or is locked behind gold, sharing or login. It covers unlocking with gold, setting the
 * lobby image, and the main screen showing the chosen skin. Server state is prepared by posting to
 * the app's own endpoints, and checked after each action by posting queries again. The field role
 * holds the current screen and is read by text, shown, page and until, so open must run first.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.main.MainAcivity;
import com.misarex.manhua.activity.role.RoleActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** J11: roles, their skins, unlocking and setting the lobby image. */
public class RoleJobTest extends JobTest {

    private RoleActivity role;

    private void open(RoleActivity screen) throws Exception {
        role = screen;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Ready once the label has text and the skin pager exists.
                return text(R.id.tv_form).length() > 0 && role.findViewById(R.id.clip_page) != null;
            }
        });
    }

    private String text(int id) {
        return text(role, id);
    }

    /** "name|label|picture" as the screen shows them. */
    private String shown() {
        ImageView pic = role.findViewById(R.id.img_character);
        return text(R.id.tv_role_name) + "|" + text(R.id.tv_form) + "|"
                + app.getResources().getResourceEntryName(drawn(pic));
    }

    /** Turns the skin pager to a page, as a swipe ends. */
    private void page(int index) {
        ((ViewPager) role.findViewById(R.id.clip_page)).setCurrentItem(index);
        // Idling the main looper runs the page-change handling, as after a real swipe.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void until(final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(id).equals(text);
            }
        });
    }

    @Test
    public void unlocksWithJustEnoughGoldSetsTheSkinAndTheMainScreenShowsIt() throws Exception {
        login("qq-5", "五五");
        for (int task : new int[]{1, 3, 6}) { // 50 + 200 + 200 + 50: exactly the price of skin 5
            post("setting/modifyStatus?uId=qq-5&userId=qq-5&taskId=" + task + "&status=2");
            post("setting/modifyStatus?uId=qq-5&userId=qq-5&taskId=" + task + "&status=3");
        }
        // Sets the role dot flag that opening the role screen is expected to clear on the server.
        post("setting/addRoleFlag?uId=qq-5&flag=1");
        final MainAcivity main = launch(MainAcivity.class);
        click(main, R.id.ll_role);
        ShadowActivity.IntentForResult start = shadowOf(main).getNextStartedActivityForResult();
        // 18 is the request code main uses for the role screen; the same intent is later handed
        // back through receiveResult.
        assertEquals(18, start.requestCode);
        open(launch(RoleActivity.class, start.intent));
        until(R.id.tv_gold_num, "500");
        // The screen opens on the first role, showing the skin already set.
        assertEquals("安琪|已设为大厅形象|anqi_fore", shown());
        waitFor(new Callable<Boolean>() { // the role dot cleared on the server
            public Boolean call() throws Exception {
                return post("user/roleFlag?uId=qq-5").contains("\"roleFlag\":\"0\"");
            }
        });

        click(role, R.id.img_role_one);
        assertEquals("小可|设为大厅形象|role_one", shown());
        page(1);
        // The second page of this role costs 500, exactly the gold held.
        assertEquals("小可|500金币解锁|cart_two", shown());
        click(role, R.id.tv_form);
        // Unlocking spends all 500, leaving 0 on screen and on the server; the label then offers
        // to set the skin.
        until(R.id.tv_gold_num, "0");
        assertEquals("设为大厅形象", text(R.id.tv_form));
        assertTrue(post("setting/appGoldAndDiamond?userId=qq-5").contains("\"gold\":0"));
        click(role, R.id.tv_form);
        until(R.id.tv_form, "已设为大厅形象");
        assertEquals("成功设置为大厅形象", toast());
        // The unlocked skin is stored on the server as skinId 5.
        assertTrue(post("user/showUser?uId=qq-5").contains("\"skinId\":5"));

        click(role, R.id.img_back);
        assertEquals(Activity.RESULT_OK, shadowOf(role).getResultCode());
        // Back returns OK with the skin id in extra "skin"; giving that intent to main shows that
        // skin's image.
        assertEquals(5, shadowOf(role).getResultIntent().getIntExtra("skin", 0));
        shadowOf(main).receiveResult(start.intent, Activity.RESULT_OK, shadowOf(role).getResultIntent());
        assertEquals(R.drawable.misarex_two, glideModel(main.findViewById(R.id.img_girl)));
    }

    @Test
    public void hintsRefusalsAndLoginFromTheLabel() throws Exception {
        // An account that already owns skin 6 (丽莎) signs in later, on this screen.
        post("user/showUser?uId=qq-4&username=qq4");
        post("setting/modifyStatus?uId=qq-4&userId=qq-4&taskId=5&status=2");
        post("setting/modifyStatus?uId=qq-4&userId=qq-4&taskId=5&status=3");
        open(launch(RoleActivity.class));
        click(role, R.id.img_role_three);
        assertEquals("丽莎|1000金币解锁|lisha_role_three", shown());
        click(role, R.id.img_role_one);
        // As a guest the base skin needs login, so tapping the label toasts and starts the login
        // screen.
        assertEquals("小可|登录解锁|role_one", shown());
        click(role, R.id.tv_form);
        assertEquals("请登录", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Signing in reloads the screen: the first role again, the account's gold and skins.
        login("qq-4", "四四");
        until(R.id.tv_gold_num, "50");
        until(R.id.tv_form, "已设为大厅形象");
        assertEquals("安琪|已设为大厅形象|anqi_fore", shown());
        click(role, R.id.img_role_one);
        assertEquals("小可|设为大厅形象|role_one", shown());
        click(role, R.id.img_role_three);
        assertEquals("丽莎|设为大厅形象|lisha_role_three", shown());

        click(role, R.id.img_role_fore);
        page(1);
        assertEquals("安琪|分享解锁|anqi_role_two", shown());
        click(role, R.id.tv_form);
        // A share-locked skin only toasts.
        assertEquals("【请先分享吃瓜中的帖子】", toast());
        page(2);
        assertEquals("安琪|1500金币解锁|anqi_role_three", shown());
        click(role, R.id.tv_form);
        // Skins priced above the 50 gold held only toast the hint to earn more; the server's gold
        // stays 50 and the label is unchanged.
        assertEquals("【您可以通过完成任务获取更多金币来解锁】", toast());
        click(role, R.id.img_role_two);
        assertEquals("白灵|1000金币解锁|bailing_role_one", shown());
        click(role, R.id.tv_form);
        assertEquals("【您可以通过完成任务获取更多金币来解锁】", toast());
        settle(300);
        assertTrue(post("setting/appGoldAndDiamond?userId=qq-4").contains("\"gold\":50"));
        assertEquals("白灵|1000金币解锁|bailing_role_one", shown());

        click(role, R.id.img_back);
        // No skin was set in this run, so back reports RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(role).getResultCode());
    }
}
