/*
 * Wraps the share SDK's authorization for a given platform. login asks for the user's profile, and
 * deleteLogin revokes the stored authorization. Each one turns the SDK's listener into
 * ThirdLoginCallBack calls, reporting errors as the throwable's message and cancellation as
 * onCancel. A caller that uses one callback for both requests therefore can't tell which request
 * an error or cancel came from.
 */
package com.misarex.manhua.helper.third_login;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * QQ / WeChat sign-in through the share SDK.
 */
public class ThirdLoginHelper {

    private Activity mActivity;

    public ThirdLoginHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Asks the platform for the user's uid, token, name and avatar.
     */
    public void login(SHARE_MEDIA platform, final ThirdLoginCallBack callBack) {
        // getPlatformInfo returns profile fields in the result map, not just the authorization,
        // and onComplete below reads those fields.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The keys are the SDK's unified field names. Any key the platform leaves out
                // arrives as null rather than failing.
                callBack.onComplete(data.get("uid"), data.get("accessToken"), data.get("name"), data.get("iconurl"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // t.getMessage() may be null, and it is passed on unchanged.
                callBack.onError(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callBack.onCancel();
            }
        });
    }

    /**
     * Revokes the platform's authorization.
     */
    public void deleteLogin(SHARE_MEDIA platform, final ThirdLoginCallBack callBack) {
        UMShareAPI.get(mActivity).deleteOauth(mActivity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The returned data is ignored; a successful revoke is reported only as
                // deleteLogin().
                callBack.deleteLogin();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                callBack.onError(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callBack.onCancel();
            }
        });
    }
}
