/*
 * Acts as the presenter for the community list screen. Each request creates a new model, and the
 * presenter turns the model's callback results into calls on the view. Errors from every request
 * are shown as messages, but only a collect success also calls collectionSuccend. The constructor
 * registers the presenter with the view, so the view must be ready to accept setPresenter when the
 * presenter is created. User ids are read from the UserRepository singleton each time parameters
 * are built.
 */
package com.misarex.manhua.activity.community_list;

import android.text.TextUtils;

import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.constans.TaskConstans;
import com.misarex.manhua.model.community_release.CommunityReleaseModelImpl;
import com.misarex.manhua.model.task.TaskModelImpl;

import java.util.HashMap;
import java.util.Map;

public class CommunityListPresenter implements CommunityListContract.Presenter {

    private CommunityListContract.View mView;
    private String mSize;

    public CommunityListPresenter(CommunityListContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }


    /**
     * Adds userId and uId only when the repository holds non-empty values, and always adds start;
     * for example, start "20" with no ids stored gives {start=20}.
     */
    @Override
    public Map<String, String> getRequestParams(String start) {


        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserId())) {
            map.put("userId", UserRepository.getInstance().getUserId());
        }
        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserUid())) {
            map.put("uId", UserRepository.getInstance().getUserUid());
        }
        map.put("start", start);
        return map;
    }

    @Override
    public void collectionCommunity(String postId, int collect) {
        CommunityReleaseModelImpl communityReleaseModel = new CommunityReleaseModelImpl();
        // The callback runs later, so mView must still be usable when the response arrives; the
        // captured collect value chooses the message.
        communityReleaseModel.collectionCommunity(postId, collect, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // Success tells whether the post was collected or removed, then notifies the view.
                mView.showMsg(collect == 1 ? "已收藏" : "已取消收藏");
                mView.collectionSuccend();
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void addUpCollection(String postId, String platform) {
        CommunityReleaseModelImpl communityReleaseModel = new CommunityReleaseModelImpl();
        communityReleaseModel.addUpCollection(postId, platform, new BaseCallback<BaseResponseBean>() {
            // A success here does nothing on screen; only failures reach the user.
            @Override
            public void onSucceed(BaseResponseBean bean) {

            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }


    @Override
    public void completeTask(String taskId) {
        TaskModelImpl taskModel = new TaskModelImpl();
        // Sends the task with the complete status constant; a success is ignored.
        taskModel.completeTask(taskId, TaskConstans.STATUE_COMPLETE, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    /**
     * Returns the same relative path for every user, so callers always get one fixed list
     * endpoint.
     */
    @Override
    public String getRequestUrlByIdentity() {
        return "postManage/appPostList";
    }


    /**
     * Has nothing to load when the presenter starts.
     */
    @Override
    public void start() {

    }
}
