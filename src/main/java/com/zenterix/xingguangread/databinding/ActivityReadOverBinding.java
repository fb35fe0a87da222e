/*
 * Gives typed access to eighteen views of the activity_read_over layout. These include a header
 * view, a SmartRefreshLayout, a nested scroll view, a recycler view and several layouts and text
 * views. The static inflate and bind methods pass the layout resource to the data binding library,
 * which builds a concrete subclass. That subclass hands each view to the protected constructor,
 * which keeps it in a public final field of the same name. No bindable variable is declared, so
 * the binding only holds view references.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenterix.xingguangread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

public abstract class ActivityReadOverBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout continueRlayout;

  @NonNull
  public final LinearLayout goSearchLayout;

  @NonNull
  public final LinearLayout goShuchenLayout;

  @NonNull
  public final LinearLayout goShujiaLayout;

  @NonNull
  public final RelativeLayout gotoLayout;

  @NonNull
  public final HeaderBackTopView headView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout overLayout;

  @NonNull
  public final TextView overTips;

  @NonNull
  public final RelativeLayout readNoLayout;

  @NonNull
  public final LinearLayout readOverLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remainTv;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvOverLabel;

  @NonNull
  public final TextView tvOverStatus;

  /**
   * Parameters come in the same order as the fields. Each is stored unchanged, and
   * _localFieldCount is passed to the base class.
   */
  protected ActivityReadOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout continueRlayout, LinearLayout goSearchLayout, LinearLayout goShuchenLayout,
      LinearLayout goShujiaLayout, RelativeLayout gotoLayout, HeaderBackTopView headView,
      LinearLayout llRoot, RelativeLayout overLayout, TextView overTips,
      RelativeLayout readNoLayout, LinearLayout readOverLayout, RecyclerView recyclerView,
      TextView remainTv, NestedScrollView scrollview, SmartRefreshLayout smartLayout, TextView tips,
      TextView tvOverLabel, TextView tvOverStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueRlayout = continueRlayout;
    this.goSearchLayout = goSearchLayout;
    this.goShuchenLayout = goShuchenLayout;
    this.goShujiaLayout = goShujiaLayout;
    this.gotoLayout = gotoLayout;
    this.headView = headView;
    this.llRoot = llRoot;
    this.overLayout = overLayout;
    this.overTips = overTips;
    this.readNoLayout = readNoLayout;
    this.readOverLayout = readOverLayout;
    this.recyclerView = recyclerView;
    this.remainTv = remainTv;
    this.scrollview = scrollview;
    this.smartLayout = smartLayout;
    this.tips = tips;
    this.tvOverLabel = tvOverLabel;
    this.tvOverStatus = tvOverStatus;
  }

  /**
   * Supplies the default component. When attachToParent is false, parent only provides layout
   * parameters for the root.
   */
  @NonNull
  public static ActivityReadOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component and passes it straight through instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityReadOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_read_over and returns the binding the library creates for
    // it, typed as this class.
    return ViewDataBinding.<ActivityReadOverBinding>inflateInternal(inflater, R.layout.activity_read_over, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root stays unattached and receives no container layout parameters.
   */
  @NonNull
  public static ActivityReadOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and inflates with a null parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static ActivityReadOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout resource as the other overloads, so every inflate path yields the same set of
    // fields.
    return ViewDataBinding.<ActivityReadOverBinding>inflateInternal(inflater, R.layout.activity_read_over, null, false, component);
  }

  /**
   * Binds a view hierarchy already inflated from activity_read_over, using the default component.
   */
  public static ActivityReadOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadOverBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and the cast narrows it to this class.
    return (ActivityReadOverBinding)bind(component, view, R.layout.activity_read_over);
  }
}
