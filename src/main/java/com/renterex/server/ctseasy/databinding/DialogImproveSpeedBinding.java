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
 * Holds the views of dialog_improve_speed; each field is set once in the constructor.
 */
public abstract class DialogImproveSpeedBinding extends ViewDataBinding {
  protected DialogImproveSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogImproveSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImproveSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImproveSpeedBinding>inflateInternal(inflater, R.layout.dialog_improve_speed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImproveSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImproveSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogImproveSpeedBinding>inflateInternal(inflater, R.layout.dialog_improve_speed, null, false, component);
  }

  public static DialogImproveSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImproveSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogImproveSpeedBinding)bind(component, view, R.layout.dialog_improve_speed);
  }
}
