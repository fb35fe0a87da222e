/*
 * Stand-in for Bugly's upgrade/hotfix settings, written from the app's calls (App.initBugly,
 * App.attachBaseContext). It holds the settings; no upgrade check or hotfix runs.
 */
package com.tencent.bugly.beta;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static int smallIconId;
    public static int defaultBannerId;
    public static File storageDir;
    public static boolean showInterruptedStrategy;
    public static final List<Class<?>> canShowUpgradeActs = new ArrayList<>();
    public static boolean autoDownloadOnWifi;
    public static int upgradeDialogLayoutId;
    public static boolean enableHotfix;

    public static void installTinker() {
        enableHotfix = true;
    }
}
