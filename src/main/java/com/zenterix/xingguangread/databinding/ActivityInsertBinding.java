/*
 * Provides static inflate and bind entry points for the activity_insert layout, with no view
 * fields and no variables. The overloads without a component use the default DataBindingComponent
 * and delegate to the deprecated ones. Those pass the layout id to ViewDataBinding.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * This class is a generated data binding class.
 */
public abstract class ActivityInsertBinding extends ViewDataBinding {
  /**
   * No view in this layout is exposed, so only the local field count is passed up.
   */
  protected ActivityInsertBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static ActivityInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInsertBinding>inflateInternal(inflater, com.zenterix.xingguangread.R.layout.activity_insert, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ActivityInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInsertBinding>inflateInternal(inflater, com.zenterix.xingguangread.R.layout.activity_insert, null, false, component);
  }
  public static ActivityInsertBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityInsertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an activity_insert layout.
    return (ActivityInsertBinding)bind(component, view, com.zenterix.xingguangread.R.layout.activity_insert);
  }
}
