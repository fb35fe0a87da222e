// Stand-in for the CSJ/Pangle load-type constants, written from the app's callers.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
