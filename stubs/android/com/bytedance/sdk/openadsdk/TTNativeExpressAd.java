// Stand-in for a CSJ/Pangle express (banner/feed) ad, written from the app's callers (SiatModel, BannerModel).
// render() hands a placeholder view to onRenderSuccess and then reports it shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context context;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            View view = StandIn.placeholder(context);
            listener.onRenderSuccess(view, 0f, 0f);
            listener.onAdShow(view, 0);
        });
    }

    public void destroy() {
        listener = null;
    }
}
