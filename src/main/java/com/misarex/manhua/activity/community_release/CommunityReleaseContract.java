/*
 * Contract between the release screen and its presenter. The view receives the presenter through
 * setPresenter, shows messages and reacts to a finished upload with the new post id, while the
 * presenter sends the post data.
 */
package com.misarex.manhua.activity.community_release;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;
import com.misarex.manhua.data.CommunityReleaseData;

public interface CommunityReleaseContract {
    interface View extends BaseView<Presenter> {
        /**
         * 展示消息
         *
         * @param msg
         */
        void showMsg(String msg);

        /**
         * 上传成功
         */
        void uploadSuccend(String postId);
    }
    interface Presenter extends BasePresenter {
        /**
         * 上传发布内容
         * @param data
         */
        void uploadTopicMessage(CommunityReleaseData data);
    }
}
