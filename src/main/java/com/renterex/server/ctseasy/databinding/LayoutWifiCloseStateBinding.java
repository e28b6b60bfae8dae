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
 * Holds the views of layout_wifi_close_state; each field is set once in the constructor.
 */
public abstract class LayoutWifiCloseStateBinding extends ViewDataBinding {
  protected LayoutWifiCloseStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutWifiCloseStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWifiCloseStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWifiCloseStateBinding>inflateInternal(inflater, R.layout.layout_wifi_close_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWifiCloseStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWifiCloseStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWifiCloseStateBinding>inflateInternal(inflater, R.layout.layout_wifi_close_state, null, false, component);
  }

  public static LayoutWifiCloseStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWifiCloseStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWifiCloseStateBinding)bind(component, view, R.layout.layout_wifi_close_state);
  }
}
