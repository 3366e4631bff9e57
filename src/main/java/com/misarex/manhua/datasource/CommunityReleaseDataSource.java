/*
 * Publishes community posts and records collections and shares of posts through a Retrofit service
 * built in the constructor. Calls are enqueued asynchronously and answer only through the caller's
 * callback; the post and collection requests fetch the uid from UserRepository when they are made.
 */
package com.misarex.manhua.datasource;

import com.misarex.manhua.activity.community_release.release_succend.CommunityReleaseSuccendBean;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.api.CommunityReleaseApi;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.data.CommunityReleaseData;
import com.misarex.manhua.net.RequestUtils;

import retrofit2.Callback;

public class CommunityReleaseDataSource {

    private CommunityReleaseApi communityReleaseApi;

    public CommunityReleaseDataSource() {
        communityReleaseApi = RequestUtils.createService(CommunityReleaseApi.class);
    }

    /**
     * data must not be null, since its fields are read directly; uploadTime is never sent, so
     * setting it does not change the request.
     */
    public void uploadTopicContent(CommunityReleaseData data, Callback<CommunityReleaseSuccendBean> callback) {
        communityReleaseApi.uploadTopicContent(
                UserRepository.getInstance().getUserUid(),
                data.topicId,
                data.description,
                data.contentPicUrl,
                data.longPicUrl).enqueue(callback);
    }

    /**
     * flag is an int here, while addUpShareCollection takes its platform as a String.
     */
    public void collectionCommunity(String postId, int flag, Callback<BaseResponseBean> callback) {
        communityReleaseApi.collectionCommunity(
                UserRepository.getInstance().getUserUid(),
                postId, flag).enqueue(callback);
    }

    /**
     * No user identity goes with a share, only the post id and the platform.
     */
    public void addUpShareCollection(String postId, String platform, Callback<BaseResponseBean> callback) {
        communityReleaseApi.addUpShareCollection(postId, platform).enqueue(callback);
    }

}
