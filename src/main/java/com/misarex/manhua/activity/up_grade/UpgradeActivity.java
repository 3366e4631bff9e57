/*
 * Shows an in-app upgrade screen driven by the Bugly Beta module. It fills in the version and the
 * release notes from Beta's upgrade info, and keeps one button's label in step with the download
 * task's status. The button starts or resumes the download and closes the screen once the task
 * reports complete. A Beta download listener relabels the button on each progress, completion or
 * failure event until onDestroy unregisters it. Tapping the outer layout closes the screen without
 * animation.
 */
package com.misarex.manhua.activity.up_grade;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.misarex.manhua.R;
import com.misarex.manhua.base.BaseActivity;

public class UpgradeActivity extends BaseActivity {
    @BindView(R.id.tv_version_code)
    TextView  tvVersionCode;
    @BindView(R.id.tv_up_explain)
    TextView  tvUpExplain;
    @BindView(R.id.tv_up_button)
    TextView  tvUpButton;
    @BindView(R.id.rl_upgrade)
    RelativeLayout  rlUpgrade;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // This is set before BaseActivity calls initStatusBar, so the non-splash status bar path
        // skips its fitsSystemWindows setup for this screen.
        setFullScreen(true);
        updateBtn(Beta.getStrategyTask());
        // Appends the version name to whatever label text the layout already holds.
        tvVersionCode.setText(tvVersionCode.getText().toString() + Beta.getUpgradeInfo().versionName);
        tvUpExplain.setText(Beta.getUpgradeInfo().newFeature);
        // This listener replaces the one the view binding attached, because binding runs before
        // onInitView. Clicks on this button therefore never reach the onClick method below.
        tvUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadTask task = Beta.startDownload();
                updateBtn(task);
                // download complete
                if (task.getStatus() == DownloadTask.COMPLETE) {
                    finish();
                    // Zero for both animations makes the screen close without a transition.
                    overridePendingTransition(0, 0);
                }
            }
        });
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
                updateBtn(task);
            }

            @Override
            public void onCompleted(DownloadTask task) {
                updateBtn(task);
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
                updateBtn(task);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Beta.unregisterDownloadListener();
    }

    @OnClick({R.id.tv_up_button, R.id.rl_upgrade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_upgrade:
                finish();
                overridePendingTransition(0, 0);
        }
    }

    public void updateBtn(DownloadTask task) {
        // Any status other than these five leaves the label unchanged.
        switch (task.getStatus()) {
            case DownloadTask.INIT:
                tvUpButton.setText("立即更新");
                break;
            case DownloadTask.DOWNLOADING:
                tvUpButton.setText("正在下载");
                break;
            case DownloadTask.PAUSED:
                tvUpButton.setText("继续下载");
                break;
            case DownloadTask.COMPLETE:
                tvUpButton.setText("安装");
                break;
            case DownloadTask.FAILED:
                tvUpButton.setText("下载失败，重试");
                break;
        }
    }
}
