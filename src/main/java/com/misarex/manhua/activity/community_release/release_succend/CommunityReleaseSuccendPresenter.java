/*
 * Presenter for the release-success screen: it registers itself with the view on construction, and
 * addUpCollection sends the post id and platform to CommunityReleaseModelImpl, turning success
 * into a fixed message and failure into the returned error text.
 */
package com.misarex.manhua.activity.community_release.release_succend;

import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.model.community_release.CommunityReleaseModelImpl;

public class CommunityReleaseSuccendPresenter implements CommunityReleaseSuccendContract.Presenter {
    private CommunityReleaseSuccendContract.View mView;

    public CommunityReleaseSuccendPresenter(CommunityReleaseSuccendContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void addUpCollection(String postId ,String platform) {
        // A new model instance is made for each call, and both outcomes reach the view only
        // through showMsg.
        new CommunityReleaseModelImpl().addUpCollection(postId ,platform, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                mView.showMsg("分享成功");
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }
}
