package com.syrelio.server.ctslink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.renterex.server.ctseasy.module.filemanager.FileViewPager;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of ruyi_activity_file_preview; each field is set once in the constructor.
 */
public abstract class FilePreviewBinding extends ViewDataBinding {
  @NonNull
  public final View ruyiStatusBar;

  @NonNull
  public final ImageView ruyiIvBack;

  @NonNull
  public final TextView ruyiTvIndex;

  @NonNull
  public final FileViewPager ruyiViewPager;

  @NonNull
  public final LinearLayout ruyiSelectLayout;

  @NonNull
  public final ImageView ruyiIvSelect;

  @NonNull
  public final TextView ruyiTvSelectCount;

  @NonNull
  public final TextView ruyiTvSelectSize;

  @NonNull
  public final LinearLayout ruyiDeleteLayout;

  @NonNull
  public final ImageView ruyiIvDelete;

  @Bindable
  protected Boolean mSelected;

  protected FilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View ruyiStatusBar, ImageView ruyiIvBack, TextView ruyiTvIndex, FileViewPager ruyiViewPager, LinearLayout ruyiSelectLayout, ImageView ruyiIvSelect, TextView ruyiTvSelectCount, TextView ruyiTvSelectSize, LinearLayout ruyiDeleteLayout, ImageView ruyiIvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ruyiStatusBar = ruyiStatusBar;
    this.ruyiIvBack = ruyiIvBack;
    this.ruyiTvIndex = ruyiTvIndex;
    this.ruyiViewPager = ruyiViewPager;
    this.ruyiSelectLayout = ruyiSelectLayout;
    this.ruyiIvSelect = ruyiIvSelect;
    this.ruyiTvSelectCount = ruyiTvSelectCount;
    this.ruyiTvSelectSize = ruyiTvSelectSize;
    this.ruyiDeleteLayout = ruyiDeleteLayout;
    this.ruyiIvDelete = ruyiIvDelete;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static FilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilePreviewBinding>inflateInternal(inflater, R.layout.ruyi_activity_file_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FilePreviewBinding>inflateInternal(inflater, R.layout.ruyi_activity_file_preview, null, false, component);
  }

  public static FilePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilePreviewBinding)bind(component, view, R.layout.ruyi_activity_file_preview);
  }
}
