/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA: plain stand-in, not the vendor's code.
 * The platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
