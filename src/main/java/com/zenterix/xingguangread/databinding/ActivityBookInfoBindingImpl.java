/*
 * Binds the activity_book_info layout: it maps the inflated tree into fourteen slots, hands
 * thirteen views to the base class, keeps the root itself and wires two views to the click
 * handler. A dirty-flag word guarded by this binding's monitor records what changed; requestRebind
 * schedules executeBindings, which takes and clears the flags and attaches listeners only after a
 * full invalidation. The listeners read mClick at tap time, so a handler set later is used without
 * reattaching them. A tap on the feedback view calls feedBack, and the unlock area gets a callback
 * that calls read.
 */
package com.zenterix.xingguangread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenterix.xingguangread.BR;
import com.zenterix.xingguangread.util.CustomBindManager;

public class ActivityBookInfoBindingImpl extends ActivityBookInfoBinding implements com.zenterix.xingguangread.generated.callback.OnClickListener.Listener, com.zenterix.xingguangread.generated.callback.Function0.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 2 are absent because the root,
        // the feedback text and the unlock area are found by their binding tags, not by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.headView, 3);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.llContent, 4);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.image, 5);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tvBookName, 6);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tvAuthor, 7);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_label, 8);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.llBookTag, 9);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.fl_ad, 10);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tvDigest, 11);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.progressBar, 12);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.btn_read, 13);
    }
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll; bit 0x4 means a full rebind and 0x2 means the click handler changed.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Click listener for the feedback view, built once with source id 1 and reused on every
     * rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    /**
     * No-argument callback for the unlock area, built once with source id 2.
     */
    @NonNull
    private final kotlin.jvm.functions.Function0 mCallback6;

    public ActivityBookInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the slot count: index 0 for the root plus indexes 1 to 13 for the other
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, then each view cast from its slot; slots 3 to 13 follow
        // sViewsWithIds, and slots 1 and 2 hold the tagged feedback and unlock views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (me.hgj.jetpackmvvm.widget.HeaderBackTopView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.clUnlock.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.tvToFeedback.setTag(null);
        // Links the root view to this binding so the library can return this binding for that view
        // later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.zenterix.xingguangread.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.zenterix.xingguangread.generated.callback.Function0(this, 2);
        // Sets the full-rebind bit so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-rebind bit 0x4 covers any partial bits already
                // set.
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

    /**
     * Returns true only for the vm and click ids; any other id is reported as not set and its
     * value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zenterix.xingguangread.ui.read.viewmodel.BookInfoVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zenterix.xingguangread.ui.read.activity.BookInfoActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zenterix.xingguangread.ui.read.viewmodel.BookInfoVM Vm) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }

    public void setClick(@Nullable com.zenterix.xingguangread.ui.read.activity.BookInfoActivity.ProxyClick Click) {
        // The new handler takes effect on the next tap even though the rebind below does not
        // reattach listeners, because both callbacks read mClick when they fire.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags under the lock, so bits set by a change during this pass
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        com.zenterix.xingguangread.ui.read.activity.BookInfoActivity.ProxyClick click = mClick;
        // Example: after construction the flags are 0x4, 0x4 & 0x4 is nonzero and both listeners
        // are set; after a later setClick the flags are 0x2, 0x2 & 0x4 is 0, and nothing is
        // reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            CustomBindManager.setOnClick(this.clUnlock, mCallback6);
            this.tvToFeedback.setOnClickListener(mCallback5);
        }
    }
    /**
     * sourceId is not checked because only the feedback view uses this listener; with no handler
     * set, the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zenterix.xingguangread.ui.read.activity.BookInfoActivity.ProxyClick Click = mClick;
        // Click != null
        boolean Clickjava_lang_ObjectNull = false;
        Clickjava_lang_ObjectNull = (Click) != (null);
        if (Clickjava_lang_ObjectNull) {
            Click.feedBack();
        }
    }
    /**
     * Runs when the unlock callback fires and calls read on the current handler if one is set; it
     * returns null rather than the Unit instance.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        com.zenterix.xingguangread.ui.read.activity.BookInfoActivity.ProxyClick Click = mClick;
        // Click != null
        boolean Clickjava_lang_ObjectNull = false;
        Clickjava_lang_ObjectNull = (Click) != (null);
        if (Clickjava_lang_ObjectNull) {
            Click.read();
        }
        return null;
    }
}
