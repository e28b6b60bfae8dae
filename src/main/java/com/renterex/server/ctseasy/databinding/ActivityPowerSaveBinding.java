package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_power_save; each field is set once in the constructor.
 */
public abstract class ActivityPowerSaveBinding extends ViewDataBinding {
  protected ActivityPowerSaveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPowerSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPowerSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPowerSaveBinding>inflateInternal(inflater, R.layout.activity_power_save, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPowerSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPowerSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPowerSaveBinding>inflateInternal(inflater, R.layout.activity_power_save, null, false, component);
  }

  public static ActivityPowerSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPowerSaveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPowerSaveBinding)bind(component, view, R.layout.activity_power_save);
  }
}
