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
 * Holds the views of item_highly_accelerate; each field is set once in the constructor.
 */
public abstract class ItemHighlyAccelerateBinding extends ViewDataBinding {
  protected ItemHighlyAccelerateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHighlyAccelerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHighlyAccelerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHighlyAccelerateBinding>inflateInternal(inflater, R.layout.item_highly_accelerate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHighlyAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHighlyAccelerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHighlyAccelerateBinding>inflateInternal(inflater, R.layout.item_highly_accelerate, null, false, component);
  }

  public static ItemHighlyAccelerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHighlyAccelerateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHighlyAccelerateBinding)bind(component, view, R.layout.item_highly_accelerate);
  }
}
