package com.misarex.manhua.helper.third_login;

/**
 * Results of ThirdLoginHelper. deleteLogin reports that an authorization was revoked.
 */
public interface ThirdLoginCallBack {

    void onComplete(String uid, String token, String name, String picPath);

    void onError(String errorMsg);

    void onCancel();

    void deleteLogin();
}
