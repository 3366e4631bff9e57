/*
 * Renders one novice task row. The status code picks the status image, and the reward type picks
 * the reward icon and count. Taps on the status image go to the CallBack only while the task is
 * claimable.
 */
package com.misarex.manhua.activity.task.novice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.misarex.manhua.R;
import com.misarex.manhua.constans.TaskConstans;
import com.misarex.manhua.activity.task.novice.NoviceBean;
import com.misarex.manhua.base.SimpleViewHolder;

public class NoviceTaskViewHolder extends SimpleViewHolder<NoviceBean.NoviceTaskBean> {
    @BindView(R.id.img_task_left)
    ImageView imgTaskLeft;
    @BindView(R.id.img_task_right)
    ImageView imgTaskRight;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.img_reward)
    ImageView imgReward;
    @BindView(R.id.tv_reward_num)
    TextView tvRewardNum;
    @BindView(R.id.img_complete_type)
    ImageView imgCompleteType;
    @BindView(R.id.tv_task_description)
    TextView tvTaskDescription;

    private CallBack mCallBack;


    public NoviceTaskViewHolder(View itemView,CallBack callBack) {
        super(itemView);
        mCallBack = callBack;
    }

    @Override
    protected void bindData(final NoviceBean.NoviceTaskBean bean) {
        super.bindData(bean);
        tvTaskDescription.setText(bean.taskDescription);
        // Only two status codes are checked explicitly; every other value, STATUE_COMPLETED
        // included, shows the completed image.
        if (bean.status == TaskConstans.STATUE_NO_COMPLETE){
            imgCompleteType.setImageResource(R.mipmap.un_finish_task);
        }else if (bean.status == TaskConstans.STATUE_COMPLETE){
            imgCompleteType.setImageResource(R.mipmap.complete_task);
        }else {
            imgCompleteType.setImageResource(R.mipmap.completed_task);
        }

        //奖励   范围：1 -金币, 2 -角色,3 -皮肤
        if (bean.rewardType == TaskConstans.REWARD_GOLD){
            imgReward.setImageResource(R.mipmap.gold_reward);
            // Gold rewards show the amount, e.g. reward 50 becomes "x50"; roles and skins always
            // show "x1".
            tvRewardNum.setText("x".concat(String.valueOf(bean.reward)));
        }else if (bean.rewardType == TaskConstans.REWARD_ROLE){
            imgReward.setImageResource(R.mipmap.reward_role);
            tvRewardNum.setText("x1");
        }else if (bean.rewardType == TaskConstans.REWARD_SKIN){
            imgReward.setImageResource(R.mipmap.reward_skin);
            tvRewardNum.setText("x1");
        }else {
            // An unrecognised reward type falls back to the gold icon and leaves tvRewardNum
            // unchanged.
            imgReward.setImageResource(R.mipmap.gold_reward);
        }
        // The listener is replaced on every bind so it captures the current bean. status is read
        // at tap time, so once the fragment marks a row STATUE_COMPLETED, its taps stop reaching
        // the callback.
        imgCompleteType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.status == TaskConstans.STATUE_COMPLETE){
                    mCallBack.completeClick(bean);
                }
            }
        });
    }

    /**
     * Implemented by the fragment to request completion for a claimable row.
     */
    public interface CallBack {

        void completeClick(NoviceBean.NoviceTaskBean taskBean);
    }
}
