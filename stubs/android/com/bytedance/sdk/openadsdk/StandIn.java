// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers.
// Shared by the stand-in classes of this package: slot check, main-thread posting, placeholder view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class StandIn {
    static final int NO_FILL = 20001;

    private StandIn() {
    }

    /** A blank, "null" or "0" slot id gets no ad; any other slot fills. */
    static boolean fills(AdSlot slot) {
        String id = slot == null ? null : slot.getCodeId();
        return id != null && !id.trim().isEmpty() && !id.equals("null") && !id.equals("0");
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#E67E22"));
        view.setMinHeight(120);
        return view;
    }

    /** Covers the activity's content with a placeholder; the returned view is removed on close. */
    static View showOver(Activity activity) {
        View view = placeholder(activity);
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
