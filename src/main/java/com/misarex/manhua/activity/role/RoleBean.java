package com.misarex.manhua.activity.role;

import com.misarex.manhua.base.BaseListBean;

import java.util.List;

/**
 * The role list: the roles and, in id order (1 to 7), all their skins.
 */
public class RoleBean extends BaseListBean {

    public List<RolesBean> roles;
    public List<SkinsBean> skins;

    public static class RolesBean {
        public String roleName;
    }

    public static class SkinsBean {
        public int id;
        /**
         * 1 current lobby image, 2 unlocked, 3 share to unlock, 4 unlock with gold.
         */
        public int unlockFlag;
    }
}
