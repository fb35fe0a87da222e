/*
 * Concrete binding for the activity_online_read_old layout: it locates each view in the inflated
 * tree, hands the views to the parent's fields, and tracks pending work in a single dirty-flag
 * word. Construction runs mapBindings over a 21-slot array and casts each slot to its widget type.
 * It then clears the root's binding tag, tags the root and calls invalidateAll. A view model given
 * to setVm, or to setVariable with id 3, is stored in mVm. onFieldChange ignores every change, and
 * executeBindings only takes and clears the flags.
 */
package com.zenterix.xingguangread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.ui.read.viewmodel.OnLineReadVM;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

public class ActivityOnlineReadOldBindingImpl extends ActivityOnlineReadOldBinding  {

    /**
     * No included layouts are declared, so this stays null and mapBindings has no include entries
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because the root
     * is found by its binding tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id include_setting lands in bindings[1] and becomes
        // includeSetting, and adContainer1 lands in bindings[8].
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.include_setting, 1);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tvTitleLayout, 2);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tvTitleSmallTv, 3);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.readScroll, 4);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.contentLayout, 5);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tvTitle, 6);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_content1, 7);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.adContainer1, 8);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_content2, 9);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.adContainer2, 10);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_content3, 11);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.adContainer3, 12);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_toFeedback, 13);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_previous, 14);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_list, 15);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_next, 16);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.headView, 17);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.clUnlock, 18);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.progressBar, 19);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tvUnlock, 20);
    }

    /**
     * The count 21 must exceed the largest slot number, which is 20 (tvUnlock); a smaller array
     * would have no room for the highest slots.
     */
    public ActivityOnlineReadOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order. So bindings[8]
     * comes first as adContainer1, and bindings[0], the root, goes to clLayout. The local field
     * count is 0 because nothing observable is tracked.
     */
    private ActivityOnlineReadOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[12]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[18]
            , (LinearLayout) bindings[5]
            , (HeaderBackTopView) bindings[17]
            , (View) bindings[1]
            , (ProgressBar) bindings[19]
            , (NestedScrollView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (AppCompatTextView) bindings[6]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[20]
            );
        // Removes the binding tag that mapBindings used to find the root, before setRootTag marks
        // the root as belonging to this binding.
        this.clLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so the flags end at
        // 0x2 and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the read-and-clear in executeBindings.
        // requestRebind is called outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts. For example, 0x2 right after invalidateAll gives true, and 0
            // after executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled. For that id, a non-null value of another type fails the cast with
        // ClassCastException; every other id returns false.
        if (3 == variableId) {
            setVm((OnLineReadVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OnLineReadVM Vm) {
        // Stores the reference that getVm returns; the dirty flags are left as they are.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, since the local field count of 0 means no observable
        // fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and zeroes them in one locked step, so a bit set by
        // another thread after this point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
