/*
 * Exposes the views of the fragment_find_books layout as final public fields: a search box, two
 * recycler lists, a tab strip, a refresh container, a scroll view and several text views. Callers
 * get an instance from the static inflate or bind factories, which use
 * R.layout.fragment_find_books with a binding component that defaults to
 * DataBindingUtil.getDefaultComponent(). FragmentFindBooksBindingImpl is the concrete subclass: it
 * finds each view and feeds it to the protected constructor here.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.weight.ScrollBottomScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

public abstract class FragmentFindBooksBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout findBookFlayout;

  @NonNull
  public final HeaderBackTopView headView;

  /**
   * Typed as a plain View. The Impl maps R.id.include to slot 2 with no included-layout table
   * (sIncludes is null), so no nested binding is built for it and callers get only the view.
   */
  @NonNull
  public final View include;

  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSenFindBooks;

  @NonNull
  public final TextView noMoreDateTv;

  @NonNull
  public final TextView noMoreTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHottestToday;

  @NonNull
  public final ScrollBottomScrollView scrolFind;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView tvHottestToday;

  @NonNull
  public final TextView tvLabel1;

  /**
   * The argument order must match the casts in FragmentFindBooksBindingImpl, which takes each view
   * from its slot in the mapped array: for example, slot 5 becomes etSearch and slot 16 becomes
   * recyclerView. Swapping two arguments of the same type would still compile but would wire the
   * wrong view.
   */
  protected FragmentFindBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FrameLayout findBookFlayout, HeaderBackTopView headView, View include,
      TextView ivSearch, LinearLayout llContent, LinearLayout llSenFindBooks, TextView noMoreDateTv,
      TextView noMoreTv, RecyclerView recyclerView, RecyclerView recyclerViewHottestToday,
      ScrollBottomScrollView scrolFind, SmartRefreshLayout smartLayout, TabLayout tabLayout,
      TextView time, TextView time2, TextView tvHottestToday, TextView tvLabel1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.findBookFlayout = findBookFlayout;
    this.headView = headView;
    this.include = include;
    this.ivSearch = ivSearch;
    this.llContent = llContent;
    this.llSenFindBooks = llSenFindBooks;
    this.noMoreDateTv = noMoreDateTv;
    this.noMoreTv = noMoreTv;
    this.recyclerView = recyclerView;
    this.recyclerViewHottestToday = recyclerViewHottestToday;
    this.scrolFind = scrolFind;
    this.smartLayout = smartLayout;
    this.tabLayout = tabLayout;
    this.time = time;
    this.time2 = time2;
    this.tvHottestToday = tvHottestToday;
    this.tvLabel1 = tvLabel1;
  }

  /**
   * Delegates to the four-argument form with whatever DataBindingUtil currently holds as its
   * default component; attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static FragmentFindBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindBooksBinding>inflateInternal(inflater, R.layout.fragment_find_books, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentFindBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindBooksBinding>inflateInternal(inflater, R.layout.fragment_find_books, null, false, component);
  }

  public static FragmentFindBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding for view through the layout id; the cast holds only when the view
   * came from fragment_find_books.
   */
  @Deprecated
  public static FragmentFindBooksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFindBooksBinding)bind(component, view, R.layout.fragment_find_books);
  }
}
