// Small replacement for AndroidPicker's OptionPicker (com.github.gzuliyujiang.wheelpicker), written from the
// app's callers (WantFindActivity): a dialog with cancel / title / ok over a single-choice list of the given
// items (a TextProvider's text, else toString()); ok reports the checked item and closes.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends Dialog {
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView okView;
    private final ListView listView;
    private List<?> data = new ArrayList<>();
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        cancelView = new TextView(activity);
        cancelView.setPadding(pad, pad, pad, pad);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setPadding(pad, pad, pad, pad);
        LinearLayout top = new LinearLayout(activity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.addView(cancelView);
        top.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        top.addView(okView);
        // AndroidPicker shows the options on a scrolling wheel; this stub uses a plain
        // single-choice list instead.
        listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            // A wheel always has an item under its cursor, but this list may have no checked row,
            // and then ok reports nothing and only closes.
            int position = listView.getCheckedItemPosition();
            if (onOptionPickedListener != null && position >= 0 && position < data.size()) {
                onOptionPickedListener.onOptionPicked(position, data.get(position));
            }
            dismiss();
        });
    }

    /** Width of the item list in dp. */
    public void setBodyWidth(int widthDp) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        params.width = (int) (widthDp * getContext().getResources().getDisplayMetrics().density);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        listView.setLayoutParams(params);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        List<String> texts = new ArrayList<>();
        for (Object item : this.data) {
            texts.add(item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item));
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, texts));
    }

    public void setDefaultPosition(int position) {
        listView.setItemChecked(position, true);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    public TextView getOkView() {
        return okView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
