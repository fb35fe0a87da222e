/*
 * Exposes the thirteen id-bearing views of the activity_want_find layout as public final fields: a
 * button, a checkbox, four edit texts, four text views, the header and two layouts. Static
 * factories inflate that layout or attach to one that is already inflated. Factories without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which hand the
 * layout id to ViewDataBinding. The concrete subclass sets the fields once, through the protected
 * constructor.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenterix.xingguangread.R;
import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

/**
 * Typed holder for the views of R.layout.activity_want_find (written by hand in the generated form).
 */
public abstract class ActivityWantFindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWantFind;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Typed as LinearLayout; the subclass casts slot 3 to the same class, so the view in the layout
   * must be one.
   */
  @NonNull
  public final LinearLayout clType;

  @NonNull
  public final EditText edBookName;

  @NonNull
  public final EditText edRoleinfo;

  @NonNull
  public final EditText edRoleinfo2;

  @NonNull
  public final EditText edclue;

  @NonNull
  public final HeaderBackTopView headView;

  @NonNull
  public final TextView tvAddCount;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final FrameLayout wantBookFlayout;

  /**
   * The parameter order fixes which cast slot lands in which field; the subclass passes slots 1 to
   * 13 in this order.
   */
  protected ActivityWantFindBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnWantFind, CheckBox checkbox, LinearLayout clType, EditText edBookName, EditText edRoleinfo, EditText edRoleinfo2, EditText edclue, HeaderBackTopView headView, TextView tvAddCount, TextView tvRule, TextView tvTag, TextView tvTitle1, FrameLayout wantBookFlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWantFind = btnWantFind;
    this.checkbox = checkbox;
    this.clType = clType;
    this.edBookName = edBookName;
    this.edRoleinfo = edRoleinfo;
    this.edRoleinfo2 = edRoleinfo2;
    this.edclue = edclue;
    this.headView = headView;
    this.tvAddCount = tvAddCount;
    this.tvRule = tvRule;
    this.tvTag = tvTag;
    this.tvTitle1 = tvTitle1;
    this.wantBookFlayout = wantBookFlayout;
  }

  @NonNull
  public static ActivityWantFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated root is attached to root only when attachToRoot is true and root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWantFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWantFindBinding>inflateInternal(inflater, R.layout.activity_want_find, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWantFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWantFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityWantFindBinding>inflateInternal(inflater, R.layout.activity_want_find, null, false, component);
  }

  public static ActivityWantFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWantFindBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_want_find; the cast relies on that
    // layout id mapping to this class.
    return (ActivityWantFindBinding)bind(component, view, R.layout.activity_want_find);
  }
}
