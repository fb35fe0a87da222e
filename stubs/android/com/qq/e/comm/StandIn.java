// Stand-in helper for the GDT ad SDK (com.qq.e) stand-ins, written from the app's callers: slot check,
// main-thread posting and the placeholder ad view. Not part of the real SDK.
package com.qq.e.comm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public final class StandIn {
    private StandIn() {
    }

    /** A blank, "null" or "0" posId gets no ad; any other slot fills. */
    public static boolean fills(String posId) {
        return posId != null && !posId.trim().isEmpty() && !posId.equals("null") && !posId.equals("0");
    }

    public static AdError noFill(String posId) {
        return new AdError(5004, "no ad for posId " + posId);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#2E86DE"));
        view.setMinHeight(120);
        return view;
    }

    /** Covers the activity's content with a placeholder; remove it with {@link #remove}. */
    public static View showOver(Activity activity) {
        View view = placeholder(activity);
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
