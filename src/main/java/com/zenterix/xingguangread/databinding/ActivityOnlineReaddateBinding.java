/*
 * Gives typed access to the activity_online_readdate layout, whose only exposed view is the
 * LinearLayout LinLayout. The inflate and bind methods pass that layout resource to the data
 * binding library. The library builds a concrete subclass whose constructor stores the view in the
 * public final field.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.R;

public abstract class ActivityOnlineReaddateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LinLayout;

  /**
   * _localFieldCount is forwarded to the base class, and LinLayout is stored unchanged.
   */
  protected ActivityOnlineReaddateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LinLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LinLayout = LinLayout;
  }

  /**
   * Delegates with the default component. When attachToParent is false, parent only supplies
   * layout parameters for the root.
   */
  @NonNull
  public static ActivityOnlineReaddateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineReaddateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineReaddateBinding>inflateInternal(inflater, R.layout.activity_online_readdate, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout
   * parameters.
   */
  @NonNull
  public static ActivityOnlineReaddateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineReaddateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineReaddateBinding>inflateInternal(inflater, R.layout.activity_online_readdate, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_online_readdate. The two-argument overload casts
   * the base bind result to this type.
   */
  public static ActivityOnlineReaddateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineReaddateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOnlineReaddateBinding)bind(component, view, R.layout.activity_online_readdate);
  }
}
