/*
 * Shows download progress as a circular indicator inside a dialog with a transparent-background
 * style. The progress view is bound only in onCreate, and setProgress writes straight to that
 * view. So the dialog must be shown, which runs onCreate, before setProgress is called. The
 * progress field keeps the latest value, and onCreate applies it when the view is bound.
 */
package com.zenterix.xingguangread.ui.versionupdate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.zenterix.xingguangread.R;

public class UpdateProgressDialog extends Dialog {
    private CircleProgress circle_progress;
    private String message;
    private int progress=0;
    private Context context;

    public UpdateProgressDialog(Context context) {
        super(context, R.style.MyDialog_TransparentBG);
        this.context=context;
    }

    public UpdateProgressDialog(Context context, int message) {
        super(context, R.style.MyDialog_TransparentBG);
        this.context=context;
        // Only positive resource ids are looked up; zero or a negative id leaves the message
        // unchanged.
        if(message>0)
            this.message = context.getResources().getString(message);
    }

    public UpdateProgressDialog(Context context, String message) {
        super(context, R.style.MyDialog_TransparentBG);
        this.message = message;
        this.context=context;
    }
    public void setMessage(String message){
        this.message = message;
    }
    public void setMessage(int message){
        if(message>0)
            this.message = context.getResources().getString(message);
    }
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        circle_progress.setProgress(progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.update_progress_dialog);
        circle_progress = (CircleProgress) findViewById(R.id.circle_progress);
        // A maximum of 100 makes the value a percentage, matching callers that report 0 to 100.
        circle_progress.setMax(100);
        circle_progress.setProgress(progress);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
