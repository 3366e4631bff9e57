/*
 * Sends user feedback through a Retrofit service created in the constructor, enqueuing the request
 * asynchronously and reporting back through the given callback.
 */
package com.misarex.manhua.datasource;

import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.api.FeedBackApi;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.net.RequestUtils;

import retrofit2.Callback;

public class FeedBackDataSource {

    private FeedBackApi mFeedBackApi;

    public FeedBackDataSource() {
        // The service is built once per instance, so one data source can send several submissions.
        mFeedBackApi = RequestUtils.createService(FeedBackApi.class);
    }

    /**
     * Attaches the current user's uid; contact and suggest are forwarded as given.
     */
    public void feedBack(String contact, String suggest, Callback<BaseResponseBean> callback) {
        mFeedBackApi.feedBack(UserRepository.getInstance().getUserUid(), contact, suggest)
                .enqueue(callback);
    }

}
