/*
 * Abstract base of the feedback screen's binding. It holds the seven views found in the layout,
 * the two variables click and vm, and static factories that inflate or bind
 * R.layout.activity_feedback. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, and the concrete subclass they return must supply setClick and setVm. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.ui.read.activity.FeedbackActivity;
import com.zenterix.xingguangread.ui.read.viewmodel.FeedbackVM;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

/**
 * View holder for R.layout.activity_feedback with two variables, click and vm: the text box, the
 * header and the four reasons of the radio group.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInfo;

  @NonNull
  public final HeaderBackTopView headView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  /**
   * Backs the click variable whose id is BR.click. getClick returns whatever the subclass's setter
   * stored, and returns null until then.
   */
  @Bindable
  protected FeedbackActivity.ProxyClick mClick;

  /**
   * Backs the vm variable whose id is BR.vm; it is null until setVm stores a view model.
   */
  @Bindable
  protected FeedbackVM mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The seven views are
   * assigned by position, so a subclass must pass them in exactly this order.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInfo, HeaderBackTopView headView, RadioGroup radioGroup, RadioButton rb1,
      RadioButton rb2, RadioButton rb3, RadioButton rb4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInfo = etInfo;
    this.headView = headView;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
  }

  /**
   * Abstract so that the subclass decides how to store the value and react to it; the parameter
   * may be null.
   */
  public abstract void setClick(@Nullable FeedbackActivity.ProxyClick click);

  @Nullable
  public FeedbackActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable FeedbackVM vm);

  @Nullable
  public FeedbackVM getVm() {
    return mVm;
  }

  /**
   * root supplies the layout parameters; with attachToRoot true the inflated view is also added to
   * it.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false, so the caller has to add the root
   * view itself.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout. The layout id passed along tells the
   * mapper which binding class to build.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
