/*
 * Wraps one string. The constructor's code argument is stored and returned as openId.
 */
package com.zenterix.xingguangread.event;

public class WechatLoginEvent {

    private String openId;

    public WechatLoginEvent(String code) {
        this.openId = code;
    }

    public String getOpenId() {
        return openId;
    }
}
