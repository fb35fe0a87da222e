/*
 * Declares typed references to the views of activity_book_info plus two data variables, a click
 * handler and a view model, that the layout can read. Subclasses implement the abstract setters,
 * while the getters return whatever was last stored, which is null until set. Static inflate and
 * bind factories all reach the library with the activity_book_info layout id, using the default
 * component when none is given.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.R;
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity;
import com.zenterix.xingguangread.ui.read.viewmodel.BookInfoVM;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

public abstract class ActivityBookInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRead;

  @NonNull
  public final ConstraintLayout clUnlock;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final HeaderBackTopView headView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llBookTag;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDigest;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvToFeedback;

  /**
   * Backing field for the click variable; it is bindable, so notifyPropertyChanged with the click
   * property id reaches observers of this binding.
   */
  @Bindable
  protected BookInfoActivity.ProxyClick mClick;

  /**
   * Backing field for the view model variable; it stays null until setVm or setVariable assigns
   * it.
   */
  @Bindable
  protected BookInfoVM mVm;

  /**
   * Takes thirteen view references in a fixed order and stores each one; reordering the parameters
   * means changing every caller that passes mapped views into them.
   */
  protected ActivityBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRead, ConstraintLayout clUnlock, FrameLayout flAd, HeaderBackTopView headView,
      ImageView image, LinearLayout llBookTag, LinearLayout llContent, ProgressBar progressBar,
      TextView tvAuthor, TextView tvBookName, TextView tvDigest, TextView tvLabel,
      TextView tvToFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRead = btnRead;
    this.clUnlock = clUnlock;
    this.flAd = flAd;
    this.headView = headView;
    this.image = image;
    this.llBookTag = llBookTag;
    this.llContent = llContent;
    this.progressBar = progressBar;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvDigest = tvDigest;
    this.tvLabel = tvLabel;
    this.tvToFeedback = tvToFeedback;
  }

  /**
   * Implementations store the handler that the layout's click callbacks call; with null stored,
   * those callbacks do nothing.
   */
  public abstract void setClick(@Nullable BookInfoActivity.ProxyClick click);

  @Nullable
  public BookInfoActivity.ProxyClick getClick() {
    // May be null before setClick runs or after null was passed to it.
    return mClick;
  }

  /**
   * Implementations store the view model that getVm returns.
   */
  public abstract void setVm(@Nullable BookInfoVM vm);

  @Nullable
  public BookInfoVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; with a null root, the layout
    // parameters of the root element are not applied.
    return ViewDataBinding.<ActivityBookInfoBinding>inflateInternal(inflater, R.layout.activity_book_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root in a
    // hierarchy itself.
    return ViewDataBinding.<ActivityBookInfoBinding>inflateInternal(inflater, R.layout.activity_book_info, null, false, component);
  }

  public static ActivityBookInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding from the layout id and the view's tag, so the view must be the
    // root of a tree inflated from activity_book_info.
    return (ActivityBookInfoBinding)bind(component, view, R.layout.activity_book_info);
  }
}
