/*
 * Declares the view fields of the book-finding layout and the static ways to get a binding for it.
 * The inflate overloads that take no component fetch the default DataBindingComponent and fall
 * through to the deprecated overloads. Those pass the activity_find_book layout id to
 * ViewDataBinding.inflateInternal. bind follows the same path through ViewDataBinding.bind for a
 * view that is already inflated. A generated subclass passes the views into the protected
 * constructor, which stores each one in a final field.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

/**
 * This class is a generated data binding class.
 */
public abstract class ActivityFindBookBinding extends ViewDataBinding {
    @NonNull
    public final HeaderBackTopView headView;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView time2;
    @NonNull
    public final TextView tvLabel1;
    @NonNull
    public final TextView tvSearch;
  /**
   * The view parameters arrive in a fixed order that the subclass's casts must follow. Each value
   * is stored once and never reassigned.
   */
  protected ActivityFindBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderBackTopView headView, LinearLayout llContent,
      RecyclerView recyclerView, SmartRefreshLayout smartLayout, TextView time, TextView time2,
      TextView tvLabel1, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
    this.time = time;
    this.time2 = time2;
    this.tvLabel1 = tvLabel1;
    this.tvSearch = tvSearch;
  }
  @NonNull
  public static ActivityFindBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload with no parent, so the new view hierarchy is not attached
    // anywhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFindBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityFindBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves the binding from the layout id, so the type named here must be the
    // binding made for activity_find_book.
    return ViewDataBinding.<ActivityFindBookBinding>inflateInternal(inflater, com.zenterix.xingguangread.R.layout.activity_find_book, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ActivityFindBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFindBookBinding>inflateInternal(inflater, com.zenterix.xingguangread.R.layout.activity_find_book, null, false, component);
  }
  public static ActivityFindBookBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityFindBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view must be the root of an
    // activity_find_book layout.
    return (ActivityFindBookBinding)bind(component, view, com.zenterix.xingguangread.R.layout.activity_find_book);
  }
}
