package com.syrelio.server.ctslink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.syrelio.server.ctslink.weiget.RuYiCommonTitleBar;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_file_type_list; each field is set once in the constructor.
 */
public abstract class ActivityFileTypeListBinding extends ViewDataBinding {
  @NonNull
  public final RuYiCommonTitleBar head;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llEmpty;

  protected ActivityFileTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount, RuYiCommonTitleBar head, RecyclerView listView, LinearLayout llEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.listView = listView;
    this.llEmpty = llEmpty;
  }

  @NonNull
  public static ActivityFileTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileTypeListBinding>inflateInternal(inflater, R.layout.activity_file_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileTypeListBinding>inflateInternal(inflater, R.layout.activity_file_type_list, null, false, component);
  }

  public static ActivityFileTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFileTypeListBinding)bind(component, view, R.layout.activity_file_type_list);
  }
}
