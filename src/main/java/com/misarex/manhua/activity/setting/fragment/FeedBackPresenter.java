/*
 * Sends feedback through a new FeedBackModelImpl on each call and passes the result to the view:
 * success shows a toast and closes the form, and failure shows the error message. The constructor
 * links the two sides by handing itself to the view.
 */
package com.misarex.manhua.activity.setting.fragment;

import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.model.feed_back.FeedBackModelImpl;

public class FeedBackPresenter implements FeedBackContract.Presenter {
    private FeedBackContract.View mView;


    public FeedBackPresenter(FeedBackContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void feedBack(String contactType, String content) {
        // A fresh model object is created for each send; on success the toast is requested before
        // feedBackSuccend finishes the activity.
        new FeedBackModelImpl().feedBack(contactType, content, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                mView.showMsg("发送成功");
                mView.feedBackSuccend();
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });

    }

    @Override
    public void start() {

    }
}
