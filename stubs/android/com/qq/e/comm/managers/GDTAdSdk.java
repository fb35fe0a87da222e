// Stand-in for the GDT ad SDK entry point, written from the app's callers (App): init succeeds and does nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
