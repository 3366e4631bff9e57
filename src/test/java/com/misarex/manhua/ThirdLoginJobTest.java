/*
 * Tests sign-in through QQ and WeChat. Each test opens the login screen and clicks a platform
 * button after setting an identity or an error on UMShareAPI. It then checks the shown views and
 * toast, the request strings the test server recorded, and UserRepository's state. The first test
 * keeps the main, task and role screens open, so a sign-in must also update them. The second test
 * covers failures, which keep a platform's authorization only when a user is already logged in.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.main.MainAcivity;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.activity.role.RoleActivity;
import com.misarex.manhua.activity.task.TaskActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

public class ThirdLoginJobTest extends JobTest {

    /**
     * Opens a fresh login screen and clicks the given button. The activity is returned so a caller
     * can click it again or check whether it is finishing.
     */
    private LoginActivity signIn(int button) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, button);
        return login;
    }

    private void waitForText(final TextView view, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return view.getText().toString().equals(text);
            }
        });
    }

    private void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The expected text is the receiver, so a null from toast() gives false rather
                // than a NullPointerException.
                return text.equals(toast());
            }
        });
    }

    /**
     * Counts recorded calls that start with prefix. Callers end the prefix with a space, so
     * "setting/dailyTask " matches that path with its parameters and not a longer path that starts
     * the same way.
     */
    private int count(String prefix) {
        int n = 0;
        for (String call : server.calls()) {
            n += call.startsWith(prefix) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void qqAndWechatLogInAndTheSubscribingScreensRefresh() throws Exception {
        MainAcivity main = launch(MainAcivity.class);
        TextView name = main.findViewById(R.id.tv_name);
        waitForText(name, "游客1");
        launch(TaskActivity.class);
        launch(RoleActivity.class);
        // Sets a baseline of one request each from the task and role screens. The later wait for 2
        // then shows each screen asked again after the sign-in.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return count("setting/dailyTask ") == 1 && count("setting/appRoleList ") == 1;
            }
        });
        String device = UserRepository.getInstance().getPhoneModel();

        String qqIcon = server.baseUrl() + "img/avatar_qq.png";
        UMShareAPI.setIdentity("qq-1001", "token-q", "阿青", qqIcon);
        LoginActivity login = signIn(R.id.ll_qq_login);
        waitForText(name, "阿青");
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        List<String> calls = server.calls();
        // contains compares whole strings, so the key order, separators and values must equal the
        // recorded text. QQ is expected to send flag=01 and WeChat, below, flag=00.
        assertTrue(calls.contains("user/showUser {flag=01, iconUrl=" + qqIcon + ", phoneModel=" + device
                + ", uId=qq-1001, userId=1, username=阿青}"));
        // LoginEvent: the main screen logs in again with the uid, the task list and role screen reload
        assertTrue(calls.contains("user/showUser {phoneModel=" + device + ", uId=qq-1001, userId=1}"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return count("setting/dailyTask ") == 2 && count("setting/appRoleList ") == 2;
            }
        });
        assertEquals(qqIcon, glideModel(main.findViewById(R.id.img_login)));
        assertTrue(UserRepository.getInstance().getLoginState());

        String wxIcon = server.baseUrl() + "img/avatar_wx.png";
        UMShareAPI.setIdentity("wx-2002", "token-w", "小白", wxIcon);
        signIn(R.id.ll_weixin_login);
        waitForText(name, "小白");
        assertTrue(server.calls().contains("user/showUser {flag=00, iconUrl=" + wxIcon + ", phoneModel=" + device
                + ", uId=wx-2002, userId=1, username=小白}"));
        // The WeChat sign-in replaces the stored uid even though a QQ user is already logged in.
        assertEquals("wx-2002", UserRepository.getInstance().getUserUid());
        assertEquals(wxIcon, glideModel(main.findViewById(R.id.img_login)));
    }

    @Test
    public void failedSignInShowsItsMessageAndARefusalRevokesOnlyWhenLoggedOut() throws Exception {
        // With an auth error set, the click should show that message and send no showUser request.
        UMShareAPI.setAuthError("未安装QQ");
        LoginActivity login = signIn(R.id.ll_qq_login);
        waitForToast("未安装QQ");
        assertEquals(0, count("user/showUser "));

        UMShareAPI.setIdentity("qq-1", "token-1", "阿青", server.baseUrl() + "img/avatar_1.png");
        String base = server.baseUrl();
        // The gone/ path makes the test expect the showUser request to fail. The QQ authorization
        // is then dropped, nobody is logged in, and the login screen stays open.
        System.setProperty("manhua.base_url", base + "gone/");
        click(login, R.id.ll_qq_login);
        waitForToast("请求失败，请重试");
        assertFalse(UMShareAPI.get(app).isAuthorize(login, SHARE_MEDIA.QQ));
        assertFalse(UserRepository.getInstance().getLoginState());
        assertFalse(login.isFinishing());

        // once logged in, a refused sign-in keeps that platform's authorization
        System.setProperty("manhua.base_url", base);
        // The base class login runs with the working base URL. The URL is broken again only for
        // the WeChat attempt.
        login("qq-1", "阿青");
        UMShareAPI.setIdentity("wx-2", "token-2", "小白", base + "img/avatar_2.png");
        System.setProperty("manhua.base_url", base + "gone/");
        click(login, R.id.ll_weixin_login);
        waitForToast("请求失败，请重试");
        assertTrue(UMShareAPI.get(app).isAuthorize(login, SHARE_MEDIA.WEIXIN));
        assertEquals("qq-1", UserRepository.getInstance().getUserUid());

        click(login, R.id.img_back);
        assertTrue(login.isFinishing());
    }
}
