/*
 * Checks the upgrade screen that opens when Bugly's Beta reports a new version. report builds the
 * UpgradeInfo, follows the started intent to UpgradeActivity and keeps its button. The tests then
 * click the button and compare its label at each step, for a download that succeeds and for one
 * that fails.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.misarex.manhua.activity.up_grade.UpgradeActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.util.concurrent.Callable;

import org.junit.Test;

public class UpgradeJobTest extends JobTest {

    /**
     * Set by report and read by waitForLabel, so report must run first in each test.
     */
    private TextView button;

    /** The host's part reports a new version; MyApplication's hook opens the upgrade screen. */
    private UpgradeActivity report(String file) {
        UpgradeInfo info = new UpgradeInfo();
        info.versionName = "1.2.0";
        info.newFeature = "新增书架排序";
        info.apkUrl = server.baseUrl() + "files/" + file;
        Beta.reportUpgrade(info);
        // The screen is launched with the very intent the report started, so it receives that
        // intent's extras rather than an empty one.
        Intent intent = nextStarted();
        assertEquals(UpgradeActivity.class.getName(), intent.getComponent().getClassName());
        UpgradeActivity upgrade = launch(UpgradeActivity.class, intent);
        button = upgrade.findViewById(R.id.tv_up_button);
        return upgrade;
    }

    private void waitForLabel(final String label) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return button.getText().toString().equals(label);
            }
        });
    }

    @Test
    public void reportedUpgradeDownloadsWithItsLabelsAndCloses() throws Exception {
        UpgradeActivity upgrade = report("manhua-update.apk");
        assertEquals("新版本：1.2.0", text(upgrade, R.id.tv_version_code));
        assertEquals("新增书架排序", text(upgrade, R.id.tv_up_explain));
        assertEquals("立即更新", button.getText().toString());
        // The first click starts the download, the second pauses it ("继续下载") and the third resumes
        // it, each label being checked right after its click.
        button.performClick();
        assertEquals("正在下载", button.getText().toString());
        button.performClick();
        assertEquals("继续下载", button.getText().toString());
        button.performClick();
        assertEquals("正在下载", button.getText().toString());
        waitForLabel("安装");
        // 2097152 is 2 × 1024 × 1024 bytes: the test expects the whole file the server serves
        // under this name to be saved.
        assertEquals(2097152, Beta.getStrategyTask().getSaveFile().length());
        assertFalse(upgrade.isFinishing());
        button.performClick();
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void failedDownloadOffersRetryAndTappingOutsideCloses() throws Exception {
        // No file is served under this name, so the test expects the download to fail and offer a
        // retry.
        UpgradeActivity upgrade = report("missing.apk");
        button.performClick();
        waitForLabel("下载失败，重试");
        click(upgrade, R.id.rl_upgrade);
        assertTrue(upgrade.isFinishing());
    }
}
