package me.hgj.jetpackmvvm.util.paging;

/**
 * 分页帮助类
 */
public class PagingHelper {
    protected int perPageCount;
    protected int currPage;
    protected int loadingPageNum;

    public PagingHelper(int perPageCount) {
        this.perPageCount = perPageCount;
    }

    private boolean latestCompleteIsRefresh = true;

    public void setPerPageCount(int perPageCount) {
        this.perPageCount = perPageCount;
    }

    private int startRefresh() {
        // currPage moves in complete, once the refresh answers, so a refresh that fails leaves
        // load-more where it was.
        loadingPageNum = 1;
        return 1;
    }

    private int startLoadMore() {
        loadingPageNum = currPage + 1;
        return loadingPageNum;
    }

    /**
     * Returns the page number to request. Refresh always asks for page 1.
     */
    public int start(boolean isRefresh) {
        if (isRefresh) {
            return startRefresh();
        } else {
            return startLoadMore();
        }
    }

    /**
     * loadingPageNum 0 means no load is running. Calling this again without start leaves the
     * refresh flag and the current page unchanged.
     */
    public void complete(boolean hasData) {
        if (loadingPageNum == 1) {
            latestCompleteIsRefresh = true;
        } else if (loadingPageNum > 1) {
            latestCompleteIsRefresh = false;
        }
        // currPage moves only on data. With currPage 3, a load-more asks for 4; if 4 is empty,
        // currPage stays 3 and the next load-more asks for 4 again.
        if (hasData && loadingPageNum > 0) {
            currPage = loadingPageNum;
        }
        loadingPageNum = 0;
    }

    public int getPerPageCount() {
        return perPageCount;
    }

    public boolean latestCompleteIsRefresh() {
        return latestCompleteIsRefresh;
    }

    public int getCurrPage() {
        return currPage;
    }

}
