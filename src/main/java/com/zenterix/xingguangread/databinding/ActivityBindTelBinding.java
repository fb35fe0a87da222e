/*
 * Exposes the views of the activity_bind_tel layout, two text inputs, a header and two tappable
 * text views, as typed fields, with static factories that either inflate that layout or wrap a
 * view already inflated from it. Every public factory ends in the library's inflateInternal or
 * bind with the activity_bind_tel layout id, passing the default binding component when the caller
 * gives none.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.R;

import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

public abstract class ActivityBindTelBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final HeaderBackTopView headView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSend;

  /**
   * Callers pass view references already located in the inflated tree; this constructor only
   * stores them and checks none of them for null.
   */
  protected ActivityBindTelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etTel, HeaderBackTopView headView, TextView tvConfirm,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etTel = etTel;
    this.headView = headView;
    this.tvConfirm = tvConfirm;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; with a null root, the layout
    // parameters of the layout's root element are not applied.
    return ViewDataBinding.<ActivityBindTelBinding>inflateInternal(inflater, R.layout.activity_bind_tel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ActivityBindTelBinding>inflateInternal(inflater, R.layout.activity_bind_tel, null, false, component);
  }

  public static ActivityBindTelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindTelBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding from the layout id and the view's tag, so the view must be the
    // root of a tree inflated from activity_bind_tel.
    return (ActivityBindTelBinding)bind(component, view, R.layout.activity_bind_tel);
  }
}
