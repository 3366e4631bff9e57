package com.misarex.manhua.event;

/**
 * Posted on RxBus after a third-party login; carries the platform uid.
 */
public class LoginEvent {

    private String userid;

    public LoginEvent(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }
}
