/*
 * Gives typed access to the views of the activity_online_read_old layout and to one bindable view
 * model of type OnLineReadVM. The static inflate and bind methods hand the layout resource to the
 * data binding library, which builds the concrete subclass. That subclass passes every view to the
 * protected constructor, which stores each one in a public final field. Callers reach the views
 * through these fields after inflating, set the view model through setVm, whose body lives in the
 * subclass, and read it back with getVm.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.ui.read.viewmodel.OnLineReadVM;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

public abstract class ActivityOnlineReadOldBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer1;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final FrameLayout adContainer3;

  @NonNull
  public final RelativeLayout clLayout;

  @NonNull
  public final RelativeLayout clUnlock;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HeaderBackTopView headView;

  /**
   * Typed as plain View rather than a specific widget, so callers must cast it before using any
   * widget-specific method.
   */
  @NonNull
  public final View includeSetting;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView readScroll;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvContent3;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout tvTitleLayout;

  @NonNull
  public final AppCompatTextView tvTitleSmallTv;

  @NonNull
  public final TextView tvToFeedback;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Holds the view model last passed to setVm and is what getVm returns; it stays null until a
   * value is set.
   */
  @Bindable
  protected OnLineReadVM mVm;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. Each remaining
   * argument is a view found in the layout and is stored unchanged in the field of the same name.
   */
  protected ActivityOnlineReadOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer1, FrameLayout adContainer2, FrameLayout adContainer3,
      RelativeLayout clLayout, RelativeLayout clUnlock, LinearLayout contentLayout,
      HeaderBackTopView headView, View includeSetting, ProgressBar progressBar,
      NestedScrollView readScroll, AppCompatTextView tvContent1, AppCompatTextView tvContent2,
      AppCompatTextView tvContent3, TextView tvList, TextView tvNext, TextView tvPrevious,
      AppCompatTextView tvTitle, LinearLayout tvTitleLayout, AppCompatTextView tvTitleSmallTv,
      TextView tvToFeedback, TextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.adContainer3 = adContainer3;
    this.clLayout = clLayout;
    this.clUnlock = clUnlock;
    this.contentLayout = contentLayout;
    this.headView = headView;
    this.includeSetting = includeSetting;
    this.progressBar = progressBar;
    this.readScroll = readScroll;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvList = tvList;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvTitle = tvTitle;
    this.tvTitleLayout = tvTitleLayout;
    this.tvTitleSmallTv = tvTitleSmallTv;
    this.tvToFeedback = tvToFeedback;
    this.tvUnlock = tvUnlock;
  }

  /**
   * Left abstract so the concrete binding decides how the value is kept; passing null sets the
   * stored view model back to null.
   */
  public abstract void setVm(@Nullable OnLineReadVM vm);

  @Nullable
  public OnLineReadVM getVm() {
    return mVm;
  }

  /**
   * Uses the library's default binding component. When attachToParent is true the inflated root is
   * added to parent; otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityOnlineReadOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component and passes it straight through instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityOnlineReadOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding the library
    // creates for it, typed as this class.
    return ViewDataBinding.<ActivityOnlineReadOldBinding>inflateInternal(inflater, R.layout.activity_online_read_old, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached anywhere and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityOnlineReadOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineReadOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineReadOldBinding>inflateInternal(inflater, R.layout.activity_online_read_old, null, false, component);
  }

  /**
   * Binds a view hierarchy that was already inflated from activity_online_read_old, using the
   * default component.
   */
  public static ActivityOnlineReadOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineReadOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks up the binding for the given layout id, and the cast narrows its
    // general ViewDataBinding result to this class.
    return (ActivityOnlineReadOldBinding)bind(component, view, R.layout.activity_online_read_old);
  }
}
