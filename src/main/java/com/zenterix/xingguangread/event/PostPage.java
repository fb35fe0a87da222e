/*
 * Carries one int, isPage, which is set at construction and read back.
 */
package com.zenterix.xingguangread.event;

public class PostPage {
    int isPage = 0;
    public PostPage(int isPage){
        this.isPage = isPage;
    }
    public int isPage() {
        return isPage;
    }
}
