/*
 * Pairs the community list screen with its presenter: the view receives messages and a
 * collect-succeeded signal, while the presenter builds the list request parameters and URL and
 * sends the collect, addUpCollection and task-completion requests.
 */
package com.misarex.manhua.activity.community_list;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

import java.util.Map;

public interface CommunityListContract {
    interface View extends BaseView<Presenter> {
        void showMsg(String msg);

        void collectionSuccend();
    }

    interface Presenter extends BasePresenter {
        Map<String, String> getRequestParams(String start);

        void collectionCommunity(String postId, int collect);

        void addUpCollection(String postId, String platform);

        void completeTask(String taskId);

        String getRequestUrlByIdentity();
    }
}
