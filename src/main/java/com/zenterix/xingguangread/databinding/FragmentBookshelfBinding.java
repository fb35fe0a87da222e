/*
 * Typed view references for the fragment_bookshelf layout, together with two @Bindable variables:
 * a BookShelfFragment.ProxyClick handler and a BookShelfVM view model. The protected constructor
 * stores fifteen views. setClick and setViewModel are abstract, and the getters return mClick and
 * mViewModel, so implementations must store into those fields. Inflate and bind overloads without
 * a component argument use DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those call ViewDataBinding's internal helpers with R.layout.fragment_bookshelf.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.ui.main.fragment.BookShelfFragment;
import com.zenterix.xingguangread.ui.main.viewmodel.BookShelfVM;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

public abstract class FragmentBookshelfBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBookHistory;

  @NonNull
  public final ConstraintLayout clBookRecommend;

  @NonNull
  public final ConstraintLayout clOneDayBook;

  @NonNull
  public final EditText etBookNum;

  @NonNull
  public final FrameLayout flBookShelf;

  @NonNull
  public final HeaderBackTopView headView;

  @NonNull
  public final RecyclerView rlBookHistory;

  @NonNull
  public final RecyclerView rlBookRecommend;

  @NonNull
  public final TextView tvGetBook;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendTips2;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * Handler whose methods the layout's click bindings call; it is null until setClick stores one.
   */
  @Bindable
  protected BookShelfFragment.ProxyClick mClick;

  /**
   * Stored by the subclass in setViewModel and returned by getViewModel.
   */
  @Bindable
  protected BookShelfVM mViewModel;

  /**
   * Seven of the arguments are TextViews, two are RecyclerViews and three are ConstraintLayouts. A
   * swap within any of these groups compiles but leaves fields pointing at the wrong views, so
   * callers must keep this exact order.
   */
  protected FragmentBookshelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBookHistory, ConstraintLayout clBookRecommend,
      ConstraintLayout clOneDayBook, EditText etBookNum, FrameLayout flBookShelf,
      HeaderBackTopView headView, RecyclerView rlBookHistory, RecyclerView rlBookRecommend,
      TextView tvGetBook, TextView tvLabel1, TextView tvLabel2, TextView tvRecommend,
      TextView tvRecommendTips2, TextView tvTips1, TextView tvTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBookHistory = clBookHistory;
    this.clBookRecommend = clBookRecommend;
    this.clOneDayBook = clOneDayBook;
    this.etBookNum = etBookNum;
    this.flBookShelf = flBookShelf;
    this.headView = headView;
    this.rlBookHistory = rlBookHistory;
    this.rlBookRecommend = rlBookRecommend;
    this.tvGetBook = tvGetBook;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvRecommend = tvRecommend;
    this.tvRecommendTips2 = tvRecommendTips2;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  /**
   * getClick returns mClick, so an implementation has to store the handler there.
   */
  public abstract void setClick(@Nullable BookShelfFragment.ProxyClick click);

  @Nullable
  public BookShelfFragment.ProxyClick getClick() {
    // Returns null until setClick has stored a handler.
    return mClick;
  }

  /**
   * getViewModel returns mViewModel, so an implementation has to store the value there.
   */
  public abstract void setViewModel(@Nullable BookShelfVM viewModel);

  @Nullable
  public BookShelfVM getViewModel() {
    // Returns null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument on inflateInternal fixes the return type, so no cast is needed.
    return ViewDataBinding.<FragmentBookshelfBinding>inflateInternal(inflater, R.layout.fragment_bookshelf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root unattached; the caller must add it to a container.
    return ViewDataBinding.<FragmentBookshelfBinding>inflateInternal(inflater, R.layout.fragment_bookshelf, null, false, component);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for R.layout.fragment_bookshelf being of this type.
    return (FragmentBookshelfBinding)bind(component, view, R.layout.fragment_bookshelf);
  }
}
