/*
 * Renders one daily task row: the description, a status icon, a reward icon and the reward count
 * prefixed with "x". Taps on the status icon reach the shared CallBack only when the task's status
 * equals STATUE_COMPLETE.
 */
package com.misarex.manhua.activity.task.daily.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.misarex.manhua.R;
import com.misarex.manhua.constans.TaskConstans;
import com.misarex.manhua.activity.task.daily.TaskBean;
import com.misarex.manhua.base.SimpleViewHolder;

public class DailyViewHolder extends SimpleViewHolder<TaskBean.DailyTaskBean> {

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

    public DailyViewHolder(View itemView, CallBack callBack) {
        super(itemView);
        mCallBack=callBack;

    }

    @Override
    protected void bindData(final TaskBean.DailyTaskBean bean) {
        super.bindData(bean);
        tvTaskDescription.setText(bean.taskDescription);
        // STATUE_NO_COMPLETE and STATUE_COMPLETE have their own icons; any other status, including
        // STATUE_COMPLETED set by the fragment after a successful claim, shows completed_task.
        if(bean.status==TaskConstans.STATUE_NO_COMPLETE){
            imgCompleteType.setImageResource(R.mipmap.un_finish_task);
        }else if(bean.status==TaskConstans.STATUE_COMPLETE){
            imgCompleteType.setImageResource(R.mipmap.complete_task);
        }else{
            imgCompleteType.setImageResource(R.mipmap.completed_task);
        }
        // The listener is reset on every bind, so a recycled row acts on its current bean, and
        // status is read at tap time, so once the fragment sets a row to completed its taps are
        // ignored.
        imgCompleteType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.status==TaskConstans.STATUE_COMPLETE){
                    mCallBack.completeClick(bean);
                }
            }
        });

        // Unknown reward types fall back to the gold icon.
        if(bean.rewardType==TaskConstans.REWARD_GOLD){
            imgReward.setImageResource(R.mipmap.gold_reward);
        }else if(bean.rewardType==TaskConstans.REWARD_ROLE){
            imgReward.setImageResource(R.mipmap.reward_role);
        }else if(bean.rewardType==TaskConstans.REWARD_SKIN){
            imgReward.setImageResource(R.mipmap.reward_skin);
        }else{

            imgReward.setImageResource(R.mipmap.gold_reward);
        }
        // A reward of 5 shows as "x5".
        tvRewardNum.setText("x".concat(String.valueOf(bean.reward)));
    }

    /**
     * Implemented by the fragment, which checks login and forwards the task to the presenter.
     */
    public interface CallBack {
        void completeClick(TaskBean.DailyTaskBean dailyTaskBean);
    }
}
