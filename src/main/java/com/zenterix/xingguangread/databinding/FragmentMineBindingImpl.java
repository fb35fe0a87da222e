/*
 * Maps the 55 views of one layout into the typed fields of FragmentMineBinding and tracks whether
 * a rebind is pending. The static table gives each view id a slot index. The public constructor
 * has mapBindings fill a 55-element array from the root view, and the private constructor casts
 * those slots into the superclass fields, keeps slot 0 as the root, and then marks the binding
 * dirty. mDirtyFlags is the state shared by invalidateAll, hasPendingBindings and executeBindings,
 * and each of them reads or writes it while holding the lock on this. The only variable accepted
 * is a UserViewModel, and no observable fields are watched.
 */
package com.zenterix.xingguangread.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

import razerdp.library.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * There are no included layouts, so mapBindings finds every view in this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Indices run from 1 to 54, which leaves
     * 0 for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        final android.util.SparseIntArray sparse = sViewsWithIds = new android.util.SparseIntArray();
        sparse.put(com.zenterix.xingguangread.R.id.headView, 1);
        sparse.put(R.id.image, 2);
        sparse.put(com.zenterix.xingguangread.R.id.tv_userName, 3);
        sparse.put(com.zenterix.xingguangread.R.id.tvUserId, 4);
        sparse.put(com.zenterix.xingguangread.R.id.wecharIdTv, 5);
        sparse.put(com.zenterix.xingguangread.R.id.tv_today_count, 6);
        sparse.put(com.zenterix.xingguangread.R.id.llzwz, 7);
        sparse.put(com.zenterix.xingguangread.R.id.pulldate, 8);
        sparse.put(com.zenterix.xingguangread.R.id.llyzd, 9);
        sparse.put(com.zenterix.xingguangread.R.id.yzd, 10);
        sparse.put(com.zenterix.xingguangread.R.id.iv_yzd, 11);
        sparse.put(com.zenterix.xingguangread.R.id.llygx, 12);
        sparse.put(com.zenterix.xingguangread.R.id.ygx, 13);
        sparse.put(com.zenterix.xingguangread.R.id.iv_ygx, 14);
        sparse.put(com.zenterix.xingguangread.R.id.rlCapToday, 15);
        sparse.put(com.zenterix.xingguangread.R.id.tvCapToday, 16);
        sparse.put(com.zenterix.xingguangread.R.id.ivCapToday, 17);
        sparse.put(com.zenterix.xingguangread.R.id.tv_tips_1, 18);
        sparse.put(com.zenterix.xingguangread.R.id.rlBindMobile, 19);
        sparse.put(com.zenterix.xingguangread.R.id.tvBindMobile, 20);
        sparse.put(com.zenterix.xingguangread.R.id.ivBindMobile, 21);
        sparse.put(com.zenterix.xingguangread.R.id.tv_tips2, 22);
        sparse.put(com.zenterix.xingguangread.R.id.rlBookFriendsGroup, 23);
        sparse.put(com.zenterix.xingguangread.R.id.tvBookFriendsGroup, 24);
        sparse.put(com.zenterix.xingguangread.R.id.ivBookFriendsGroup, 25);
        sparse.put(com.zenterix.xingguangread.R.id.tv_tips3, 26);
        sparse.put(com.zenterix.xingguangread.R.id.llfindBookList, 27);
        sparse.put(com.zenterix.xingguangread.R.id.tvfindBookList, 28);
        sparse.put(com.zenterix.xingguangread.R.id.llFindHistory, 29);
        sparse.put(com.zenterix.xingguangread.R.id.tvFindHistory, 30);
        sparse.put(com.zenterix.xingguangread.R.id.ivMessageHint, 31);
        sparse.put(com.zenterix.xingguangread.R.id.lltvproblem, 32);
        sparse.put(com.zenterix.xingguangread.R.id.tvproblem, 33);
        sparse.put(com.zenterix.xingguangread.R.id.llUpdate, 34);
        sparse.put(com.zenterix.xingguangread.R.id.tvTitle_5, 35);
        sparse.put(com.zenterix.xingguangread.R.id.mDatabind_tvUpdate, 36);
        sparse.put(com.zenterix.xingguangread.R.id.tv_update, 37);
        sparse.put(com.zenterix.xingguangread.R.id.ivUpdateHint, 38);
        sparse.put(com.zenterix.xingguangread.R.id.right, 39);
        sparse.put(com.zenterix.xingguangread.R.id.llSuggestions, 40);
        sparse.put(com.zenterix.xingguangread.R.id.tvSuggestions, 41);
        sparse.put(com.zenterix.xingguangread.R.id.tv_tips6, 42);
        sparse.put(com.zenterix.xingguangread.R.id.titleTv7, 43);
        sparse.put(com.zenterix.xingguangread.R.id.switchBt, 44);
        sparse.put(com.zenterix.xingguangread.R.id.llOutLogin, 45);
        sparse.put(com.zenterix.xingguangread.R.id.tvOutLogin, 46);
        sparse.put(com.zenterix.xingguangread.R.id.tv_tips7, 47);
        sparse.put(com.zenterix.xingguangread.R.id.lastLearnRLayout, 48);
        sparse.put(com.zenterix.xingguangread.R.id.learn, 49);
        sparse.put(com.zenterix.xingguangread.R.id.closeIvRLayout, 50);
        sparse.put(com.zenterix.xingguangread.R.id.closeIv, 51);
        sparse.put(com.zenterix.xingguangread.R.id.courseNameTv, 52);
        sparse.put(com.zenterix.xingguangread.R.id.resourceNameTv, 53);
        sparse.put(com.zenterix.xingguangread.R.id.readBookTv, 54);
    }
    /**
     * Slot 0 of the bindings array, the root RelativeLayout, is kept here rather than passed in
     * the superclass argument list.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the slot count: the root at index 0 plus the 54 ids in sViewsWithIds. A new index
        // of 55 or more would fall outside the array unless this number is raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // view passed is slot 51 (closeIv) and the fourth is slot 1 (headView). Each cast throws
        // ClassCastException if the layout's view at that id has another type. The 0 is the count
        // of observed local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[51]
            , (RelativeLayout) bindings[50]
            , (TextView) bindings[52]
            , (HeaderBackTopView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[21]
            , (ImageView) bindings[25]
            , (ImageView) bindings[17]
            , (ImageView) bindings[31]
            , (ImageView) bindings[38]
            , (ImageView) bindings[14]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[48]
            , (ImageView) bindings[49]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[45]
            , (RelativeLayout) bindings[40]
            , (RelativeLayout) bindings[34]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[32]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[36]
            , (TextView) bindings[8]
            , (TextView) bindings[54]
            , (TextView) bindings[53]
            , (ImageView) bindings[39]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[15]
            , (Switch) bindings[44]
            , (TextView) bindings[43]
            , (TextView) bindings[20]
            , (TextView) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[30]
            , (TextView) bindings[46]
            , (TextView) bindings[41]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[26]
            , (TextView) bindings[42]
            , (TextView) bindings[47]
            , (TextView) bindings[35]
            , (TextView) bindings[6]
            , (TextView) bindings[37]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[28]
            , (TextView) bindings[33]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag after its slot has been read. setRootTag then ties root to
        // this binding so the binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit. It narrows mDirtyFlags to 0x2
        // and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any other pending bits are dropped, and 0x2
                // alone makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. After executeBindings resets the field to 0,
            // this returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled, and it goes to setViewModel. For example, setVariable(2,
        // model) returns true, while any other id returns false and changes nothing. A non-null
        // value of another type throws ClassCastException at the cast.
        if (2 == variableId) {
            setViewModel((com.zenterix.xingguangread.ui.user.viewmodel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenterix.xingguangread.ui.user.viewmodel.UserViewModel ViewModel) {
        // Only stores the reference. mDirtyFlags is left as is, so this call alone schedules no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because the constructor registered zero observed local
        // fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under one lock, so a concurrent invalidateAll either
            // lands before and is consumed here, or lands after and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
