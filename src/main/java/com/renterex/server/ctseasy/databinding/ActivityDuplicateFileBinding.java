package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_duplicate_file; each field is set once in the constructor.
 */
public abstract class ActivityDuplicateFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileVideoCount;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Boolean mSelectAll;

  protected ActivityDuplicateFileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAllow, ImageView ivSelect, LinearLayout layoutBottom, LinearLayout layoutTitle, LinearLayout llTop, RecyclerView recyclerView, TextView tvFileSize, TextView tvFileVideoCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.ivSelect = ivSelect;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.tvFileSize = tvFileSize;
    this.tvFileVideoCount = tvFileVideoCount;
    this.tvTitle = tvTitle;
  }

  public abstract void setSelectAll(@Nullable Boolean selectAll);

  @Nullable
  public Boolean getSelectAll() {
    return mSelectAll;
  }

  @NonNull
  public static ActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDuplicateFileBinding>inflateInternal(inflater, R.layout.activity_duplicate_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDuplicateFileBinding>inflateInternal(inflater, R.layout.activity_duplicate_file, null, false, component);
  }

  public static ActivityDuplicateFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDuplicateFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDuplicateFileBinding)bind(component, view, R.layout.activity_duplicate_file);
  }
}
