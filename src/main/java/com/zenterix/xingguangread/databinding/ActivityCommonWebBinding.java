/*
 * Exposes the header of activity_common_web and its WebView, a com.tencent.smtt.sdk class rather
 * than android.webkit.WebView, as typed fields. It declares no data variables, so a binding only
 * carries view references. Static factories inflate the layout or wrap an existing view, each
 * using the default component when none is given.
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

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

public abstract class ActivityCommonWebBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBackTopView headerView;

  /**
   * Typed as the SDK WebView, so code using this field gets that SDK's API, not the platform's.
   */
  @NonNull
  public final WebView webView;

  /**
   * Only stores the two views handed in by the caller.
   */
  protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBackTopView headerView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the layout parameters of the root element are not applied.
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, null, false, component);
  }

  public static ActivityCommonWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_common_web, since the binding is
    // resolved from that layout id and the view's tag.
    return (ActivityCommonWebBinding)bind(component, view, R.layout.activity_common_web);
  }
}
