/*
 * Shows toast messages from any calling thread. Each show call starts a thread that posts work to
 * a main-looper Handler, and that work, under one shared lock, updates or creates a single static
 * Toast and shows it. Reusing one Toast makes a new message replace the one on screen instead of
 * queueing behind it. showTwo puts a custom layout with an optional image into that same shared
 * Toast. The text calls fall back to a new Toast when setText on the shared one throws.
 */
package me.hgj.jetpackmvvm.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import me.hgj.jetpackmvvm.R;

public class ToastUtil {


    /**
     * Bound to the main looper, so every posted block touches the Toast on the UI thread whatever
     * thread called in.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;
    private static Object synObj = new Object();//表示所有类实例共享同一把锁
    public static void showShort(@NonNull final Context act, @NonNull final String msg) {
        showShort(act, msg, Toast.LENGTH_SHORT);
    }

    public static void showShortLong(@NonNull final Context act, @NonNull final String msg) {
        showShort(act, msg, Toast.LENGTH_LONG);
    }

    public static void showShortLong(@NonNull final Context act, int msg) {
        showShort(act, msg, Toast.LENGTH_LONG);
    }

    /**
     * msg is a string resource id passed straight to setText and makeText; unlike the String
     * overload, there is no empty check here.
     */
    public static void showShort(@NonNull final Context act, @NonNull final int msg, final int len) {
        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        synchronized (synObj) {
                            if (toast != null) {
                                try {
                                    toast.setText(msg);
                                    toast.setDuration(len);
                                } catch (Exception e) {
                                    // If updating the reused toast throws, a fresh makeText toast
                                    // replaces it in the shared field.
                                    toast = Toast.makeText(act, msg, len);
                                }
                            } else {
                                toast = Toast.makeText(act, msg, len);
                            }
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    public static void showShort(@NonNull final Context act, @NonNull final String msg, final int len) {

        // Null or empty text returns before any thread is started, so nothing is shown and the
        // current toast stays.
        if (TextUtils.isEmpty(msg)) {
            return;
        }


        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        synchronized (synObj) {
                            if (toast != null) {
                                try {
                                    toast.setText(msg);
                                    toast.setDuration(len);
                                } catch (Exception e) {
                                    toast = Toast.makeText(act, msg, len);
                                }

                            } else {
                                toast = Toast.makeText(act, msg, len);
                            }
                            toast.show();
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Cancels whichever toast was last shown; the field is read here without taking synObj.
     */
    public static void cancelCurrentToast() {
        if (toast != null)
            toast.cancel();
    }

    /**
     * A resId of -1 hides the image view; any other value is set as its background.
     */
    public static void showTwo(final Context context, final String text, final int resId) {
        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        synchronized (synObj) {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View layout = inflater.inflate(R.layout.view_toast, null);
                            ImageView toast_image = layout.findViewById(R.id.toast_image);

                            if (resId != -1) {
                                toast_image.setBackgroundResource(resId);
                            } else {
                                toast_image.setVisibility(View.GONE);
                            }

                            TextView textV = layout.findViewById(R.id.toast_text);
                            textV.setText(text);
                            // A reused toast keeps the duration set by its last call, and only a
                            // newly made one gets LENGTH_SHORT; either way the inflated layout
                            // replaces its view.
                            if (toast != null) {
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setView(layout);
                            } else {
                                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setView(layout);
                            }
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }

}
