package com.misarex.manhua.activity.role;

/**
 * Implemented by the host of SkinFragment: reports the page index showing and the role it belongs
 * to.
 */
public interface SkinCallBack {

    void refreshRole(int position, int role);
}
