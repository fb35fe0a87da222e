/*
 * Builds the activity_want_find binding from an inflated tree. mapBindings fills a fourteen-slot
 * array with the root in slot 0 and the thirteen mapped ids in slots 1 to 13. The constructor
 * casts each slot to its view class and passes them to the base class in field order. Nothing is
 * bound by expression, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear the dirty flag under the binding's lock.
 */
package com.zenterix.xingguangread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.R;

/**
 * Written by hand in the generated form: finds the views of the layout by id (slot 0 is the root).
 */
public class ActivityWantFindBindingImpl extends ActivityWantFindBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers ascend in the same order as the base constructor's parameters, so slot n is
        // argument n; keep both in step when a view is added.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnWantFind, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.clType, 3);
        sViewsWithIds.put(R.id.edBookName, 4);
        sViewsWithIds.put(R.id.edRoleinfo, 5);
        sViewsWithIds.put(R.id.edRoleinfo2, 6);
        sViewsWithIds.put(R.id.edclue, 7);
        sViewsWithIds.put(R.id.headView, 8);
        sViewsWithIds.put(R.id.tvAddCount, 9);
        sViewsWithIds.put(R.id.tvRule, 10);
        sViewsWithIds.put(R.id.tvTag, 11);
        sViewsWithIds.put(R.id.tvTitle1, 12);
        sViewsWithIds.put(R.id.wantBookFlayout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWantFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWantFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (me.hgj.jetpackmvvm.widget.HeaderBackTopView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so the plain tag is free for app code; setRootTag stores
        // the binding itself under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The reset happens under the lock, so hasPendingBindings reports false from here until
        // the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
