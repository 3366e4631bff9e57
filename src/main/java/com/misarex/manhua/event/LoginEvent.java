package com.misarex.manhua.event;

/**
 * Posted on RxBus after a third-party login; carries the platform uid.
 */
public class LoginEvent {

    private String uid;

    public LoginEvent(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
