/*
 * Login response that wraps the profile in a nested UserBean, whose id, phoneModel, uId, userName,
 * iconUrl and gold are what the repository writes to preferences.
 */
package com.misarex.manhua.activity.main;

import com.misarex.manhua.bean.BaseResponseBean;

public class User extends BaseResponseBean {

    public UserBean user;
   public int roleFlag;

    public static class UserBean {

        public String id;
        public String userName;
        public String uId;
        public String phoneModel;
        public String iconUrl;
        public int gold;
        public int diamond;
        public String gender;
        public String flag;
        public int skinId;
        public String createDate;
    }
}
