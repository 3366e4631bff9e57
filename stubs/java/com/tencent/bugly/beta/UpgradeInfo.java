/*
 * Stand-in for com.tencent.bugly.beta.UpgradeInfo: plain stand-in for the update service, not the
 * vendor's code. The new version the host's part reports through Beta.reportUpgrade.
 */
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String versionName;
    public int versionCode;
    /** The release notes shown to the user. */
    public String newFeature;
    /** Where the new package is downloaded from. */
    public String apkUrl;
}
