/*
 * Holds typed references to the views of the fragment_find_booking layout, and offers static
 * factories that build such a holder by inflating that layout or by attaching to a view already
 * inflated from it. The inflate and bind overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads then hand the layout id
 * R.layout.fragment_find_booking to ViewDataBinding.inflateInternal or to the inherited bind
 * lookup. A concrete subclass creates the instance and passes each view to the protected
 * constructor, so the public fields are fixed once it is built.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.weight.ScrollBottomScrollView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFindBookingBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookGroupTv;

  @NonNull
  public final FrameLayout findBookFlayout;

  @NonNull
  public final ClassicsFooter footClass;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout relayout;

  @NonNull
  public final ScrollBottomScrollView scrolfindBooking;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Each view argument is stored as given in its final field, and _localFieldCount tells the base
   * class how many observable fields it must track for this layout.
   */
  protected FragmentFindBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookGroupTv, FrameLayout findBookFlayout, ClassicsFooter footClass,
      RecyclerView recyclerview, LinearLayout relayout, ScrollBottomScrollView scrolfindBooking,
      SmartRefreshLayout smartLayout, TextView tvTips1, TextView tvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookGroupTv = bookGroupTv;
    this.findBookFlayout = findBookFlayout;
    this.footClass = footClass;
    this.recyclerview = recyclerview;
    this.relayout = relayout;
    this.scrolfindBooking = scrolfindBooking;
    this.smartLayout = smartLayout;
    this.tvTips1 = tvTips1;
    this.tvTitle1 = tvTitle1;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when it is false, root only
   * supplies layout parameters for the top view.
   */
  @NonNull
  public static FragmentFindBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindBookingBinding>inflateInternal(inflater, R.layout.fragment_find_booking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the tree stays unattached and the layout's top-level layout
   * parameters have no parent to resolve against.
   */
  @NonNull
  @Deprecated
  public static FragmentFindBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindBookingBinding>inflateInternal(inflater, R.layout.fragment_find_booking, null, false, component);
  }

  /**
   * The view must be the top of a tree inflated from fragment_find_booking, because the overload
   * below casts the result to this type.
   */
  public static FragmentFindBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindBookingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFindBookingBinding)bind(component, view, R.layout.fragment_find_booking);
  }
}
