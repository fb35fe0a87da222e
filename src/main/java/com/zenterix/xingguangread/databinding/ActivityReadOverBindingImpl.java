/*
 * Binds the read-over activity layout. mapBindings walks the inflated tree once and drops the root
 * and each view listed in the id map into a numbered slot. The constructor then casts those slots
 * into the typed fields of the base class. There are no variables or observed fields, so after the
 * constructor's invalidateAll the only work a rebind does is zeroing the dirty flag under the
 * object's lock.
 */
package com.zenterix.xingguangread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenterix.xingguangread.R;

/**
 * Binds activity_read_over: the root llRoot (slot 0, found by its layout tag) and 17 views found
 * by id. No variables, so a rebind only clears the dirty flags.
 */
public class ActivityReadOverBindingImpl extends ActivityReadOverBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headView, 1);
        sViewsWithIds.put(R.id.smartLayout, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.overLayout, 4);
        sViewsWithIds.put(R.id.readOverLayout, 5);
        sViewsWithIds.put(R.id.tvOverStatus, 6);
        sViewsWithIds.put(R.id.continueRlayout, 7);
        sViewsWithIds.put(R.id.readNoLayout, 8);
        sViewsWithIds.put(R.id.tips, 9);
        sViewsWithIds.put(R.id.overTips, 10);
        sViewsWithIds.put(R.id.remainTv, 11);
        sViewsWithIds.put(R.id.gotoLayout, 12);
        sViewsWithIds.put(R.id.goShujiaLayout, 13);
        sViewsWithIds.put(R.id.goShuchenLayout, 14);
        sViewsWithIds.put(R.id.goSearchLayout, 15);
        sViewsWithIds.put(R.id.tvOverLabel, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }
    /**
     * All bits are set at construction; invalidateAll then leaves only bit 0, and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityReadOverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus 17 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityReadOverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in the order of the base constructor's parameters, not in slot order:
        // slot 7 comes first and the root, slot 0, is seventh. Each cast must name the view's real
        // class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (me.hgj.jetpackmvvm.widget.HeaderBackTopView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings matched on, so the root's plain tag is free; setRootTag
        // then stores this binding under its own key.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is scheduled.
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
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, because the layout declares no variables for a caller to
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags inside the lock; with no expressions there is nothing else to
        // apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
