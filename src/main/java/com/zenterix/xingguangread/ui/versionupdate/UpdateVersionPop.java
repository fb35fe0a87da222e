/*
 * Builds the update prompt from an UpdateResponse and wires its buttons. A forced update hides the
 * close icon and blocks back-press and outside dismissal, so the update button is the only way
 * out. Otherwise, tapping the close icon or the background writes false under showUpdatePop and
 * dismisses. The update button dismisses and then notifies the OnPopClickListener, which the
 * caller sets after construction.
 */
package com.zenterix.xingguangread.ui.versionupdate;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.ui.main.model.UpdateResponse;
import com.zenterix.xingguangread.util.PrefUtils;

import razerdp.basepopup.BasePopupWindow;

public class UpdateVersionPop extends BasePopupWindow {
    public View onCreateContentView() {
        return createPopupById(R.layout.update_version_pop);
    }


    private OnPopClickListener onPopClickListener;

    /**
     * Implemented by the caller to act when the user accepts the update.
     */
    public interface OnPopClickListener{
        public void onUpdateNowClick(View view);

        public void onDismiss(boolean cancel);
    }

    public OnPopClickListener getOnPopClickListener() {
        return onPopClickListener;
    }

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }
    private TextView updateNow;
    public UpdateVersionPop(Activity context, boolean isForceUpdate, UpdateResponse updateResponse) {
        super(context);
        // The layout is installed first because every findViewById below searches inside it.
        setContentView(onCreateContentView());
        RelativeLayout backGroundRLayout=(RelativeLayout)findViewById(R.id.backGroundRLayout);
        updateNow=(TextView) findViewById(R.id.update_now);
        TextView titleTVS=(TextView) findViewById(R.id.titleTVS);
        TextView  titileTv=(TextView) findViewById(R.id.titileTv);
        TextView  titleTips=(TextView) findViewById(R.id.titleTips);
        titleTips.setText(updateResponse.getPop_tips());
        updateNow.setText(updateResponse.getBtn_txt());
        ImageView  closeIv=(ImageView) findViewById(R.id.closeIv);
        TextView update_contentTv=(TextView) findViewById(R.id.update_contentTv);
        // Content and update title replace the layout's own text only when the response value is
        // non-empty, while tips, button label and popup title are set even when empty.
        if(!TextUtils.isEmpty(updateResponse.getUpdate_content()))
            update_contentTv.setText(updateResponse.getUpdate_content());
        titleTVS.setText(updateResponse.getPop_title());
        if(!TextUtils.isEmpty(updateResponse.getUpdate_title()))
            titileTv.setText(updateResponse.getUpdate_title());
        if(isForceUpdate){
            closeIv.setVisibility(View.GONE);
            setBackPressEnable(false);
            setOutSideDismiss(false);
        }else{
            setBackPressEnable(true);
            setOutSideDismiss(true);
            closeIv.setVisibility(View.VISIBLE);
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records that the user closed the prompt before dismissing; the background
                    // tap below does the same.
                    PrefUtils.putBoolean(context,"showUpdatePop",false);
                    dismiss();
                }
            });
            backGroundRLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefUtils.putBoolean(context,"showUpdatePop",false);
                    dismiss();
                }
            });
        }
        updateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the popup is already gone when the listener acts; with no
                // listener set, the tap just closes it.
                dismiss();
                if(onPopClickListener!=null){onPopClickListener.onUpdateNowClick(v);}
            }
        });
    }
}
