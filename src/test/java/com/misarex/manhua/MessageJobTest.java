/*
 * Checks the message screen reached from the main screen while logged in. With no messages it
 * shows the empty hint and the gold count of 50, and its jewel button only toasts. Its settings
 * button starts the settings screen, and back finishes it.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.misarex.manhua.activity.main.MainAcivity;
import com.misarex.manhua.activity.message.MessageActivity;
import com.misarex.manhua.activity.setting.SettingActivity;

import java.util.concurrent.Callable;

import org.junit.Test;

public class MessageJobTest extends JobTest {

    @Test
    public void messagesShowTheHintAndTheGoldSavedAtLogin() throws Exception {
        login("qq-3", "小三");
        final MainAcivity main = launch(MainAcivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(main, R.id.tv_name).equals("小三");
            }
        });
        click(main, R.id.ll_message);
        // Launched from the intent the main screen started, so it receives exactly the extras main
        // sends.
        MessageActivity message = launch(MessageActivity.class, nextStarted());
        assertEquals("暂时还没有消息", text(message, R.id.tv_no_data_hint));
        assertEquals("50", text(message, R.id.tv_gold_num));
        click(message, R.id.ll_jewel_num);
        assertEquals("工程师熬夜开发中", toast());
        // The jewel button starts no screen.
        assertNull(nextStarted());
        click(message, R.id.ll_setting);
        Intent setting = nextStarted();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        click(message, R.id.img_back);
        // The back button finishes the screen itself.
        assertTrue(message.isFinishing());
    }
}
