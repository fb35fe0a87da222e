/*
 * Declares typed references to the header, the list and the count text of activity_catalogue, plus
 * a view model variable that the layout declares. Subclasses implement setVm, and getVm returns
 * the last stored value, which is null until set. All static factories reach the library with the
 * activity_catalogue layout id and supply the default component when none is passed.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.ui.read.viewmodel.CatelogueVM;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

public abstract class ActivityCatalogueBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBackTopView headView;

  @NonNull
  public final RecyclerView rlCatelogue;

  @NonNull
  public final TextView tvCount;

  /**
   * Bindable, so a change can be announced through notifyPropertyChanged; null until setVm or
   * setVariable assigns it.
   */
  @Bindable
  protected CatelogueVM mVm;

  /**
   * Only stores the three views; the caller supplies them already cast from the mapped tree.
   */
  protected ActivityCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBackTopView headView, RecyclerView rlCatelogue, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.rlCatelogue = rlCatelogue;
    this.tvCount = tvCount;
  }

  public abstract void setVm(@Nullable CatelogueVM vm);

  @Nullable
  public CatelogueVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies the layout parameters of the inflated tree but
    // does not receive it as a child.
    return ViewDataBinding.<ActivityCatalogueBinding>inflateInternal(inflater, R.layout.activity_catalogue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout attributes on the root element that need a parent are
    // not applied.
    return ViewDataBinding.<ActivityCatalogueBinding>inflateInternal(inflater, R.layout.activity_catalogue, null, false, component);
  }

  public static ActivityCatalogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCatalogueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_catalogue, since the binding is
    // resolved from that layout id and the view's tag.
    return (ActivityCatalogueBinding)bind(component, view, R.layout.activity_catalogue);
  }
}
