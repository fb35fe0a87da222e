/*
 * Declares the header, tab strip and ViewPager2 views of the activity_find_book_history_new
 * layout, plus static ways to inflate or bind it. The fields match those of the other history
 * binding, but every factory here names the _new layout id. Overloads without a component fetch
 * the default DataBindingComponent and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. A generated subclass supplies the views to the
 * protected constructor.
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
public abstract class ActivityFindBookHistoryNewBinding extends ViewDataBinding {
    @NonNull
    public final HeaderBackTopView headView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager2;
  /**
   * The three views must be passed in this order, and each goes into a final field that is never
   * reassigned.
   */
  protected ActivityFindBookHistoryNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderBackTopView headView, TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }
  @NonNull
  public static ActivityFindBookHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component overload with a null parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFindBookHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityFindBookHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Using the _new layout id is what separates this binding from the one for
    // activity_find_book_history.
    return ViewDataBinding.<ActivityFindBookHistoryNewBinding>inflateInternal(inflater, com.zenterix.xingguangread.R.layout.activity_find_book_history_new, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ActivityFindBookHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFindBookHistoryNewBinding>inflateInternal(inflater, com.zenterix.xingguangread.R.layout.activity_find_book_history_new, null, false, component);
  }
  public static ActivityFindBookHistoryNewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityFindBookHistoryNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_find_book_history_new layout.
    return (ActivityFindBookHistoryNewBinding)bind(component, view, com.zenterix.xingguangread.R.layout.activity_find_book_history_new);
  }
}
