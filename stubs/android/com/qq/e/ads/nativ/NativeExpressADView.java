// Stand-in for a GDT native express ad view, written from the app's callers (SiatModel, OnlineReadActivity):
// a frame holding a placeholder; render() reports it rendered and shown on the main Looper.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(StandIn.placeholder(context));
    }

    public AdData getBoundData() {
        return () -> 1;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(this);
                listener.onADExposure(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
