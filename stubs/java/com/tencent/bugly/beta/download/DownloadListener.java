/*
 * Stand-in for com.tencent.bugly.beta.download.DownloadListener: plain stand-in for the update
 * service, not the vendor's code, written from UpgradeActivity. Called on the main thread.
 */
package com.tencent.bugly.beta.download;

public interface DownloadListener {
    /** Progress, and a pause. */
    void onReceive(DownloadTask task);

    void onCompleted(DownloadTask task);

    /** code: the HTTP status, or -1 when the connection or file failed. */
    void onFailed(DownloadTask task, int code, String extMsg);
}
