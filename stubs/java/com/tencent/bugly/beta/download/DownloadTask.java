/*
 * Stand-in for com.tencent.bugly.beta.download.DownloadTask: small working replacement for the
 * update service's download, not the vendor's code. download() fetches the URL over HTTP into
 * the save file on a background thread (resuming with a Range request after stop()); the
 * listener hears of it on the main thread.
 */
package com.tencent.bugly.beta.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {
    public static final int INIT = 0;
    public static final int DOWNLOADING = 1;
    public static final int COMPLETE = 2;
    public static final int PAUSED = 3;
    public static final int FAILED = 4;

    private static final long NOTIFY_INTERVAL_NS = 200_000_000L;

    private final String mUrl;
    private final File mSaveFile;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile DownloadListener mListener;
    private int mStatus = INIT;
    /** Bumped by every start and stop; a download thread whose run is stale stops writing. */
    private int mRun;

    public DownloadTask(String url, File saveFile) {
        mUrl = url;
        mSaveFile = saveFile;
    }

    public File getSaveFile() {
        return mSaveFile;
    }

    public synchronized int getStatus() {
        return mStatus;
    }

    public void setListener(DownloadListener listener) {
        mListener = listener;
    }

    public synchronized void download() {
        if (mStatus == DOWNLOADING || mStatus == COMPLETE) {
            return;
        }
        mStatus = DOWNLOADING;
        final int run = ++mRun;
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(run);
            }
        }, "upgrade-download").start();
    }

    /** Pauses a running download; download() resumes it. */
    public void stop() {
        synchronized (this) {
            if (mStatus != DOWNLOADING) {
                return;
            }
            mStatus = PAUSED;
            mRun++;
        }
        post(0, 0, null);
    }

    private void fetch(int run) {
        HttpURLConnection connection = null;
        try {
            long saved = mSaveFile.exists() ? mSaveFile.length() : 0;
            connection = (HttpURLConnection) new URL(mUrl).openConnection();
            if (saved > 0) {
                connection.setRequestProperty("Range", "bytes=" + saved + "-");
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                fail(run, code, "HTTP " + code);
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            mSaveFile.getParentFile().mkdirs();
            OutputStream file;
            synchronized (this) {
                // A stale run must not open (and so truncate) the file of the current one.
                if (run != mRun) {
                    return;
                }
                file = new FileOutputStream(mSaveFile, append);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = file) {
                byte[] buffer = new byte[8192];
                long lastNotify = System.nanoTime();
                int n;
                while ((n = in.read(buffer)) != -1) {
                    synchronized (this) {
                        if (run != mRun) {
                            return;
                        }
                        out.write(buffer, 0, n);
                    }
                    if (System.nanoTime() - lastNotify >= NOTIFY_INTERVAL_NS) {
                        lastNotify = System.nanoTime();
                        post(0, 0, null);
                    }
                }
            }
            synchronized (this) {
                if (run != mRun) {
                    return;
                }
                mStatus = COMPLETE;
            }
            post(COMPLETE, 0, null);
        } catch (IOException e) {
            fail(run, -1, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(int run, int code, String message) {
        synchronized (this) {
            if (run != mRun) {
                return;
            }
            mStatus = FAILED;
        }
        post(FAILED, code, message);
    }

    /** kind: COMPLETE, FAILED, or anything else for onReceive. */
    private void post(final int kind, final int code, final String message) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = mListener;
                if (listener == null) {
                    return;
                }
                if (kind == COMPLETE) {
                    listener.onCompleted(DownloadTask.this);
                } else if (kind == FAILED) {
                    listener.onFailed(DownloadTask.this, code, message);
                } else {
                    listener.onReceive(DownloadTask.this);
                }
            }
        });
    }
}
