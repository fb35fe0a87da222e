// Stand-in for the CSJ/Pangle load error, written from the app's callers (WelcomeActivity reads msg).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
