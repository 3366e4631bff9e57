/*
 * String keys under which the user's info, login details, id, icon URL and gold are stored.
 */
package com.misarex.manhua.constans;

public @interface UserRepositoryType {
    String KEY_USER = "user_info";
    String KEY_PHONE_MODEL = "key_login_phone";
    String KEY_UID = "key_login_uid";
    String KEY_NAME = "key_name";
    String KEY_ID = "userid";
    String KEY_ICONURL = "key_iconurl";
    String KEY_GOLD = "key_gold";
}
