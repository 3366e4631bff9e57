/*
 * Shares one picture, given by its URL, to one platform through the share SDK's ShareAction, and
 * reports the outcome with a centered toast. The activity is held for the helper's whole life and
 * serves both as the share context and as the toast's context.
 */
package com.misarex.manhua.helper.share;

import android.app.Activity;

import com.misarex.manhua.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares a picture by its URL to one platform and toasts the result.
 */
public class ShareHelper {

    private Activity mActivity;

    public ShareHelper(Activity activity) {
        mActivity = activity;
    }

    public void shareType(SHARE_MEDIA platform, String picUrl) {
        new ShareAction(mActivity)
                .setPlatform(platform)
                .withMedia(new UMImage(mActivity, picUrl))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The three toasts read "share succeeded", "share failed" and "share
                        // cancelled". The error's Throwable is not shown to the user.
                        ToastUtil.toastCenter(mActivity, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUtil.toastCenter(mActivity, "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtil.toastCenter(mActivity, "分享取消");
                    }
                })
                .share();
    }
}
