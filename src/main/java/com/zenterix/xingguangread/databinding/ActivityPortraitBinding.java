/*
 * Binds the activity_portrait layout without exposing any individual view, so callers work only
 * with the root held by the base binding. The inflate overloads pass the layout resource to the
 * data binding library, and the parent-less ones leave the root unattached. bind wraps a view that
 * was already inflated from that layout.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.R;

public abstract class ActivityPortraitBinding extends ViewDataBinding {
  /**
   * There are no view fields, so the constructor only forwards its three arguments to
   * ViewDataBinding.
   */
  protected ActivityPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Supplies the default component. attachToParent decides whether the root is added to parent or
   * parent only lends layout parameters.
   */
  @NonNull
  public static ActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPortraitBinding>inflateInternal(inflater, R.layout.activity_portrait, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPortraitBinding>inflateInternal(inflater, R.layout.activity_portrait, null, false, component);
  }

  public static ActivityPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class's bind result for activity_portrait to this type.
   */
  @Deprecated
  public static ActivityPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPortraitBinding)bind(component, view, R.layout.activity_portrait);
  }
}
