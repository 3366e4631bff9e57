/*
 * Declares asynchronous role skin operations, each taking a skin id and answering through a
 * BaseCallback.
 */
package com.misarex.manhua.model.role;

import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;

public interface RoleModel {
    void setRoleSkin(int roleSkinId, BaseCallback<BaseResponseBean> callback);

    void unlockSkin(int roleSkinId, BaseCallback<BaseResponseBean> callback);
}
