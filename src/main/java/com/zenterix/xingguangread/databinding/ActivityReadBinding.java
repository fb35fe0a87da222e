/*
 * Gives typed access to fifteen views of the activity_read layout, among them a drawer layout, a
 * page view, a top app bar, a toolbar and a list view, and declares no bindable variable. The
 * static inflate and bind methods give the layout resource to the data binding library, which
 * creates the concrete subclass. That subclass passes each view to the protected constructor,
 * which stores it in the matching public final field. After inflation, callers work with these
 * fields directly.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.weight.read.PageView;

public abstract class ActivityReadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final AppBarLayout readAblTopMenu;

  /**
   * In the concrete binding this view is slot 0, the root of the inflated layout, while clLayout
   * is a tagged child in slot 1.
   */
  @NonNull
  public final DrawerLayout readDlSlide;

  @NonNull
  public final LinearLayout readLlBottomMenu;

  @NonNull
  public final PageView readPvPage;

  @NonNull
  public final TextView readTvBrief;

  @NonNull
  public final TextView readTvCategory;

  @NonNull
  public final TextView readTvCommunity;

  @NonNull
  public final ListView rlvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvSetting;

  /**
   * Parameters arrive in field order. Each view is stored unchanged, and _localFieldCount goes to
   * the base class.
   */
  protected ActivityReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, ImageView ivGuide, AppBarLayout readAblTopMenu,
      DrawerLayout readDlSlide, LinearLayout readLlBottomMenu, PageView readPvPage,
      TextView readTvBrief, TextView readTvCategory, TextView readTvCommunity, ListView rlvList,
      Toolbar toolbar, TextView tvBookName, TextView tvCache, TextView tvLight, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.ivGuide = ivGuide;
    this.readAblTopMenu = readAblTopMenu;
    this.readDlSlide = readDlSlide;
    this.readLlBottomMenu = readLlBottomMenu;
    this.readPvPage = readPvPage;
    this.readTvBrief = readTvBrief;
    this.readTvCategory = readTvCategory;
    this.readTvCommunity = readTvCommunity;
    this.rlvList = rlvList;
    this.toolbar = toolbar;
    this.tvBookName = tvBookName;
    this.tvCache = tvCache;
    this.tvLight = tvLight;
    this.tvSetting = tvSetting;
  }

  /**
   * Uses the default component. With attachToParent true the root is added to parent; otherwise
   * parent only lends layout parameters.
   */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_read and returns the binding the library creates for it,
    // typed as this class.
    return ViewDataBinding.<ActivityReadBinding>inflateInternal(inflater, R.layout.activity_read, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no container layout
   * parameters.
   */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReadBinding>inflateInternal(inflater, R.layout.activity_read, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from activity_read, using the default component.
   */
  public static ActivityReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and the cast narrows it to this class.
    return (ActivityReadBinding)bind(component, view, R.layout.activity_read);
  }
}
