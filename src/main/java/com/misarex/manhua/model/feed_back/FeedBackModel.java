/*
 * Contract for sending a phone number and feedback text, with the outcome delivered asynchronously
 * through BaseCallback.
 */
package com.misarex.manhua.model.feed_back;

import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;

public interface FeedBackModel {

    void feedBack(String mobilePhone, String feedback, final BaseCallback<BaseResponseBean> baseCallback);
}
