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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.syrelio.server.ctslink.weiget.RuYiCommonTitleBar;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of file_list; each field is set once in the constructor.
 */
public abstract class FileListBinding extends ViewDataBinding {
  @NonNull
  public final RuYiCommonTitleBar titleBar;

  @NonNull
  public final TabLayout ruyiTabLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView selectButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView deleteButton;

  @Bindable
  protected Boolean mAllSelected;

  protected FileListBinding(Object _bindingComponent, View _root, int _localFieldCount, RuYiCommonTitleBar titleBar, TabLayout ruyiTabLayout, TextView countText, ImageView selectButton, RecyclerView recyclerView, TextView sizeText, TextView deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.ruyiTabLayout = ruyiTabLayout;
    this.countText = countText;
    this.selectButton = selectButton;
    this.recyclerView = recyclerView;
    this.sizeText = sizeText;
    this.deleteButton = deleteButton;
  }

  public abstract void setAllSelected(@Nullable Boolean allSelected);

  @Nullable
  public Boolean getAllSelected() {
    return mAllSelected;
  }

  @NonNull
  public static FileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FileListBinding>inflateInternal(inflater, R.layout.file_list, root, attachToRoot, component);
  }

  @NonNull
  public static FileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FileListBinding>inflateInternal(inflater, R.layout.file_list, null, false, component);
  }

  public static FileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FileListBinding)bind(component, view, R.layout.file_list);
  }
}
