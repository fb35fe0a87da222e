/*
 * Declares the extract-book dialog's views as public final fields and offers static factories that
 * create a binding by inflating the layout or by wrapping a view already inflated. Each overload
 * without a component passes DataBindingUtil's default component to the matching overload with
 * one. The concrete subclass behind a binding is picked by the data binding library from
 * R.layout.dialog_extract_book, and that subclass supplies the views to the constructor.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.R;

/**
 * Holds the views of R.layout.dialog_extract_book.
 */
public abstract class DialogExtractBookBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExtract;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this; _localFieldCount is the number of observable fields the binding
   * watches, and the subclass passes 0.
   */
  protected DialogExtractBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExtract, EditText edittext, ImageView ivClose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExtract = btnExtract;
    this.edittext = edittext;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogExtractBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout into root's context; with attachToRoot false the view gets root's layout
    // params but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExtractBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which returns the binding class registered
    // for this layout id.
    return ViewDataBinding.<DialogExtractBookBinding>inflateInternal(inflater, R.layout.dialog_extract_book, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExtractBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExtractBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container until it
    // is added to one.
    return ViewDataBinding.<DialogExtractBookBinding>inflateInternal(inflater, R.layout.dialog_extract_book, null, false, component);
  }

  @NonNull
  public static DialogExtractBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExtractBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout without inflating again.
    return (DialogExtractBookBinding)bind(component, view, R.layout.dialog_extract_book);
  }
}
