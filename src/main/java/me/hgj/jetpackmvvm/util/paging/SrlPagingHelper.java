/*
 * Finishes the SmartRefreshLayout's refresh or load-more animation once a page load ends, using
 * the parent's record of which kind of load completed. An empty result is reported as no more
 * data. setSrl must run before complete or onFailed.
 */
package me.hgj.jetpackmvvm.util.paging;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SrlPagingHelper extends PagingHelper {

    private SmartRefreshLayout srl;

    public SrlPagingHelper(int perPageCount) {
        super(perPageCount);
    }

    public void setSrl(SmartRefreshLayout srl) {
        this.srl = srl;
    }

    @Override
    public void complete(boolean hasData) {
        super.complete(hasData);
        Boolean isRefreshUpdate = latestCompleteIsRefresh();
        if (hasData) {
            if (isRefreshUpdate) {
                // Clears an earlier no-more-data state so load-more works again after a refresh
                // that returned data.
                srl.resetNoMoreData();
                srl.finishRefresh(true);
            } else {
                srl.finishLoadMore(true);
            }
        } else {
            if (isRefreshUpdate) {
                srl.finishRefreshWithNoMoreData();
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public void onFailed() {
        srl.finishRefresh(false);
        srl.finishLoadMore(false);
    }

}
