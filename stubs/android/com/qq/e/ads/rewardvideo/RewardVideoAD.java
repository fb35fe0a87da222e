// Stand-in for the GDT reward video, written from the app's callers (PortraitActivity). Not an ad network:
// a blank, "null" or "0" posId reports onError; any other posId loads, and showAD() covers the activity with
// a placeholder, reports shown, the video's end and the reward, then closed. Callbacks run on the main Looper.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.comm.StandIn;

import java.util.Collections;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (StandIn.fills(posId)) {
                listener.onADLoad();
                listener.onVideoCached();
            } else {
                listener.onError(StandIn.noFill(posId));
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return true;
    }

    public void showAD() {
        shown = true;
        View view = context instanceof Activity ? StandIn.showOver((Activity) context) : null;
        StandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(Collections.singletonMap("transId", (Object) posId));
            StandIn.post(() -> {
                StandIn.remove(view);
                listener.onADClose();
            });
        });
    }
}
