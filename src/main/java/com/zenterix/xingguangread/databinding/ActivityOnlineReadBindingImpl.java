/*
 * Fills the online-read binding from an inflated layout. The static slot table places each view
 * with an id in a ten-entry array, and the constructor casts those entries into the superclass
 * fields. Slot 0 is the RelativeLayout root and slot 1 is clLayout, and neither has an entry in
 * the table. setVm and setVariable only store the view model. executeBindings clears the dirty
 * flags and pushes no values to the views.
 */
package com.zenterix.xingguangread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenterix.xingguangread.R;

public class ActivityOnlineReadBindingImpl extends ActivityOnlineReadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices that the constructor casts. For example,
        // include_unlock is slot 2 and is passed as includeUnlock.
        sViewsWithIds.put(R.id.include_unlock, 2);
        sViewsWithIds.put(R.id.include_setting, 3);
        sViewsWithIds.put(R.id.topLayout, 4);
        sViewsWithIds.put(R.id.tvTitleLayout, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.linReadLayout, 7);
        sViewsWithIds.put(R.id.headView, 8);
        sViewsWithIds.put(R.id.express_container, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOnlineReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, cover the highest slot number assigned above, which is 9 for
        // express_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (me.hgj.jetpackmvvm.widget.HeaderBackTopView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // clLayout sits in slot 1 with no entry in the id table, so it is set up here along with
        // the root.
        this.clLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 is set, and executeBindings clears it without reading it.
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
        boolean variableSet = true;
        // Id 3 is the vm variable, the same number the feedback binding uses. Any other id returns
        // false.
        if (3 == variableId) {
            setVm((com.zenterix.xingguangread.ui.read.viewmodel.OnLineReadVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenterix.xingguangread.ui.read.viewmodel.OnLineReadVM Vm) {
        // Stores the model without setting a dirty flag or asking for a rebind, so the views are
        // not refreshed by this call.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing under the lock ends any pending rebind. No view is updated from
            // the copied flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
