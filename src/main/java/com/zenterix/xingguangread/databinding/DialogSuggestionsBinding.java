/*
 * Holds typed references to the five views of the dialog_suggestions layout and offers static
 * factories that inflate that layout or bind a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads that take one. Those overloads call ViewDataBinding's internal helpers with
 * R.layout.dialog_suggestions. The class is abstract, so a concrete subclass must supply the views
 * through the protected constructor.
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

public abstract class DialogSuggestionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExtract;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument becomes a final
   * public field, so the references never change after construction.
   */
  protected DialogSuggestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExtract, EditText edittext, ImageView ivClose, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExtract = btnExtract;
    this.edittext = edittext;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static DialogSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated root is not added to root, which then only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument on inflateInternal fixes the return type, so no cast is needed
    // here.
    return ViewDataBinding.<DialogSuggestionsBinding>inflateInternal(inflater, R.layout.dialog_suggestions, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must place it in a window or container.
    return ViewDataBinding.<DialogSuggestionsBinding>inflateInternal(inflater, R.layout.dialog_suggestions, null, false, component);
  }

  @NonNull
  public static DialogSuggestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuggestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for R.layout.dialog_suggestions being of this type.
    return (DialogSuggestionsBinding)bind(component, view, R.layout.dialog_suggestions);
  }
}
