package com.misarex.manhua;

import android.content.Intent;
import android.widget.TextView;

import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.main.MainAcivity;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.activity.role.RoleActivity;
import com.misarex.manhua.activity.task.TaskActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.concurrent.Callable;

import org.junit.Test;

public class ThirdLoginJobTest extends JobTest {
    @Test
    public void explore() throws Exception {
        final MainAcivity main = launch(MainAcivity.class);
        final TextView name = main.findViewById(R.id.tv_name);
        waitFor(new Callable<Boolean>() { public Boolean call() { return name.getText().toString().startsWith("游客"); } });
        TaskActivity task = launch(TaskActivity.class);
        RoleActivity role = launch(RoleActivity.class);
        settle(1500);
        int before = server.calls().size();
        UMShareAPI.setIdentity("qq-1001", "tok-q", "阿青", server.baseUrl() + "img/avatar_q.png");
        final LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.ll_qq_login);
        waitFor(new Callable<Boolean>() { public Boolean call() { return login.isFinishing(); } });
        settle(1500);
        System.out.println("NAME=" + name.getText() + " toast=" + toast() + " uid=" + UserRepository.getInstance().getUserUid() + " icon=" + UserRepository.getInstance().getUserIconUrl()
            + " auth=" + UMShareAPI.get(app).isAuthorize(login, SHARE_MEDIA.QQ));
        System.out.println("task=" + main.findViewById(R.id.img_task_hint).getVisibility());
        for (String c : server.calls().subList(before, server.calls().size())) System.out.println("CALL " + c);
        UMShareAPI.setAuthError("没有安装QQ");
        final LoginActivity login2 = launch(LoginActivity.class);
        click(login2, R.id.ll_weixin_login);
        settle(300);
        System.out.println("ERR toast=" + toast() + " finishing=" + login2.isFinishing());
    }
}
