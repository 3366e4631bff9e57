/*
 * Stand-in for com.umeng.socialize.ShareAction: plain stand-in, not the vendor's code, written
 * from the app's calls (ShareHelper). share() reports the result the run set (setResult;
 * SUCCESS by default) to the callback on the main thread; each successful share is recorded
 * (getShared) so a test can read the platform and picture.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    public static final int SUCCESS = 0, ERROR = 1, CANCEL = 2;

    private static int sResult = SUCCESS;
    private static final List<ShareAction> sShared = new ArrayList<>();

    private SHARE_MEDIA mPlatform;
    private UMImage mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    /** What share() reports from now on: SUCCESS, ERROR or CANCEL. */
    public static synchronized void setResult(int result) {
        sResult = result;
    }

    /** The shares reported successful so far, oldest first. */
    public static synchronized List<ShareAction> getShared() {
        return new ArrayList<>(sShared);
    }

    public static synchronized void clearShared() {
        sShared.clear();
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public UMImage getMedia() {
        return mMedia;
    }

    public void share() {
        final int result;
        synchronized (ShareAction.class) {
            result = sResult;
            if (result == SUCCESS) {
                sShared.add(this);
            }
        }
        if (mListener == null) {
            return;
        }
        mListener.onStart(mPlatform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == SUCCESS) {
                    mListener.onResult(mPlatform);
                } else if (result == CANCEL) {
                    mListener.onCancel(mPlatform);
                } else {
                    mListener.onError(mPlatform, new Throwable("share failed"));
                }
            }
        });
    }
}
