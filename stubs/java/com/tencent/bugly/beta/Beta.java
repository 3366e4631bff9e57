/*
 * Stand-in for com.tencent.bugly.beta.Beta: plain stand-in for the update service, not the
 * vendor's code, written from UpgradeActivity and MyApplication. The host's part (or a test)
 * reports a new version with reportUpgrade(UpgradeInfo); Beta keeps it, makes a fresh
 * DownloadTask for its apkUrl (saved under the cache dir given to init) and calls the app's
 * upgradeListener on the main thread.
 */
package com.tencent.bugly.beta;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

import java.io.File;

public class Beta {
    /** The app's hook, called when an upgrade is reported. */
    public static UpgradeListener upgradeListener;

    private static Context sContext;
    private static UpgradeInfo sUpgradeInfo;
    private static DownloadTask sTask;
    private static DownloadListener sListener;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** Host's side: a new version is out. */
    public static void reportUpgrade(final UpgradeInfo info) {
        synchronized (Beta.class) {
            if (sTask != null) {
                sTask.stop();
            }
            String name = Uri.parse(info.apkUrl).getLastPathSegment();
            File file = new File(new File(sContext.getCacheDir(), "upgrade"), name == null ? "upgrade.apk" : name);
            file.delete();
            sUpgradeInfo = info;
            sTask = new DownloadTask(info.apkUrl, file);
            sTask.setListener(sListener);
        }
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                if (upgradeListener != null) {
                    upgradeListener.onUpgrade(0, info, false, false);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }

    public static synchronized UpgradeInfo getUpgradeInfo() {
        return sUpgradeInfo;
    }

    /** The download of the reported version; null before any report. */
    public static synchronized DownloadTask getStrategyTask() {
        return sTask;
    }

    /** Starts or resumes the download, or pauses it while it runs. A finished one is left as is. */
    public static synchronized DownloadTask startDownload() {
        if (sTask.getStatus() == DownloadTask.DOWNLOADING) {
            sTask.stop();
        } else {
            sTask.download();
        }
        return sTask;
    }

    public static synchronized void registerDownloadListener(DownloadListener listener) {
        sListener = listener;
        if (sTask != null) {
            sTask.setListener(listener);
        }
    }

    public static synchronized void unregisterDownloadListener() {
        registerDownloadListener(null);
    }
}
