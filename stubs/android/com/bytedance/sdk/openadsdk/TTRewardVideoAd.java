// Stand-in for a CSJ/Pangle reward video, written from the app's callers (PortraitActivity): shows a
// placeholder over the activity, reports shown, the video's end and the reward (verified), then closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Unlike the Pangle SDK, which waits for the user to watch and close a real video, this stub
 * reports show, completion and a verified reward at once.
 */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        View view = StandIn.showOver(activity);
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            StandIn.post(() -> {
                StandIn.remove(view);
                if (listener != null) {
                    listener.onAdClose();
                }
            });
        });
    }
}
