/*
 * Contract for logging in with account and device details, which delivers the returned User
 * through a callback, plus a method that takes a User for local caching.
 */
package com.misarex.manhua.model.login;

import com.misarex.manhua.activity.main.User;
import com.misarex.manhua.base.BaseCallback;

public interface LoginModel {

    public void login(String userId, String phoneModel, String uid, String nickName, String headImgUrl,
                      String gender, String loginType, final BaseCallback<User> baseCallback);

    public void saveUserCache(User user);


}
