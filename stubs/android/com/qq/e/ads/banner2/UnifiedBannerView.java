// Stand-in for the GDT banner view, written from the app's callers (BannerModel). Not an ad network: a blank,
// "null" or "0" posId reports onNoAD; any other posId shows a placeholder inside this view and reports it
// received and shown. Callbacks are posted on the main Looper.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (!StandIn.fills(posId)) {
                listener.onNoAD(StandIn.noFill(posId));
                return;
            }
            removeAllViews();
            addView(StandIn.placeholder(getContext()));
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        listener = null;
    }
}
