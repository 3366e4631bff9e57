/*
 * Stand-in for com.tencent.bugly.beta.upgrade.UpgradeListener: plain stand-in for the update
 * service, not the vendor's code. The hook the app sets on Beta.upgradeListener; called when an
 * upgrade is reported (ret 0).
 */
package com.tencent.bugly.beta.upgrade;

import com.tencent.bugly.beta.UpgradeInfo;

public interface UpgradeListener {
    void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence);
}
