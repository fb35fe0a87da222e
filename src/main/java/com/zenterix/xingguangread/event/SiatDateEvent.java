/*
 * Immutable event carrying a source type, a success flag and a tab index. Note that the
 * constructor takes them as fromType, isSuccess, tab.
 */
package com.zenterix.xingguangread.event;

public class SiatDateEvent {

    private int tab;


    private boolean isSuccess;
    private int fromType;


    public SiatDateEvent(int fromType, boolean isSuccess,int tab) {
        this.fromType = fromType;
        this.isSuccess = isSuccess;
        this.tab = tab;
    }
    public int getTab() {
        return tab;
    }

    public int getFromType() {
        return fromType;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    
}
