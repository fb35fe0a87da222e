/*
 * Exposes the eight id-bearing views of the activity_search_find_book layout as public final
 * fields. Static factories either inflate that layout or attach to a copy that is already
 * inflated. Each factory without a component argument forwards to its deprecated twin and passes
 * DataBindingUtil's default component; the layout-level work is done by ViewDataBinding's
 * inflateInternal or bind. The concrete subclass then fills the fields through the protected
 * constructor.
 */
package com.zenterix.xingguangread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenterix.xingguangread.R;
import me.hgj.jetpackmvvm.widget.HeaderBackTopView;

/**
 * Typed holder for the views of R.layout.activity_search_find_book (written by hand in the generated form).
 */
public abstract class ActivitySearchFindBookBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HeaderBackTopView headView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  /**
   * Receives views that the subclass has already located and cast; _localFieldCount is the number
   * of observable fields the binding tracks, and the subclass passes 0.
   */
  protected ActivitySearchFindBookBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clResult, EditText etSearch, HeaderBackTopView headView, ImageView ivSearch, RecyclerView recyclerView, TextView tvCount, TextView tvLabel1, TextView tvLabel2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clResult = clResult;
    this.etSearch = etSearch;
    this.headView = headView;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, and it may be null.
   */
  @NonNull
  public static ActivitySearchFindBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchFindBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchFindBookBinding>inflateInternal(inflater, R.layout.activity_search_find_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchFindBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchFindBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root view gets no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<ActivitySearchFindBookBinding>inflateInternal(inflater, R.layout.activity_search_find_book, null, false, component);
  }

  public static ActivitySearchFindBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchFindBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or fetches the binding for view as activity_search_find_book; the cast relies on that
    // layout id mapping to this class.
    return (ActivitySearchFindBookBinding)bind(component, view, R.layout.activity_search_find_book);
  }
}
