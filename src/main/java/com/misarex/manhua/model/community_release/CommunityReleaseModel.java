/*
 * Contract for community post actions: publishing topic content, setting a post's collect state
 * and adding a collection count for a post and platform. Results come back asynchronously through
 * BaseCallback rather than as return values.
 */
package com.misarex.manhua.model.community_release;

import com.misarex.manhua.activity.community_release.release_succend.CommunityReleaseSuccendBean;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.data.CommunityReleaseData;

public interface CommunityReleaseModel {

    void uploadTopicContent(CommunityReleaseData releaseData, final BaseCallback<CommunityReleaseSuccendBean> baseCallback);

    void collectionCommunity(String postId, int collect, final BaseCallback<BaseResponseBean> baseCallback);


    public void addUpCollection(String postId, String platform, final BaseCallback<BaseResponseBean> baseCallback);

}
