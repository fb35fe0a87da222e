/*
 * Concrete binding for fragment_bookshelf that connects three views to the ProxyClick handler. The
 * constructor maps 16 views from the inflated tree, clears the tags on the root, tvTips1,
 * tvGetBook and tvTips2, and creates three callbacks, each given this binding as its listener and
 * a source id. On a full rebind, executeBindings attaches them: tvGetBook gets a Function0 through
 * CustomBindManager.setOnClick, and the two tips views get OnClickListeners. The _internalCallback
 * methods dispatch on the source id and call extractBook, getBookNum or getRecommend on the
 * current mClick.
 */
package com.zenterix.xingguangread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenterix.xingguangread.R;

public class FragmentBookshelfBindingImpl extends FragmentBookshelfBinding implements com.zenterix.xingguangread.generated.callback.Function0.Listener, com.zenterix.xingguangread.generated.callback.OnClickListener.Listener {

    @Nullable
            private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
            private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are absent from this map because tvTips1, tvGetBook and tvTips2 are found
        // by tag, like the root in slot 0.
        sViewsWithIds.put(R.id.headView, 4);
        sViewsWithIds.put(R.id.cl_oneDayBook, 5);
        sViewsWithIds.put(R.id.tv_Label1, 6);
        sViewsWithIds.put(R.id.et_bookNum, 7);
        sViewsWithIds.put(R.id.cl_bookRecommend, 8);
        sViewsWithIds.put(R.id.tv_Recommend, 9);
        sViewsWithIds.put(R.id.tv_Recommend_tips2, 10);
        sViewsWithIds.put(R.id.rl_bookRecommend, 11);
        sViewsWithIds.put(R.id.cl_bookHistory, 12);
        sViewsWithIds.put(R.id.tv_Label2, 13);
        sViewsWithIds.put(R.id.fl_book_shelf, 14);
        sViewsWithIds.put(R.id.rl_bookHistory, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Source id 2, attached to tvGetBook; when invoked it leads to extractBook.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback3;
    /**
     * Source id 3, attached to tvTips2; when clicked it leads to getRecommend.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 1, attached to tvTips1; when clicked it leads to getBookNum.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentBookshelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indices 0 to 15, where 15 is the largest index in sViewsWithIds
        // (rl_bookHistory).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBookshelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes tvGetBook, slot 1 tvTips1 and slot 3 tvTips2, matching the three tags
        // cleared just below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (me.hgj.jetpackmvvm.widget.HeaderBackTopView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetBook.setTag(null);
        this.tvTips1.setTag(null);
        this.tvTips2.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // The ids 2, 3 and 1 are what the _internalCallback methods use to choose a handler
        // method; since the fields are final, they are set only here.
        mCallback3 = new com.zenterix.xingguangread.generated.callback.Function0(this, 2);
        mCallback4 = new com.zenterix.xingguangread.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.zenterix.xingguangread.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the only bit that makes executeBindings attach the listeners.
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
        // Id 1 is the click handler and id 2 the view model; any other id returns false.
        if (1 == variableId) {
            setClick((com.zenterix.xingguangread.ui.main.fragment.BookShelfFragment.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zenterix.xingguangread.ui.main.viewmodel.BookShelfVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.zenterix.xingguangread.ui.main.fragment.BookShelfFragment.ProxyClick Click) {
        this.mClick = Click;
        // Bit 0x1L is never tested in executeBindings. The callbacks read mClick when they fire,
        // so a new handler takes effect without reattaching the listeners.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks that property id 1, the click handler,
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zenterix.xingguangread.ui.main.viewmodel.BookShelfVM ViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind.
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
            // Takes a snapshot and clears the flags under the lock, so a bit set by setClick
            // during this pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenterix.xingguangread.ui.main.fragment.BookShelfFragment.ProxyClick click = mClick;
        // Example: after setClick alone the flags are 0x1, 0x1 & 0x4 is 0, and nothing is
        // reattached. After invalidateAll they are 0x4 and all three listeners are set. The
        // initial all-ones value also passes this test.
        if ((dirtyFlags & 0x4L) != 0) {
            // tvGetBook receives mCallback3 (source id 2) through CustomBindManager.setOnClick
            // rather than setOnClickListener.
            com.zenterix.xingguangread.util.CustomBindManager.setOnClick(this.tvGetBook, mCallback3);
            this.tvTips1.setOnClickListener(mCallback2);
            this.tvTips2.setOnClickListener(mCallback4);
        }
    }

    /**
     * Only one Function0 callback exists (source id 2), so sourceId is not checked here.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // Reads mClick at call time, so the handler current at the click is the one used.
        com.zenterix.xingguangread.ui.main.fragment.BookShelfFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        // With no handler set, the click does nothing.
        if (clickJavaLangObjectNull) {
            click.extractBook();
        }
        return null;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zenterix.xingguangread.ui.main.fragment.BookShelfFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // Id 1 comes from tvTips1 and id 3 from tvTips2; any other id matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.getBookNum();
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.getRecommend();
                }
                break;
            }
        }
    }
    // 0x1L: click changed, 0x4L: full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
