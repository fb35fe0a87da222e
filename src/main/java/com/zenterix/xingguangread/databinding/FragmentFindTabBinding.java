/*
 * Gives typed access to the two views of the fragment_find_tab layout, a TabLayout and a
 * ViewPager2, through final fields that a concrete subclass sets once through the protected
 * constructor. The static inflate overloads inflate R.layout.fragment_find_tab through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenterix.xingguangread.R;

public abstract class FragmentFindTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Both views are stored as given; nothing in this class links the tabs to the pager.
   */
  protected FragmentFindTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewpager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager2 = viewpager2;
  }

  @NonNull
  public static FragmentFindTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindTabBinding>inflateInternal(inflater, R.layout.fragment_find_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentFindTabBinding>inflateInternal(inflater, R.layout.fragment_find_tab, null, false, component);
  }

  public static FragmentFindTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFindTabBinding)bind(component, view, R.layout.fragment_find_tab);
  }
}
