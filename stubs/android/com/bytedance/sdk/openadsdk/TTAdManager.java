// Stand-in for the CSJ/Pangle ad manager, written from the app's callers: it only creates loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
