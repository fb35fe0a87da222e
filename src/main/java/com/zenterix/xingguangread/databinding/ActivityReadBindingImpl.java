/*
 * Concrete binding for activity_read: it finds the layout's views, fills the parent's fields and
 * tracks pending work in one dirty-flag word. Construction maps the tree into 15 slots and casts
 * each slot to its widget type. It then clears the binding tags on the two tagged views, tags the
 * root and requests a first rebind. No variables or observable fields are handled: setVariable
 * keeps nothing and onFieldChange reports no change.
 */
package com.zenterix.xingguangread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zenterix.xingguangread.weight.read.PageView;

public class ActivityReadBindingImpl extends ActivityReadBinding  {

    /**
     * Null because no included layouts are declared for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 14. Slots 0 and 1 are absent because those two views are
     * located by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, read_abl_top_menu fills bindings[2], which becomes readAblTopMenu, and
        // iv_guide fills bindings[14], which becomes ivGuide.
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.read_abl_top_menu, 2);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.toolbar, 3);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.read_tv_brief, 4);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.read_tv_community, 5);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.read_pv_page, 6);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.read_ll_bottom_menu, 7);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.read_tv_category, 8);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_light, 9);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_cache, 10);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_setting, 11);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.tv_bookName, 12);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.rlv_list, 13);
        sViewsWithIds.put(com.zenterix.xingguangread.R.id.iv_guide, 14);
    }

    public ActivityReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover indices 0 to 14; the highest index belongs to iv_guide.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, so bindings[1] becomes clLayout and bindings[0], the root,
        // becomes readDlSlide. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[14]
            , (AppBarLayout) bindings[2]
            , (DrawerLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (PageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (ListView) bindings[13]
            , (Toolbar) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            );
        // Both tagged views drop the tags mapBindings used to find them, before setRootTag tags
        // the root for this binding.
        this.clLayout.setTag(null);
        this.readDlSlide.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, leaving mDirtyFlags at 0x1 with a rebind
        // requested.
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
        // Returns true while any bit is set. It is true with 0x1 right after invalidateAll and
        // false once executeBindings has zeroed the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variable id and stores no value.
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
        // Reads and zeroes the flags together under the lock, so a concurrent invalidateAll cannot
        // slip in between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll replaces this value with 0x1 before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
