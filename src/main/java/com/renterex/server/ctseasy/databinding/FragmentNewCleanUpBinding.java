package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of fragment_new_clean_up; each field is set once in the constructor.
 */
public abstract class FragmentNewCleanUpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileSizeUnit;

  protected FragmentNewCleanUpBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView tvFileSize, TextView tvFileSizeUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.tvFileSize = tvFileSize;
    this.tvFileSizeUnit = tvFileSizeUnit;
  }

  @NonNull
  public static FragmentNewCleanUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCleanUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCleanUpBinding>inflateInternal(inflater, R.layout.fragment_new_clean_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCleanUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCleanUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCleanUpBinding>inflateInternal(inflater, R.layout.fragment_new_clean_up, null, false, component);
  }

  public static FragmentNewCleanUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCleanUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewCleanUpBinding)bind(component, view, R.layout.fragment_new_clean_up);
  }
}
