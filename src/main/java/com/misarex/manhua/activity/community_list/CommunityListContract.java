package com.misarex.manhua.activity.community_list;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

import java.util.Map;

/**
 * Connects the community list screen with its presenter.
 */
public interface CommunityListContract {
    interface View extends BaseView<Presenter> {
        void showMsg(String msg);

        /**
         * Called after a collect request succeeds, right after the success message is shown.
         */
        void collectionSuccend();
    }

    interface Presenter extends BasePresenter {
        Map<String, String> getRequestParams(String userId);

        void collectionCommunity(String collectFlag, int wantOrNot);

        void addUpCollection(String postId, String userId);

        void completeTask(String qunId);

        String getRequestUrlByIdentity();
    }
}
