/*
 * Turns CommunityReleaseDataSource's Retrofit callbacks into BaseCallback outcomes for publishing
 * a topic, changing a post's collect state and the share-collection count. A new data source is
 * built for each call, and every reply is sorted the same way: a missing body gives a fixed retry
 * text, a body whose isSucceed() is true goes to onSucceed, and any other body's message goes to
 * onError. Failures at the transport level always yield one fixed server-error text.
 */
package com.misarex.manhua.model.community_release;

import com.misarex.manhua.activity.community_release.release_succend.CommunityReleaseSuccendBean;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.data.CommunityReleaseData;
import com.misarex.manhua.datasource.CommunityReleaseDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityReleaseModelImpl implements CommunityReleaseModel {

    @Override
    public void uploadTopicContent(CommunityReleaseData releaseData, final BaseCallback<CommunityReleaseSuccendBean> baseCallback) {
        new CommunityReleaseDataSource().uploadTopicContent(releaseData, new Callback<CommunityReleaseSuccendBean>() {
            @Override
            public void onResponse(Call<CommunityReleaseSuccendBean> call, Response<CommunityReleaseSuccendBean> response) {
                // The success bean carries its own status, so a 2xx reply can still end in onError
                // when isSucceed() is false.
                CommunityReleaseSuccendBean result = response.body();
                if (result == null) {
                    baseCallback.onError("请求失败，请重试");
                } else if (result.isSucceed()) {
                    baseCallback.onSucceed(result);
                } else {
                    baseCallback.onError(result.message);
                }
            }

            @Override
            public void onFailure(Call<CommunityReleaseSuccendBean> call, Throwable t) {
                // Network or parse failure; the Throwable is dropped and the caller sees only the
                // fixed text.
                baseCallback.onError("小可的服务器开小差了");
            }
        });
    }

    @Override
    public void collectionCommunity(String postId, int collect, final BaseCallback<BaseResponseBean> baseCallback) {
        // postId and collect go to the data source unchanged; no validation happens here.
        new CommunityReleaseDataSource().collectionCommunity(postId, collect, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

                // A null body covers both non-2xx statuses and an empty reply, and the caller
                // cannot tell them apart.
                BaseResponseBean result = response.body();
                if (result == null) {
                    baseCallback.onError("请求失败，请重试");
                } else if (result.isSucceed()) {
                    baseCallback.onSucceed(result);
                } else {
                    baseCallback.onError(result.message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                baseCallback.onError("小可的服务器开小差了");
            }
        });
    }

    @Override
    public void addUpCollection(String postId, String platform, final BaseCallback<BaseResponseBean> baseCallback) {
        // The public name differs from the data source call: addUpCollection forwards postId and
        // platform unchanged to addUpShareCollection.
        new CommunityReleaseDataSource().addUpShareCollection(postId, platform, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

                BaseResponseBean result = response.body();
                if (result == null) {
                    // This is the same retry text the other methods here use, so the error string
                    // alone does not reveal which request failed.
                    baseCallback.onError("请求失败，请重试");
                } else if (result.isSucceed()) {
                    baseCallback.onSucceed(result);
                } else {
                    baseCallback.onError(result.message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                baseCallback.onError("小可的服务器开小差了");
            }
        });
    }
}
