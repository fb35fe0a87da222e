// Stand-in for a CSJ/Pangle splash ad, written from the app's callers (WelcomeActivity): shows a placeholder
// in the given container, reports shown, then closed (countdown over, close type 2).
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public class CSJSplashAd {
    private SplashAdListener listener;

    CSJSplashAd() {
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(StandIn.placeholder(container.getContext()), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onSplashAdShow(this);
            StandIn.post(() -> {
                if (listener != null) {
                    listener.onSplashAdClose(this, 2);
                }
            });
        });
    }
}
