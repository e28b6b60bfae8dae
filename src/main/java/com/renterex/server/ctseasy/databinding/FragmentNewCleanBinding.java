package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of fragment_new_clean; each field is set once in the constructor.
 */
public abstract class FragmentNewCleanBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileState;

  protected FragmentNewCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFileSize, TextView tvFileState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFileSize = tvFileSize;
    this.tvFileState = tvFileState;
  }

  @NonNull
  public static FragmentNewCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCleanBinding>inflateInternal(inflater, R.layout.fragment_new_clean, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCleanBinding>inflateInternal(inflater, R.layout.fragment_new_clean, null, false, component);
  }

  public static FragmentNewCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCleanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewCleanBinding)bind(component, view, R.layout.fragment_new_clean);
  }
}
