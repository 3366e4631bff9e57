/*
 * Contract for comic-detail operations: fetching details, recording a read chapter and changing
 * collection state, each answered asynchronously through a BaseCallback instead of a return value.
 */
package com.misarex.manhua.model.cartoon_detail;

import com.misarex.manhua.activity.cartoon_introd.CartoonIntrodBean;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;

public interface CartoonDetailModel {

    public void getCartoonDetail(int cartoonId, final BaseCallback<CartoonIntrodBean> baseCallback);

    public void uploadReadRecord(String cartoonId, String chapterId, final BaseCallback<BaseResponseBean> baseCallback);

    public void collectionCartoon(int cartoonId, int type, final BaseCallback<BaseResponseBean> baseCallback);
}
