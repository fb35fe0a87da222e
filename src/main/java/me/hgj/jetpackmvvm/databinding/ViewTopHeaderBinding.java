/*
 * Holds typed references to the views of the top header layout: a RelativeLayout root and eleven
 * child views for back, option, left and centre titles, a divider line and a linear container.
 * Both inflate overloads end in bind, which can also take an already inflated root. bind looks the
 * children up one at a time in a fixed order; the first one missing ends the search and its
 * resource name goes into a NullPointerException. A returned binding therefore has every field
 * set, and viewHead is the root itself rather than a looked-up child.
 */
package me.hgj.jetpackmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.hgj.jetpackmvvm.R;

public final class ViewTopHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlTopLeftOption;

  @NonNull
  public final RelativeLayout rlTopOption;

  @NonNull
  public final RelativeLayout viewBackLayout;

  /**
   * Set to the same object as rootView, so a change made through viewHead also affects the root
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout viewHead;

  @NonNull
  public final TextView viewTopBack;

  @NonNull
  public final TextView viewTopLeftTitle;

  @NonNull
  public final LinearLayout viewTopLl;

  @NonNull
  public final TextView viewTopOption;

  @NonNull
  public final TextView viewTopTitle;

  private ViewTopHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivOption, @NonNull View line, @NonNull RelativeLayout rlTopLeftOption,
      @NonNull RelativeLayout rlTopOption, @NonNull RelativeLayout viewBackLayout,
      @NonNull RelativeLayout viewHead, @NonNull TextView viewTopBack,
      @NonNull TextView viewTopLeftTitle, @NonNull LinearLayout viewTopLl,
      @NonNull TextView viewTopOption, @NonNull TextView viewTopTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOption = ivOption;
    this.line = line;
    this.rlTopLeftOption = rlTopLeftOption;
    this.rlTopOption = rlTopOption;
    this.viewBackLayout = viewBackLayout;
    this.viewHead = viewHead;
    this.viewTopBack = viewTopBack;
    this.viewTopLeftTitle = viewTopLeftTitle;
    this.viewTopLl = viewTopLl;
    this.viewTopOption = viewTopOption;
    this.viewTopTitle = viewTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding to it is done separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so on a break id names the first view not found;
    // with both iv_back and line absent, only iv_back is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_top_left_option;
      RelativeLayout rlTopLeftOption = rootView.findViewById(id);
      if (rlTopLeftOption == null) {
        break missingId;
      }

      id = R.id.rl_top_option;
      RelativeLayout rlTopOption = rootView.findViewById(id);
      if (rlTopOption == null) {
        break missingId;
      }

      id = R.id.view_back_layout;
      RelativeLayout viewBackLayout = rootView.findViewById(id);
      if (viewBackLayout == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so there is no null check; a root that is not
      // a RelativeLayout throws ClassCastException here, before the remaining ids are checked.
      RelativeLayout viewHead = (RelativeLayout) rootView;

      id = R.id.view_top_back;
      TextView viewTopBack = rootView.findViewById(id);
      if (viewTopBack == null) {
        break missingId;
      }

      id = R.id.view_top_left_title;
      TextView viewTopLeftTitle = rootView.findViewById(id);
      if (viewTopLeftTitle == null) {
        break missingId;
      }

      id = R.id.view_top_ll;
      LinearLayout viewTopLl = rootView.findViewById(id);
      if (viewTopLl == null) {
        break missingId;
      }

      id = R.id.view_top_option;
      TextView viewTopOption = rootView.findViewById(id);
      if (viewTopOption == null) {
        break missingId;
      }

      id = R.id.view_top_title;
      TextView viewTopTitle = rootView.findViewById(id);
      if (viewTopTitle == null) {
        break missingId;
      }

      // rootView is passed twice here, once cast as the root and once already cast as viewHead.
      return new ViewTopHeaderBinding((RelativeLayout) rootView, ivBack, ivOption, line,
          rlTopLeftOption, rlTopOption, viewBackLayout, viewHead, viewTopBack, viewTopLeftTitle,
          viewTopLl, viewTopOption, viewTopTitle);
    }
    // Reached only by a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
