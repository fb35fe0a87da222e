/*
 * Gives typed access to the single WebView of the fragment_welfare layout. The inflate overloads
 * build a new view tree from that layout, while bind wraps a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the ones
 * that take it. The constructor stores the WebView in a final field, so it is set as soon as a
 * concrete binding exists.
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
import com.tencent.smtt.sdk.WebView;

public abstract class FragmentWelfareBinding extends ViewDataBinding {

  @NonNull
  public final WebView welfareWebView;

  protected FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView welfareWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welfareWebView = welfareWebView;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root belongs to no ViewGroup, so no
    // parent's layout params are applied to it.
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, null, false, component);
  }

  public static FragmentWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from fragment_welfare, because the result is cast to this type.
    return (FragmentWelfareBinding)bind(component, view, R.layout.fragment_welfare);
  }
}
