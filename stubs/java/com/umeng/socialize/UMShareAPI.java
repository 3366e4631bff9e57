/*
 * Stand-in for com.umeng.socialize.UMShareAPI: plain stand-in, not the vendor's code, written
 * from the app's calls. No platform sign-in is rebuilt: getPlatformInfo answers with what the run
 * set beforehand (setIdentity, setAuthError or setAuthCancel; it stays until changed, and with
 * nothing set the sign-in fails). Listeners are called on the main thread after the call returns.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    private static final int NONE = 0, IDENTITY = 1, ERROR = 2, CANCEL = 3;

    private static int sOutcome = NONE;
    private static Map<String, String> sIdentity;
    private static String sErrorMessage;
    private static final Set<SHARE_MEDIA> sAuthorized = EnumSet.noneOf(SHARE_MEDIA.class);
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Sign-in from now on completes with this identity (keys uid, accessToken, name, iconurl). */
    public static synchronized void setIdentity(String uid, String accessToken, String name, String iconUrl) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("accessToken", accessToken);
        data.put("name", name);
        data.put("iconurl", iconUrl);
        sIdentity = data;
        sOutcome = IDENTITY;
    }

    /** Sign-in from now on fails with this message. */
    public static synchronized void setAuthError(String message) {
        sErrorMessage = message;
        sOutcome = ERROR;
    }

    /** Sign-in from now on is cancelled. */
    public static synchronized void setAuthCancel() {
        sOutcome = CANCEL;
    }

    public synchronized boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return sAuthorized.contains(platform);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final int outcome;
        final Map<String, String> identity;
        final String message;
        synchronized (UMShareAPI.class) {
            outcome = sOutcome;
            identity = sIdentity == null ? null : new HashMap<>(sIdentity);
            message = sOutcome == NONE ? "no sign-in identity was given" : sErrorMessage;
            if (outcome == IDENTITY) {
                sAuthorized.add(platform);
            }
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (outcome == IDENTITY) {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, identity);
                } else if (outcome == CANCEL) {
                    listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
                } else {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(message));
                }
            }
        });
    }

    /** Revokes the platform's sign-in. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        synchronized (UMShareAPI.class) {
            sAuthorized.remove(platform);
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.<String, String>emptyMap());
            }
        });
    }

    /** The vendor finishes its sign-in screens here; this stand-in opens none, so nothing is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
