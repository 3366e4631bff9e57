/*
 * Pairs the release-success view, which can only show a message, with a presenter that reports a
 * post's share on a platform.
 */
package com.misarex.manhua.activity.community_release.release_succend;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

public interface CommunityReleaseSuccendContract {
    interface View extends BaseView<Presenter> {
        void showMsg(String msg);
    }

    interface Presenter extends BasePresenter {
        void addUpCollection(String postId, String platform);
    }
}
