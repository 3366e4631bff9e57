/*
 * Checks the feedback form on the settings screen. Sending while logged out goes to login, and the
 * length rules show toasts and send nothing. A valid form posts one appSuggest call with contact,
 * text and uid, then closes the screen. suggested scans the server's recorded calls, each of which
 * starts with the path and a space.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.setting.SettingActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedbackJobTest extends JobTest {

    /**
     * True if any recorded call starts with the appSuggest path and a space, that is if one was
     * sent at all.
     */
    private boolean suggested() {
        for (String call : server.calls()) {
            if (call.startsWith("setting/appSuggest ")) {
                return true;
            }
        }
        return false;
    }

    private static String repeat(String s, int n) {
        // n NUL characters, each replaced by s: repeat("长", 3) gives three copies, and n = 0 gives
        // an empty string.
        return new String(new char[n]).replace("\0", s);
    }

    @Test
    public void loggedInFeedbackOfTenOrMoreCharactersIsSent() throws Exception {
        SettingActivity loggedOut = launch(SettingActivity.class);
        ((EditText) loggedOut.findViewById(R.id.et_content)).setText("登录之前写的一段反馈意见");
        click(loggedOut, R.id.img_send);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("qq-7", "小七");
        final SettingActivity setting = launch(SettingActivity.class);
        EditText content = setting.findViewById(R.id.et_content);
        content.setText("短");
        click(setting, R.id.img_send);
        assertEquals("请输入大于10个字的内容", toast());
        // 149 characters pass without the limit toast; 150 trigger it as soon as the text is set,
        // with no click.
        content.setText(repeat("长", 149));
        assertNotEquals("最多只能输入150个字", toast());
        content.setText(repeat("长", 150));
        assertEquals("最多只能输入150个字", toast());
        settle(300);
        // None of the attempts above reached the server.
        assertFalse(suggested());

        ((EditText) setting.findViewById(R.id.et_contact_type)).setText("qq 123456");
        // Ten characters including the comma, which the form accepts.
        content.setText("翻页太慢了，希望改进");
        click(setting, R.id.img_send);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return setting.isFinishing();
            }
        });
        assertEquals("发送成功", toast());
        // The call carries the contact, the text and the signed-in user's id.
        assertTrue(server.calls().contains("setting/appSuggest {contact=qq 123456, suggest=翻页太慢了，希望改进, uId=qq-7}"));
    }

    @Test
    public void aRecreatedScreenShowsOneForm() {
        // After a recreate the feedback frame holds exactly one child, so the form is not added a
        // second time.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) setting.findViewById(R.id.frame_feed_back)).getChildCount());
    }
}
