package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of fragment_clean_display; each field is set once in the constructor.
 */
public abstract class FragmentCleanDisplayBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandableView;

  @NonNull
  public final TextView tvActionBut;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileSizeUnit;

  protected FragmentCleanDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView expandableView, TextView tvActionBut, TextView tvFileSize, TextView tvFileSizeUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableView = expandableView;
    this.tvActionBut = tvActionBut;
    this.tvFileSize = tvFileSize;
    this.tvFileSizeUnit = tvFileSizeUnit;
  }

  @NonNull
  public static FragmentCleanDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCleanDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCleanDisplayBinding>inflateInternal(inflater, R.layout.fragment_clean_display, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCleanDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCleanDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCleanDisplayBinding>inflateInternal(inflater, R.layout.fragment_clean_display, null, false, component);
  }

  public static FragmentCleanDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCleanDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCleanDisplayBinding)bind(component, view, R.layout.fragment_clean_display);
  }
}
