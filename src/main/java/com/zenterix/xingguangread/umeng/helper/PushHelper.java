/*
 * Wraps Umeng SDK setup. preInit and init both register the app key with the device brand as the
 * channel. init also sets the phone device type and automatic page collection. isMainProcess
 * reports whether the current process is the app's main one.
 */
package com.zenterix.xingguangread.umeng.helper;

import android.content.Context;

import com.zenterix.xingguangread.util.SystemUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

public class PushHelper {
    private static final String TAG = "okTag";

    public static void preInit(Context context) {
        String channel = SystemUtil.getDeviceBrand();
        UMConfigure.preInit(context, PushConstants.APP_KEY, channel);
    }


    public static void init(Context context) {
        String channel = SystemUtil.getDeviceBrand();
        UMConfigure.init(context, PushConstants.APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 判断是否是主进程
     *
     * @return 该进程是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

}
