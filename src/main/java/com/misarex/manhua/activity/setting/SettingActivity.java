/*
 * Full-screen settings screen that hosts the feedback form. On init it plays the entry animation
 * on the feedback icon and the side panel, then adds a FeedBackFragment to its frame unless one is
 * already there. The back button closes the screen with no exit transition.
 */
package com.misarex.manhua.activity.setting;

import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.setting.fragment.FeedBackFragment;
import com.misarex.manhua.base.BaseActivity;
import com.zhihu.matisse.util.AnimationUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_feed_back)
    ImageView imgFeedBack;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.frame_feed_back)
    FrameLayout frameFeedBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * Set only when a new fragment is added; it stays null on a recreated screen.
     */
    private FeedBackFragment mFeedBackFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        setFullScreen(true);
        initView();
    }

    private void initView() {
        //开启animation
        AnimationUtils.intoAnmation(imgFeedBack, llRight);
        // A recreated screen gets its fragment back from the fragment manager: none is added then.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_feed_back) != null) {
            return;
        }
        mFeedBackFragment = FeedBackFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The feedback fragment goes into the frame with tag "0".
        fragmentTransaction.add(R.id.frame_feed_back, mFeedBackFragment, "0");
        // commit is asynchronous, so the fragment is attached on a later pass of the main loop,
        // not by the time initView returns.
        fragmentTransaction.commit();

    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
        // Passing 0, 0 right after finish turns off the closing animation.
        overridePendingTransition(0, 0);
    }
}
