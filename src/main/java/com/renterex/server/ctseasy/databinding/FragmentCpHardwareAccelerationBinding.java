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
 * Holds the views of fragment_cp_hardware_acceleration; each field is set once in the constructor.
 */
public abstract class FragmentCpHardwareAccelerationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  protected FragmentCpHardwareAccelerationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static FragmentCpHardwareAccelerationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCpHardwareAccelerationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCpHardwareAccelerationBinding>inflateInternal(inflater, R.layout.fragment_cp_hardware_acceleration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCpHardwareAccelerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCpHardwareAccelerationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCpHardwareAccelerationBinding>inflateInternal(inflater, R.layout.fragment_cp_hardware_acceleration, null, false, component);
  }

  public static FragmentCpHardwareAccelerationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCpHardwareAccelerationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCpHardwareAccelerationBinding)bind(component, view, R.layout.fragment_cp_hardware_acceleration);
  }
}
