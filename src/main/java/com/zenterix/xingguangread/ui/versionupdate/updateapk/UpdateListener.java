package com.zenterix.xingguangread.ui.versionupdate.updateapk;

/**
 * 下载回调事件
 */

public interface UpdateListener {
    /**
     * 开始更新
     */
    void start();

    /**
     * 更新进度
     * @param progress 进度
     */
    void progress(int progress);

    /**
     * 下载完成
     */
    void downFinish();

    /**
     * 下载失败
     * @param throwable
     */
    void downFail(Throwable throwable);
}
