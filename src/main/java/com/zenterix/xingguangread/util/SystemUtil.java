package com.zenterix.xingguangread.util;

import android.os.Build;

public class SystemUtil {
    /** The device maker's brand, e.g. "Xiaomi". */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
