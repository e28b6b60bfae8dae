package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_duplicate_preview_file; each field is set once in the constructor.
 */
public abstract class ActivityDuplicatePreviewFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  protected ActivityDuplicatePreviewFileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutBottom, LinearLayout layoutTitle, RecyclerView recyclerView, TextView tvFileSize, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityDuplicatePreviewFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDuplicatePreviewFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDuplicatePreviewFileBinding>inflateInternal(inflater, R.layout.activity_duplicate_preview_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDuplicatePreviewFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDuplicatePreviewFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDuplicatePreviewFileBinding>inflateInternal(inflater, R.layout.activity_duplicate_preview_file, null, false, component);
  }

  public static ActivityDuplicatePreviewFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDuplicatePreviewFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDuplicatePreviewFileBinding)bind(component, view, R.layout.activity_duplicate_preview_file);
  }
}
