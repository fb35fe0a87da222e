// Stand-in for the GDT splash ad, written from the app's callers (WelcomeActivity). Not an ad network: a
// blank, "null" or "0" posId reports onNoAD; any other posId shows a placeholder in the container, reports
// it shown, then dismissed. Callbacks are posted on the main Looper.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.StandIn;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchFullScreenAndShowIn(ViewGroup container) {
        StandIn.post(() -> {
            if (!StandIn.fills(posId)) {
                listener.onNoAD(StandIn.noFill(posId));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            container.addView(StandIn.placeholder(container.getContext()), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            StandIn.post(listener::onADDismissed);
        });
    }
}
