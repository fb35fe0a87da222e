/*
 * Immutable holder for a single userOpenId string, set by the constructor and read through its
 * getter.
 */
package com.zenterix.xingguangread.event;

public class WechatLoginOpenIdEvent {

    private String userOpenId;

    public WechatLoginOpenIdEvent(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    public String getUserOpenId() {
        return userOpenId;
    }
}
