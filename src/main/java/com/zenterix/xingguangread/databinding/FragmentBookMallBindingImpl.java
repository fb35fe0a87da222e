/*
 * Concrete binding for fragment_book_mall. The constructor has mapBindings walk the inflated tree
 * and collect 17 views into an array, indexed by the ids in sViewsWithIds. Slots 0 and 1 are views
 * found through tags, which the constructor then clears. The right slots are cast and handed to
 * the superclass. Pending work is tracked in mDirtyFlags under a lock on this: invalidateAll marks
 * a full rebind and requests one, and executeBindings clears the flags and sets no view.
 */
package com.zenterix.xingguangread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenterix.xingguangread.R;

public class FragmentBookMallBindingImpl extends FragmentBookMallBinding {

    @Nullable
            private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
            private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slots 0 and 1 are left for
        // the tagged root and clPopularity.
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.headView, 3);
        sViewsWithIds.put(R.id.smartLayout, 4);
        sViewsWithIds.put(R.id.scrolMall, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.tv_Label1, 7);
        sViewsWithIds.put(R.id.bookMallFlayout, 8);
        sViewsWithIds.put(R.id.rl_popularity, 9);
        sViewsWithIds.put(R.id.cl_remen, 10);
        sViewsWithIds.put(R.id.tv_Label3, 11);
        sViewsWithIds.put(R.id.rl_remen, 12);
        sViewsWithIds.put(R.id.cl_boutique, 13);
        sViewsWithIds.put(R.id.tv_Label2, 14);
        sViewsWithIds.put(R.id.rl_boutique, 15);
        sViewsWithIds.put(R.id.noMoreDateTv, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBookMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, slots 0 to 16, where 16 is the largest index in
        // sViewsWithIds (noMoreDateTv).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentBookMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0 because no observable fields are tracked. The casts follow the
        // superclass parameter order; for example, slot 6 becomes banner and slot 1 becomes
        // clPopularity.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (me.hgj.jetpackmvvm.widget.HeaderBackTopView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.zenterix.xingguangread.weight.ScrollBottomScrollView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Resets the tags on the two tagged views once they have been found.
        this.clPopularity.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits, including the all-ones starting
                // value, are replaced by the single full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones value set at field
            // initialisation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id handled here; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (2 == variableId) {
            setViewModel((com.zenterix.xingguangread.ui.main.viewmodel.BookMallVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zenterix.xingguangread.ui.main.viewmodel.BookMallVM ViewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll uses, so a bit
            // set during this pass stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // 0x2L: full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
