/*
 * Declares the views and the OnLineReadVM variable of the online reading layout, plus static
 * inflate and bind entry points. A generated subclass casts the mapped views into the protected
 * constructor and must implement setVm, which stores the model in mVm. getVm then returns that
 * stored model. The overloads without a component use the default DataBindingComponent and
 * delegate to the deprecated ones, which pass activity_online_read to ViewDataBinding.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.ui.read.viewmodel.OnLineReadVM;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

/**
 * This class is a generated data binding class.
 */
public abstract class ActivityOnlineReadBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clLayout;
    @NonNull
    public final FrameLayout expressContainer;
    @NonNull
    public final HeaderBackTopView headView;
    /**
     * Held only as a plain View, so a caller must cast it or look up its children to reach the
     * included content.
     */
    @NonNull
    public final View includeSetting;
    @NonNull
    public final View includeUnlock;
    @NonNull
    public final LinearLayout linReadLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final LinearLayout tvTitleLayout;
  /**
   * Filled only by a subclass's setVm. It stays null until a model is set, which is why getVm is
   * marked Nullable.
   */
  @Bindable
  protected OnLineReadVM mVm;
  /**
   * The nine views arrive in this order, and the subclass's casts must follow it.
   */
  protected ActivityOnlineReadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLayout, FrameLayout expressContainer,
      HeaderBackTopView headView, View includeSetting, View includeUnlock,
      LinearLayout linReadLayout, RelativeLayout topLayout, AppCompatTextView tvTitle,
      LinearLayout tvTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.expressContainer = expressContainer;
    this.headView = headView;
    this.includeSetting = includeSetting;
    this.includeUnlock = includeUnlock;
    this.linReadLayout = linReadLayout;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
    this.tvTitleLayout = tvTitleLayout;
  }
  /**
   * Abstract, so every generated implementation decides whether setting the model marks anything
   * dirty.
   */
  public abstract void setVm(@Nullable OnLineReadVM vm);
  @Nullable
  public OnLineReadVM getVm() {
    return mVm;
  }
  @NonNull
  public static ActivityOnlineReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOnlineReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityOnlineReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here picks the binding class that inflateInternal builds.
    return ViewDataBinding.<ActivityOnlineReadBinding>inflateInternal(inflater, com.zenterix.xingguangread.R.layout.activity_online_read, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ActivityOnlineReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineReadBinding>inflateInternal(inflater, com.zenterix.xingguangread.R.layout.activity_online_read, null, false, component);
  }
  public static ActivityOnlineReadBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityOnlineReadBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_online_read layout for this cast to hold.
    return (ActivityOnlineReadBinding)bind(component, view, com.zenterix.xingguangread.R.layout.activity_online_read);
  }
}
