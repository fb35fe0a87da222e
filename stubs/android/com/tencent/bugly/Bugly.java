/*
 * Stand-in for the Bugly SDK's entry point, written from the app's calls (App.initBugly).
 * The served Bugly upgrade SDK needs Tinker, which no registry serves, and reports to Bugly's own
 * servers; this keeps what the app hands it and reports nowhere.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static String appId;
    public static boolean isDebug;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        Bugly.isDebug = isDebug;
    }
}
