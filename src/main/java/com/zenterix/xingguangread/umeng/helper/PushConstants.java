package com.zenterix.xingguangread.umeng.helper;

/**
 * Credentials for Umeng and vendor push channels. PushHelper passes APP_KEY to both UMConfigure
 * calls.
 */
public class PushConstants {
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    //set your app master secret
    public static final String APP_MASTER_SECRET = "YOUR_APP_MASTER_SECRET";
    public static final String MESSAGE_SECRET = "YOUR_MESSAGE_SECRET";
    public static final String CHANNEL = "Umeng";
    //your meizu id
    public static final String MEI_ZU_ID = "YOUR_MEIZU_ID";
    //your meizu key
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_KEY";
    //your xiaomi id
    public static final String MI_ID = "YOUR_XIAOMI_ID";
    //your xiaomi key
    public static final String MI_KEY = "YOUR_XIAOMI_KEY";
    //your oppo key
    public static final String OPPO_KEY = "YOUR_OPPO_KEY";
    //your oppo secret
    public static final String OPPO_SECRET = "YOUR_OPPO_SECRET";
}
