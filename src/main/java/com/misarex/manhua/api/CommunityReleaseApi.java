/*
 * Retrofit declarations for community posts: reporting a share, publishing a post and toggling a
 * post's collection. Each is a POST whose arguments travel as query parameters.
 */
package com.misarex.manhua.api;

import com.misarex.manhua.activity.community_release.release_succend.CommunityReleaseSuccendBean;
import com.misarex.manhua.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * uploadTopicContent puts the description and both picture URLs in the query string, so they are
 * URL-encoded into the request URL rather than sent as a body. Retrofit leaves out any query
 * argument passed as null.
 */
public interface CommunityReleaseApi {

    /**
     * 上报分享记录
     *
     */
    @POST("postManage/countShare")
    Call<BaseResponseBean> addUpShareCollection(
            @Query("postId") String postId,
            @Query("platform") String platform);

    /**
     * 上传话题内容
     *
     */
    @POST("postManage/appSavePost")
    Call<CommunityReleaseSuccendBean> uploadTopicContent(
            @Query("userId") String userId,
            @Query("topicId") String topicId,
            @Query("description") String description,
            @Query("contentPicUrl") String contentPicUrl,
            @Query("longPicUrl") String longPicUrl);

    /**
     * 收藏/取消收藏社区话题
     *
     */
    @POST("postManage/collectPost")
    Call<BaseResponseBean> collectionCommunity(
            @Query("uId") String uId,
            @Query("postId") String postId,
            @Query("flag") int flag);
}
