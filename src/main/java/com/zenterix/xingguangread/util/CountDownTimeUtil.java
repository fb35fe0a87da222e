/*
 * Runs a 60-second, one-second-tick countdown on a TextView held through a weak reference. Each
 * tick disables the view and shows the seconds left. The finish callback re-enables it with a red
 * label. Updates are skipped once the view has been collected.
 */
package com.zenterix.xingguangread.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountDownTimeUtil {


    private CountDownTimer timer ;
    private int times = 1000*60;

    private WeakReference<TextView> tvCodeWr;


    public CountDownTimeUtil(TextView tvCode) {
        this.tvCodeWr = new WeakReference<>(tvCode);
    }



    public void runTimer() {

        timer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCodeWr.get()!=null){
                    tvCodeWr.get().setClickable(false);
                    // Integer division floors the remaining milliseconds, e.g. 42,700 ms shows as
                    // 42s.
                    tvCodeWr.get().setText(millisUntilFinished / 1000 + "s后重新获取");
                    tvCodeWr.get().setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void onFinish() {
                if (tvCodeWr.get()!=null){
                    tvCodeWr.get().setClickable(true);
                    tvCodeWr.get().setText("重新获取");
                    tvCodeWr.get().setTextColor(Color.parseColor("#ff0000"));
                }
                // This unqualified cancel resolves to the CountDownTimer's own method, not
                // CountDownTimeUtil.cancel, so it does not loop back.
                cancel();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            // Calling onFinish first restores the clickable red label at once, so cancelling also
            // resets the view.
            timer.onFinish();
            timer.cancel();
            timer = null;
        }
    }


}
