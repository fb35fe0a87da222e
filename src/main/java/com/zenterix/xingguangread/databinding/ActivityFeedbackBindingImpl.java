/*
 * Connects the views of the feedback layout to this binding object and passes the layout button's
 * clicks to the bound click handler. The static slot table tells mapBindings where each view with
 * an id goes in a nine-entry array. The constructor casts that array into the superclass fields
 * and keeps slots 0 and 1 as private fields. Setting click records flag 0x2 and asks for a rebind.
 * executeBindings copies and clears the flags under a lock, and only the 0x4 flag attaches the
 * button listener. When the Function0 callback fires, _internalCallbackInvoke forwards to
 * feedBack() if a handler is set.
 */
package com.zenterix.xingguangread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenterix.xingguangread.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements com.zenterix.xingguangread.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry here is a slot in the array that mapBindings fills, so headView lands in slot
        // 2 and is read back as bindings[2]. Slots 0 and 1, the root layout and the button, have
        // no entry in this table.
        sViewsWithIds.put(R.id.headView, 2);
        // radioGroup maps to slot 3, which the constructor casts to RadioGroup. Slot numbers here
        // must stay in step with those casts.
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.rb1, 4);
        sViewsWithIds.put(R.id.rb2, 5);
        sViewsWithIds.put(R.id.rb3, 6);
        sViewsWithIds.put(R.id.rb4, 7);
        sViewsWithIds.put(R.id.etInfo, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Built once in the constructor, with source id 1 and this binding as its listener, and reused
     * for every later rebind.
     */
    private final kotlin.jvm.functions.Function0 mCallback1;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, and 8 is the highest slot number given in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (me.hgj.jetpackmvvm.widget.HeaderBackTopView) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenterix.xingguangread.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so only flag 0x4 is left pending, and 0x4 is the
                // flag that executeBindings tests to attach the button listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 1 select vm and click. Any other id returns false, which means the variable is
        // not used by this layout.
        if (3 == variableId) {
            setVm((com.zenterix.xingguangread.ui.read.viewmodel.FeedbackVM) variable);
        }
        else if (1 == variableId) {
            setClick((com.zenterix.xingguangread.ui.read.activity.FeedbackActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenterix.xingguangread.ui.read.viewmodel.FeedbackVM Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable com.zenterix.xingguangread.ui.read.activity.FeedbackActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x2 is recorded and a rebind requested, but executeBindings only reads click
            // into a local. A new handler still takes effect because _internalCallbackInvoke reads
            // mClick at the moment of the click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and resetting under the same lock that the setters use means a flag set
            // during the copy is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenterix.xingguangread.ui.read.activity.FeedbackActivity.ProxyClick click = mClick;
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and after
        // each full invalidation, not on every setClick.
        if ((dirtyFlags & 0x4L) != 0) {
            com.zenterix.xingguangread.util.CustomBindManager.setOnClick(this.mboundView1, this.mCallback1);
        }
    }

    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        com.zenterix.xingguangread.ui.read.activity.FeedbackActivity.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull;



        clickJavaLangObjectNull = (click) != (null);
        // A click that comes before setClick, or after click was set to null, does nothing.
        if (clickJavaLangObjectNull) {


            click.feedBack();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
