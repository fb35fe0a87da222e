/*
 * Declares the header, tab strip and ViewPager2 of the find-book history layout, plus static
 * inflate and bind entry points. The overloads without a component use the default
 * DataBindingComponent and delegate to the deprecated overloads. Those hand the
 * activity_find_book_history layout id to ViewDataBinding's inflateInternal or bind. The protected
 * constructor stores the three views that a generated subclass supplies.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

/**
 * This class is a generated data binding class.
 */
public abstract class ActivityFindBookHistoryBinding extends ViewDataBinding {
    @NonNull
    public final HeaderBackTopView headView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager2;
  /**
   * headView, tabLayout and viewPager2 must be passed in this order. The count of local fields
   * goes unchanged to ViewDataBinding.
   */
  protected ActivityFindBookHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderBackTopView headView, TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }
  @NonNull
  public static ActivityFindBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the result is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFindBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityFindBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Naming the layout id here is what ties this binding type to activity_find_book_history.
    return ViewDataBinding.<ActivityFindBookHistoryBinding>inflateInternal(inflater, com.zenterix.xingguangread.R.layout.activity_find_book_history, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ActivityFindBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFindBookHistoryBinding>inflateInternal(inflater, com.zenterix.xingguangread.R.layout.activity_find_book_history, null, false, component);
  }
  public static ActivityFindBookHistoryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityFindBookHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_find_book_history layout.
    return (ActivityFindBookHistoryBinding)bind(component, view, com.zenterix.xingguangread.R.layout.activity_find_book_history);
  }
}
