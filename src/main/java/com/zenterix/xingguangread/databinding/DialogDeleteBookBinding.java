/*
 * Gives typed access to the three text views of the dialog_delete_book layout: cancel, confirm and
 * message. Static factories inflate that layout or attach to a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which call ViewDataBinding with the layout id.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.R;

/**
 * Holds the views of R.layout.dialog_delete_book.
 */
public abstract class DialogDeleteBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * The fields are assigned once here, from views the concrete subclass has already found and
   * cast.
   */
  protected DialogDeleteBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogDeleteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated view is added to root.
    return ViewDataBinding.<DialogDeleteBookBinding>inflateInternal(inflater, R.layout.dialog_delete_book, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the dialog root is returned unattached.
    return ViewDataBinding.<DialogDeleteBookBinding>inflateInternal(inflater, R.layout.dialog_delete_book, null, false, component);
  }

  @NonNull
  public static DialogDeleteBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on dialog_delete_book mapping to this binding class.
    return (DialogDeleteBookBinding)bind(component, view, R.layout.dialog_delete_book);
  }
}
