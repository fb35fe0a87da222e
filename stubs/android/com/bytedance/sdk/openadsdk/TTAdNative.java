// Stand-in for the CSJ/Pangle ad loader, written from the app's callers (WelcomeActivity, SiatModel,
// BannerModel, InsertScreenModel(Activity), PortraitActivity). Not an ad network: a load whose code id is
// blank, "null" or "0" fails through onError/onSplashLoadFail; any other slot fills with a placeholder ad.
// Callbacks are posted on the main Looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private static String noFill(AdSlot slot) {
        return "no ad for code id " + (slot == null ? null : slot.getCodeId());
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.fills(slot)) {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
            } else {
                listener.onError(StandIn.NO_FILL, noFill(slot));
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.fills(slot)) {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            } else {
                listener.onError(StandIn.NO_FILL, noFill(slot));
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.fills(slot)) {
                TTRewardVideoAd ad = new TTRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            } else {
                listener.onError(StandIn.NO_FILL, noFill(slot));
            }
        });
    }

    /**
     * The timeout argument is ignored here. The real SDK uses it to bound how long the splash load
     * waits before failing.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        StandIn.post(() -> {
            if (StandIn.fills(slot)) {
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(new CSJSplashAd());
            } else {
                listener.onSplashLoadFail(new CSJAdError(StandIn.NO_FILL, noFill(slot)));
            }
        });
    }
}
