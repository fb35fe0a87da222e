/*
 * Binds activity_catalogue by mapping its tree into four slots, passing the header, list and count
 * views to the base class and keeping the root layout itself. No statement reads the view model,
 * so executeBindings only clears the dirty flags and setVm only stores the reference. The flags
 * are still tracked under this binding's monitor, so hasPendingBindings stays true until a binding
 * pass has run.
 */
package com.zenterix.xingguangread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenterix.xingguangread.BR;

public class ActivityCatalogueBindingImpl extends ActivityCatalogueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its tag; the other slots come from these ids, so the list
        // lands in slot 3 and the count text in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.headView, 1);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.rl_catelogue, 3);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_count, 2);
    }
    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x2, the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCatalogueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four covers the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCatalogueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor: header from slot 1, list from slot 3,
        // count text from slot 2.
        super(bindingComponent, root, 0
            , (me.hgj.jetpackmvvm.widget.HeaderBackTopView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the vm id is accepted; any other id returns false and its value is ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zenterix.xingguangread.ui.read.viewmodel.CatelogueVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zenterix.xingguangread.ui.read.viewmodel.CatelogueVM Vm) {
        // No dirty bit or rebind follows, because no statement reads mVm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is zero.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags makes hasPendingBindings return false after a pass, even though no
        // view changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
