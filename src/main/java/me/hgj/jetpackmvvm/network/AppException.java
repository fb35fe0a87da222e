package me.hgj.jetpackmvvm.network;

import java.io.IOException;

/**
 * A failed request: the server's code and message, or a local code for a failure on the way.
 */
public class AppException extends Exception {
    public static final int UNKNOWN = 1000;
    public static final int NETWORK_ERROR = 1002;

    private final int errCode;
    private final String errorMsg;

    public AppException(int errCode, String errorMsg) {
        this(errCode, errorMsg, null);
    }

    public AppException(int errCode, String errorMsg, Throwable cause) {
        super(errorMsg, cause);
        this.errCode = errCode;
        this.errorMsg = errorMsg == null ? "" : errorMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** Wraps any failure of a request; an AppException is kept as it is. */
    public static AppException of(Throwable e) {
        if (e instanceof AppException) {
            return (AppException) e;
        }
        if (e instanceof IOException) {
            return new AppException(NETWORK_ERROR, "网络连接错误，请稍后重试", e);
        }
        return new AppException(UNKNOWN, "请求失败，请稍后再试", e);
    }
}
