/*
 * Declares typed view references for the fragment_book_mall layout, plus a @Bindable BookMallVM
 * variable. The views include a banner, three ConstraintLayout sections with three RecyclerViews
 * and three labels, a refresh layout, a scroll view and a header. Subclasses fill the view fields
 * through the protected constructor and implement setViewModel, while getViewModel returns the
 * stored field. The inflate and bind overloads without a component argument use DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those call ViewDataBinding's
 * internal helpers with R.layout.fragment_book_mall.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.ui.main.viewmodel.BookMallVM;
import com.zenterix.xingguangread.weight.ScrollBottomScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

public abstract class FragmentBookMallBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bookMallFlayout;

  @NonNull
  public final ConstraintLayout clBoutique;

  @NonNull
  public final ConstraintLayout clPopularity;

  @NonNull
  public final ConstraintLayout clRemen;

  @NonNull
  public final HeaderBackTopView headView;

  /**
   * Typed as plain View, so callers must cast it before using anything more specific.
   */
  @NonNull
  public final View include;

  @NonNull
  public final TextView noMoreDateTv;

  @NonNull
  public final RecyclerView rlBoutique;

  @NonNull
  public final RecyclerView rlPopularity;

  @NonNull
  public final RecyclerView rlRemen;

  @NonNull
  public final ScrollBottomScrollView scrolMall;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvLabel3;

  @Bindable
  protected BookMallVM mViewModel;

  /**
   * Several arguments share a type: three ConstraintLayouts, three RecyclerViews and three
   * AppCompatTextViews. A caller that swaps two of them still compiles, but the fields then point
   * at the wrong views.
   */
  protected FragmentBookMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout bookMallFlayout, ConstraintLayout clBoutique,
      ConstraintLayout clPopularity, ConstraintLayout clRemen, HeaderBackTopView headView,
      View include, TextView noMoreDateTv, RecyclerView rlBoutique, RecyclerView rlPopularity,
      RecyclerView rlRemen, ScrollBottomScrollView scrolMall, SmartRefreshLayout smartLayout,
      AppCompatTextView tvLabel1, AppCompatTextView tvLabel2, AppCompatTextView tvLabel3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bookMallFlayout = bookMallFlayout;
    this.clBoutique = clBoutique;
    this.clPopularity = clPopularity;
    this.clRemen = clRemen;
    this.headView = headView;
    this.include = include;
    this.noMoreDateTv = noMoreDateTv;
    this.rlBoutique = rlBoutique;
    this.rlPopularity = rlPopularity;
    this.rlRemen = rlRemen;
    this.scrolMall = scrolMall;
    this.smartLayout = smartLayout;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
  }

  /**
   * getViewModel reads mViewModel, so an implementation has to store the value there for it to be
   * returned.
   */
  public abstract void setViewModel(@Nullable BookMallVM viewModel);

  @Nullable
  public BookMallVM getViewModel() {
    // Returns null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentBookMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; with attachToRoot false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument on inflateInternal fixes the return type, so no cast is needed.
    return ViewDataBinding.<FragmentBookMallBinding>inflateInternal(inflater, R.layout.fragment_book_mall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the result is always detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root view unattached; the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentBookMallBinding>inflateInternal(inflater, R.layout.fragment_book_mall, null, false, component);
  }

  @NonNull
  public static FragmentBookMallBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for R.layout.fragment_book_mall being of this type.
    return (FragmentBookMallBinding)bind(component, view, R.layout.fragment_book_mall);
  }
}
