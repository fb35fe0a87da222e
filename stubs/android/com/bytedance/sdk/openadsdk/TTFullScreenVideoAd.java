// Stand-in for a CSJ/Pangle full-screen (interstitial) video, written from the app's callers
// (InsertScreenModel, InsertScreenModelActivity): shows a placeholder over the activity, reports shown, then closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        View view = StandIn.showOver(activity);
        StandIn.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
            StandIn.post(() -> {
                StandIn.remove(view);
                if (listener != null) {
                    listener.onAdClose();
                }
            });
        });
    }
}
