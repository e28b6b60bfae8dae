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
 * Holds the views of layout_wifiopen_state; each field is set once in the constructor.
 */
public abstract class LayoutWifiopenStateBinding extends ViewDataBinding {
  protected LayoutWifiopenStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutWifiopenStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWifiopenStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWifiopenStateBinding>inflateInternal(inflater, R.layout.layout_wifiopen_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWifiopenStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWifiopenStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWifiopenStateBinding>inflateInternal(inflater, R.layout.layout_wifiopen_state, null, false, component);
  }

  public static LayoutWifiopenStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWifiopenStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWifiopenStateBinding)bind(component, view, R.layout.layout_wifiopen_state);
  }
}
