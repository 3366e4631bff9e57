/*
 * Passes a post to the model for upload and reports the outcome back to the view. The constructor
 * registers itself with the view, so creating it is enough to wire both sides, and start does
 * nothing. On success the view first gets a message and then the new post id as text. On error,
 * only the model's message is shown.
 */
package com.misarex.manhua.activity.community_release;

import com.misarex.manhua.activity.community_release.release_succend.CommunityReleaseSuccendBean;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.data.CommunityReleaseData;
import com.misarex.manhua.model.community_release.CommunityReleaseModelImpl;

public class CommunityReleasePresenter implements CommunityReleaseContract.Presenter {

    private CommunityReleaseContract.View mView;
    public CommunityReleasePresenter(CommunityReleaseContract.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void uploadTopicMessage(CommunityReleaseData data) {
        new CommunityReleaseModelImpl().uploadTopicContent(data, new BaseCallback<CommunityReleaseSuccendBean>() {
            @Override
            public void onSucceed(CommunityReleaseSuccendBean bean) {
                mView.showMsg("上传成功");
                // The int id is turned into text; for example, 42 becomes "42".
                mView.uploadSuccend(String.valueOf(bean.post.id));
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }
}
