/*
 * Holds a source type and a success flag, both set once by the constructor and exposed only
 * through getters.
 */
package com.zenterix.xingguangread.event;

public class UpAddVideoEvent {

    private int fromType;

    private boolean isSuccess;

    public UpAddVideoEvent(int fromType, boolean isSuccess) {
        this.fromType = fromType;
        this.isSuccess = isSuccess;
    }


    public int getFromType() {
        return fromType;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
