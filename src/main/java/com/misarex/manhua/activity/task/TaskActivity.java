/*
 * Task screen with a daily tab and a novice tab, each a fragment held in its own FrameLayout;
 * tapping a tab image swaps the images and which frame is visible. onInitView binds the views,
 * creates the presenter and then asks it for gold, in that order, because initData calls the
 * presenter. complete, from TaskCallBack, shows a reward overlay for a reward type, refreshes gold
 * through the presenter and sets mGoldFlag. That flag makes the back button report RESULT_OK to
 * whoever started this screen.
 */
package com.misarex.manhua.activity.task;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.activity.setting.SettingActivity;
import com.misarex.manhua.activity.task.daily.DailyTaskFragment;
import com.misarex.manhua.activity.task.novice.NoviceTaskFragment;
import com.misarex.manhua.base.BaseActivity;
import com.misarex.manhua.constans.TaskConstans;
import com.misarex.manhua.util.ToastUtil;
import com.zhihu.matisse.util.AnimationUtils;

public class TaskActivity extends BaseActivity implements TaskCallBack, TaskContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;

    @BindView(R.id.img_gold)
    ImageView imgGold;

    @BindView(R.id.tv_jewel_num)
    TextView tvJewelNum;

    @BindView(R.id.ll_jewel_num)
    LinearLayout llJewelNum;

    @BindView(R.id.img_jewel)
    ImageView imgJewel;

    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.img_daily)
    ImageView imgDaily;

    @BindView(R.id.img_novice)
    ImageView imgNovice;

    @BindView(R.id.ll_select)
    LinearLayout llSelect;

    @BindView(R.id.frame_daily)
    FrameLayout frameDaily;

    @BindView(R.id.frame_novice)
    FrameLayout frameNovice;

    @BindView(R.id.rl_gold)
    RelativeLayout rlGold;

    @BindView(R.id.img_skin)
    ImageView imgSkin;

    @BindView(R.id.rl_reward)
    RelativeLayout rlReward;

    @BindView(R.id.ll_gold_reward)
    LinearLayout llGoldReward;
    @BindView(R.id.ll_right)
    LinearLayout llRight;


    /**
     * Becomes GOLD_FLAG the first time complete runs; the back button then sets RESULT_OK before
     * finishing.
     */
    private int mGoldFlag;

    /**
     * Assigned only when the fragments are first added; after the screen is recreated it stays
     * null, like mNoviceTaskFragment.
     */
    private DailyTaskFragment mDailyTaskFragment;

    private NoviceTaskFragment mNoviceTaskFragment;

    /**
     * Set by TaskPresenter's constructor through setPresenter, not assigned anywhere else in this
     * class.
     */
    private TaskContract.Presenter mPresenter;


    @OnClick({R.id.img_back, R.id.ll_setting, R.id.img_daily, R.id.img_novice, R.id.rl_reward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (mGoldFlag == TaskConstans.GOLD_FLAG) {
                    setResult(RESULT_OK);
                }
                finish();
                // Passing 0 for both animations right after finish suppresses the closing
                // transition.
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_setting:
                Intent intent = new Intent(TaskActivity.this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_reward:
                // Tapping the reward overlay dismisses it; complete shows it again for the next
                // reward.
                rlReward.setVisibility(View.GONE);
                break;
            case R.id.img_daily:
                // Both fragments stay added; switching tabs only swaps the tab images and toggles
                // which frame is shown.
                imgDaily.setImageResource(R.mipmap.daily_select);
                imgNovice.setImageResource(R.mipmap.novice_no_select);
                frameDaily.setVisibility(View.VISIBLE);
                frameNovice.setVisibility(View.GONE);
                break;
            case R.id.img_novice:
                imgDaily.setImageResource(R.mipmap.daily_no_select);
                imgNovice.setImageResource(R.mipmap.novice_select);
                frameDaily.setVisibility(View.GONE);
                frameNovice.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * For example REWARD_ROLE hides the gold row, shows role_one and sends the role hint. A type
     * matching none of the three branches still refreshes gold, sets the flag and shows the
     * overlay with whatever content it last had.
     */
    @Override
    public void complete(int type) {
        if (type == TaskConstans.REWARD_GOLD) {
            llGoldReward.setVisibility(View.VISIBLE);
            imgSkin.setVisibility(View.GONE);
        } else if (type == TaskConstans.REWARD_ROLE) {
            llGoldReward.setVisibility(View.GONE);
            imgSkin.setVisibility(View.VISIBLE);
            imgSkin.setImageResource(R.mipmap.role_one);
            mPresenter.setRoleHint();
        } else if (type == TaskConstans.REWARD_SKIN) {
            llGoldReward.setVisibility(View.GONE);
            imgSkin.setVisibility(View.VISIBLE);
            imgSkin.setImageResource(R.mipmap.anqi_role_two);
            mPresenter.setRoleHint();
        }
        // Gold is fetched again so tvGoldNum reflects the reward once the request returns.
        mPresenter.getGold();
        mGoldFlag = TaskConstans.GOLD_FLAG;
        rlReward.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        setFullScreen(true);
        initView();
        // Must come before initData, which calls mPresenter.getGold and would hit a null presenter
        // otherwise.
        initPresenter();
        initData();
    }

    private void initView() {
        AnimationUtils.intoAnmation(llSelect, llRight);

        // Shows the cached gold from UserRepository at once; initData replaces it when the fetched
        // value arrives in setGold.
        tvGoldNum.setText(String.valueOf(UserRepository.getInstance().getUserGold()));

        // A recreated screen gets its fragments back from the fragment manager: none are added then.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_daily) != null) {
            return;
        }
        mDailyTaskFragment = DailyTaskFragment.newInstance();

        // Both fragments go into a single transaction, so they are added together on commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_daily, mDailyTaskFragment, "0");
        mNoviceTaskFragment = NoviceTaskFragment.newInstance();
        transaction.add(R.id.frame_novice, mNoviceTaskFragment, "0");
        transaction.commit();
    }

    private void initData() {
        mPresenter.getGold();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    private void initPresenter() {
        // The presenter registers itself through setPresenter
        new TaskPresenter(this);
        // start does nothing in TaskPresenter; gold is first requested by initData.
        mPresenter.start();
    }

    @Override
    public void showMsg(String msg) {
        // TextUtils.isEmpty is true for both null and "", so neither shows a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this, msg);
        }
    }

    @Override
    public void setGold(GoldBean bean) {
        tvGoldNum.setText(String.valueOf(bean.gold));
    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
