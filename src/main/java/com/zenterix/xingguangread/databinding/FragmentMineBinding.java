/*
 * Holds typed references to the many views of the fragment_mine layout and one bindable
 * UserViewModel variable. A concrete subclass builds the object, passes every view into the
 * protected constructor and implements setViewModel; getViewModel returns whatever is held in
 * mViewModel. The static inflate and bind factories create or attach the binding for
 * R.layout.fragment_mine. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated overloads that take
 * one.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.ui.user.viewmodel.UserViewModel;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout closeIvRLayout;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final HeaderBackTopView headView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBindMobile;

  @NonNull
  public final ImageView ivBookFriendsGroup;

  @NonNull
  public final ImageView ivCapToday;

  @NonNull
  public final ImageView ivMessageHint;

  @NonNull
  public final ImageView ivUpdateHint;

  @NonNull
  public final ImageView ivYgx;

  @NonNull
  public final ImageView ivYzd;

  @NonNull
  public final RelativeLayout lastLearnRLayout;

  @NonNull
  public final ImageView learn;

  @NonNull
  public final RelativeLayout llFindHistory;

  @NonNull
  public final RelativeLayout llOutLogin;

  @NonNull
  public final RelativeLayout llSuggestions;

  @NonNull
  public final RelativeLayout llUpdate;

  @NonNull
  public final RelativeLayout llfindBookList;

  @NonNull
  public final RelativeLayout lltvproblem;

  @NonNull
  public final LinearLayout llygx;

  @NonNull
  public final LinearLayout llyzd;

  @NonNull
  public final LinearLayout llzwz;

  @NonNull
  public final ConstraintLayout mDatabindTvUpdate;

  @NonNull
  public final TextView pulldate;

  @NonNull
  public final TextView readBookTv;

  @NonNull
  public final TextView resourceNameTv;

  @NonNull
  public final ImageView right;

  @NonNull
  public final RelativeLayout rlBindMobile;

  @NonNull
  public final RelativeLayout rlBookFriendsGroup;

  @NonNull
  public final RelativeLayout rlCapToday;

  /**
   * A plain android.widget.Switch; this class attaches no listener or state to it.
   */
  @NonNull
  public final Switch switchBt;

  @NonNull
  public final TextView titleTv7;

  @NonNull
  public final TextView tvBindMobile;

  @NonNull
  public final TextView tvBookFriendsGroup;

  @NonNull
  public final TextView tvCapToday;

  @NonNull
  public final TextView tvFindHistory;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final TextView tvSuggestions;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTips6;

  @NonNull
  public final TextView tvTips7;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvfindBookList;

  @NonNull
  public final TextView tvproblem;

  @NonNull
  public final TextView wecharIdTv;

  @NonNull
  public final TextView ygx;

  @NonNull
  public final TextView yzd;

  @Bindable
  protected UserViewModel mViewModel;

  /**
   * Stores each view in the field of the same name. With this many arguments of repeated types, a
   * misordered call still compiles but binds the wrong view, so the order must match the
   * subclass's call exactly.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, RelativeLayout closeIvRLayout, TextView courseNameTv,
      HeaderBackTopView headView, ImageView image, ImageView ivBindMobile,
      ImageView ivBookFriendsGroup, ImageView ivCapToday, ImageView ivMessageHint,
      ImageView ivUpdateHint, ImageView ivYgx, ImageView ivYzd, RelativeLayout lastLearnRLayout,
      ImageView learn, RelativeLayout llFindHistory, RelativeLayout llOutLogin,
      RelativeLayout llSuggestions, RelativeLayout llUpdate, RelativeLayout llfindBookList,
      RelativeLayout lltvproblem, LinearLayout llygx, LinearLayout llyzd, LinearLayout llzwz,
      ConstraintLayout mDatabindTvUpdate, TextView pulldate, TextView readBookTv,
      TextView resourceNameTv, ImageView right, RelativeLayout rlBindMobile,
      RelativeLayout rlBookFriendsGroup, RelativeLayout rlCapToday, Switch switchBt,
      TextView titleTv7, TextView tvBindMobile, TextView tvBookFriendsGroup, TextView tvCapToday,
      TextView tvFindHistory, TextView tvOutLogin, TextView tvSuggestions, TextView tvTips1,
      TextView tvTips2, TextView tvTips3, TextView tvTips6, TextView tvTips7, TextView tvTitle5,
      TextView tvTodayCount, TextView tvUpdate, TextView tvUserId, TextView tvUserName,
      TextView tvfindBookList, TextView tvproblem, TextView wecharIdTv, TextView ygx,
      TextView yzd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.closeIvRLayout = closeIvRLayout;
    this.courseNameTv = courseNameTv;
    this.headView = headView;
    this.image = image;
    this.ivBindMobile = ivBindMobile;
    this.ivBookFriendsGroup = ivBookFriendsGroup;
    this.ivCapToday = ivCapToday;
    this.ivMessageHint = ivMessageHint;
    this.ivUpdateHint = ivUpdateHint;
    this.ivYgx = ivYgx;
    this.ivYzd = ivYzd;
    this.lastLearnRLayout = lastLearnRLayout;
    this.learn = learn;
    this.llFindHistory = llFindHistory;
    this.llOutLogin = llOutLogin;
    this.llSuggestions = llSuggestions;
    this.llUpdate = llUpdate;
    this.llfindBookList = llfindBookList;
    this.lltvproblem = lltvproblem;
    this.llygx = llygx;
    this.llyzd = llyzd;
    this.llzwz = llzwz;
    this.mDatabindTvUpdate = mDatabindTvUpdate;
    this.pulldate = pulldate;
    this.readBookTv = readBookTv;
    this.resourceNameTv = resourceNameTv;
    this.right = right;
    this.rlBindMobile = rlBindMobile;
    this.rlBookFriendsGroup = rlBookFriendsGroup;
    this.rlCapToday = rlCapToday;
    this.switchBt = switchBt;
    this.titleTv7 = titleTv7;
    this.tvBindMobile = tvBindMobile;
    this.tvBookFriendsGroup = tvBookFriendsGroup;
    this.tvCapToday = tvCapToday;
    this.tvFindHistory = tvFindHistory;
    this.tvOutLogin = tvOutLogin;
    this.tvSuggestions = tvSuggestions;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTips6 = tvTips6;
    this.tvTips7 = tvTips7;
    this.tvTitle5 = tvTitle5;
    this.tvTodayCount = tvTodayCount;
    this.tvUpdate = tvUpdate;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvfindBookList = tvfindBookList;
    this.tvproblem = tvproblem;
    this.wecharIdTv = wecharIdTv;
    this.ygx = ygx;
    this.yzd = yzd;
  }

  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards with the default component. When attachToRoot is true the inflated root is also added
   * to root; otherwise root only provides layout parameters.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Receives the component explicitly and hands it, with the layout id, to inflateInternal,
    // which does the inflation and creates the binding.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root has not been added anywhere, and the layout's
    // top-level layout parameters are not resolved against a parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_mine, since the overload below
   * casts the result to FragmentMineBinding.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
