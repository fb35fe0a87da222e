// Stand-in for the GDT interstitial, written from the app's callers (InsertScreenModel, InsertScreenModelActivity).
// Not an ad network: a blank, "null" or "0" posId reports onNoAD; any other posId is received and rendered,
// and show() covers the activity with a placeholder, reports it opened and shown, then closed.
// Callbacks are posted on the main Looper.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;

import com.qq.e.comm.StandIn;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private UnifiedInterstitialADListener listener;
    private View view;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandIn.fills(posId)) {
                listener.onADReceive();
                listener.onVideoCached();
                listener.onRenderSuccess();
            } else {
                listener.onNoAD(StandIn.noFill(posId));
            }
        });
    }

    public void show() {
        view = StandIn.showOver(activity);
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onADOpened();
            listener.onADExposure();
            StandIn.post(() -> {
                close();
                if (listener != null) {
                    listener.onADClosed();
                }
            });
        });
    }

    public void close() {
        StandIn.remove(view);
        view = null;
    }

    public void destroy() {
        close();
        listener = null;
    }
}
